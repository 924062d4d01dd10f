package app.vendorlist

import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList

/**
 * The TCF vendor list and its declarations, each null until fetched.
 */
interface GvlApi {
    val vendorList: VendorList?

    val declarations: Declarations?

    suspend fun fetchDeclarations(key: String)

    suspend fun fetchVendorList()
}
