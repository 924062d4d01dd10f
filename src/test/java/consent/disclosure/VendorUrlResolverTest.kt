/*
 * Checks which of a TCF vendor's URLs VendorUrlResolver picks for the settings language. An exact
 * language match wins, and the last entry is the fallback.
 */
package consent.disclosure

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.VendorUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class VendorUrlResolverTest {

    /**
     * Only the URL list varies between calls, and every other vendor field stays fixed.
     */
    private fun vendor(vararg urls: VendorUrl) =
        TCFVendor(1, "v", null, null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "", urls.toList())

    @Test
    fun settingsLanguageIsPreferredAndTheLastEntryIsTheFallback() {
        val xx = VendorUrl("xx", "https://xx")
        val yy = VendorUrl("yy", "https://yy")
        val zz = VendorUrl("zz", "https://zz")

        assertEquals(xx, VendorUrlResolver.selectVendorUrl(vendor(xx, yy, zz), UsercentricsSettings(language = "xx")))
        // "qq" matches no entry, so the last one, zz, comes back rather than the first.
        assertEquals(zz, VendorUrlResolver.selectVendorUrl(vendor(xx, yy, zz), UsercentricsSettings(language = "qq")))
    }
}
