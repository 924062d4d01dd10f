// Stands in for the consent SDK's vendor URL entry of the global vendor list (model of com.usercentrics.tcf): language, privacy policy URL, legitimate-interest claim URL.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(val langId: String = "", val privacy: String? = null, val legIntClaim: String? = null) {
    fun a(): String = langId
    fun b(): String? = privacy
    fun c(): String? = legIntClaim
}
