/*
 * Picks one of a TCF vendor's URLs: first one whose a() equals settings.u(), then one matching a
 * fallback string built at runtime, otherwise ListUtils.lastOrNull's result.
 */
package consent.disclosure

import app.util2.ListUtils
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.VendorUrl

object VendorUrlResolver {
    @JvmStatic
    fun selectVendorUrl(
        vendor: TCFVendor,
        settings: UsercentricsSettings,
    ): VendorUrl? {
        val vendorUrls = vendor.u()
        // Text is assembled from encoded characters at runtime.
        val fallbackChars = CharArray(2)
        fallbackChars[0] = (0x3d53 xor 0x3d36).toChar()
        fallbackChars[1] = (fallbackChars[0].code xor 0xb).toChar()
        val fallbackLanguage = String(fallbackChars).intern()
        // Tiers are tried in order, so a settings match wins even when a fallback match appears
        // earlier.
        return vendorUrls.firstOrNull { it.a() == settings.u() }
            ?: vendorUrls.firstOrNull { it.a() == fallbackLanguage }
            ?: ListUtils.lastOrNull(vendorUrls)
    }
}
