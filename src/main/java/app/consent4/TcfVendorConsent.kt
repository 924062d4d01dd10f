package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

/**
 * A vendor of the TCF data with its consent and legitimate-interest choices.
 */
data class TcfVendorConsent(val consentGiven: Boolean, val legitimateInterest: Boolean, private val vendor: TCFVendor) {
    fun getVendor(): TCFVendor = vendor
}
