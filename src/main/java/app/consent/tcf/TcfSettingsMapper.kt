/*
 * Turns one TCF vendor's consent data into a titled list of label/value routes for a settings
 * view. Construction unwraps the vendor and builds the purpose, feature, retention, category and
 * special entries from the vendor's lists, each paired with a label from usercentricsSettings.C().
 * The optional, URL and disclosure entries are built on each read of entryList. An empty list or a
 * missing value yields a null route, which entryList drops, so that section is left out.
 */
package app.consent.tcf

import app.consent4.TcfVendorConsent
import app.model.Label2
import app.model.Label3
import app.model.Route
import app.model2.ServiceEntry
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod
import consent.disclosure.DisclosureBuilder
import consent.disclosure.DisclosureRecord
import consent.disclosure.VendorUrlResolver.selectVendorUrl

class TcfSettingsMapper(
    vendor: TcfVendorConsent,
    private val usercentricsSettings: UsercentricsSettings,
    private val localizationProvider: ServiceEntry
) {
    /**
     * Takes the constructor argument directly, not the unwrapped vendor stored in the property
     * below.
     */
    val settingsConfig = com.usercentrics.sdk.models.settings.d_2(vendor, usercentricsSettings.C()!!.w())
    private val vendor = vendor.getVendor()

    /**
     * Evaluated on every access; it throws NullPointerException if C() returns null, and because
     * the entries below read it, construction fails in that case.
     */
    private val requireSettings
        get() = usercentricsSettings.C()!!

    /**
     * Retention periods, when present, are looked up by purpose id and appended to each purpose
     * line.
     */
    private val purposes = buildEntry(
        requireSettings.c0(),
        this.vendor.n(),
        this.vendor.f()?.a()
    )

    private val features = buildEntry(
        requireSettings.g(),
        this.vendor.e()
    )

    private val dataRetentionInfo = buildRetentionEntry(
        requireSettings.k(),
        this.vendor.f()?.c()
    )

    private val specialPurposes = buildEntry(
        requireSettings.b0(),
        this.vendor.l()
    )

    private val legitimateInterestPurposes = buildEntry(
        requireSettings.e0(),
        this.vendor.r(),
        this.vendor.f()?.b()
    )

    private val dataCategories = buildEntry(
        requireSettings.Z(),
        this.vendor.i()
    )

    private val specialFeatures = buildEntry(
        requireSettings.d0(),
        this.vendor.q()
    )

    /**
     * Each item becomes the prefix plus its trimmed name. If the retention map holds the item's
     * id, the name is followed by a separator, the label from requireSettings.k(), a second
     * separator, the retention value and a closing parenthesis. Lines are joined with a fixed
     * separator. An empty item list gives a blank string, so null is returned.
     */
    private fun buildEntry(
        label: String,
        items: List<IdAndName>,
        retentionByPurposeId: RetentionPeriod? = null
    ): Route? {
        val content = items.joinToString(String(charArrayOf((0x25f1 xor 0x25fb).toChar())).intern()) {
            val retention = retentionByPurposeId?.b()?.get(it.a())
            val prefixChars = CharArray(2)
            prefixChars[0] = (0x7b79 xor 0x5b5b).toChar()
            prefixChars[1] = (prefixChars[0].code xor 0x2002).toChar()
            val prefix = String(prefixChars).intern()
            if (retention != null) {
                val nameSeparatorChars = CharArray(2)
                nameSeparatorChars[1] = (0x2cb7 xor 0x2c9f).toChar()
                nameSeparatorChars[0] = (nameSeparatorChars[1].code xor 8).toChar()
                val labelSeparatorChars = CharArray(2)
                labelSeparatorChars[1] = (0x3b71 xor 0x3b51).toChar()
                labelSeparatorChars[0] = (labelSeparatorChars[1].code xor 0x1a).toChar()
                prefix + it.b().trim() + String(nameSeparatorChars).intern() + requireSettings.k() +
                    String(labelSeparatorChars).intern() + retention + ")"
            } else {
                prefix + it.b().trim()
            }
        }

        if (content.isBlank()) {
            return null
        }

        return Route(label, Label3(content))
    }

    private fun buildOptionalEntry(): Route? {
        val label = usercentricsSettings.t().f0()
        val value = localizationProvider.name

        // The entry is shown only when the vendor's g() flag is exactly true; a null or false flag
        // hides it, as does a blank label or name.
        if (label.isBlank() || value.isBlank() || vendor.g() != true) return null

        return Route(label, Label3(value))
    }

    private fun buildPrivacyUrlEntry(): Route? {
        // selectVendorUrl runs separately for the terms and privacy entries; a null result or a
        // null URL field skips the entry.
        val selectedUrl = selectVendorUrl(vendor, usercentricsSettings)?.b()
            ?: return null
        return Route(requireSettings.D(), Label2(selectedUrl))
    }

    private fun buildTermsUrlEntry(): Route? {
        val selectedUrl = selectVendorUrl(vendor, usercentricsSettings)?.c()
            ?: return null
        return Route(usercentricsSettings.t().T(), Label2(selectedUrl))
    }

    private fun buildVendorDataEntry(): Route? {
        val vendorData = DisclosureRecord(
            vendor.c()?.toLong(),
            vendor.t(),
            vendor.h(),
            essential = vendor.s(),
            optional = vendor.d(),
            labels = localizationProvider.options
        )
        // The result is nullable, and entryList drops it when it is null.
        return DisclosureBuilder(vendorData, false).buildDescription()
    }

    /**
     * A null value leaves the entry out; otherwise the number follows a two-character prefix, so
     * 30 gives that prefix followed by "30".
     */
    private fun buildRetentionEntry(label: String, value: Int?): Route? {
        if (value == null) return null

        val prefixChars = CharArray(2)
        prefixChars[0] = (0x45c6 xor 0x65e4).toChar()
        prefixChars[1] = (prefixChars[0].code xor 0x2002).toChar()
        return Route(label, Label3(String(prefixChars).intern() + value))
    }

    fun buildSettings(): com.usercentrics.sdk.models.settings.c_2 {
        return com.usercentrics.sdk.models.settings.c_2(
            title = settingsConfig.d(),
            items = entryList
        )
    }

    /**
     * List order sets display order. The stored entries are fixed at construction, but the
     * function calls run again on every access, repeating selectVendorUrl and DisclosureBuilder.
     */
    val entryList
        get() = listOfNotNull(
            purposes,
            specialPurposes,
            legitimateInterestPurposes,
            dataCategories,
            specialFeatures,

            features,
            buildOptionalEntry(),
            buildTermsUrlEntry(),
            buildPrivacyUrlEntry(),
            buildVendorDataEntry(),
            dataRetentionInfo
        )
}
