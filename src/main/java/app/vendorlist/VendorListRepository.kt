package app.vendorlist

import app.consent.vendors.AsyncLoader
import app.consent.vendors.DefaultsFetcher
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList

/**
 * Loads the vendor list and the declarations from their sources
 * and keeps the most recently received results.
 */
internal class VendorListRepository(
    private val vendorListSource: DefaultsFetcher,
    private val declarationsSource: AsyncLoader
): GvlApi {

    /**
     * Stays null until fetchVendorList first completes; only this class assigns it.
     */
    override var vendorList: VendorList? = null
        private set

    override var declarations: Declarations? = null
        private set

    override suspend fun fetchDeclarations(key: String) {
        // If the source throws, the assignment never runs, so earlier declarations are kept.
        declarations = declarationsSource.fetchSettings(key)
    }

    override suspend fun fetchVendorList() {
        vendorList = vendorListSource.fetchDefaults()
    }
}
