/*
 * Builds the display configuration for a TCF consent layer from the Usercentrics settings, the TCF
 * data and the injected vendor and service lists. buildConfig puts together a SheetConfig from
 * three parts: the first-layer message (title, description, links and images), the button layer,
 * and up to three consent sections. The category and purpose sections both pair converted TCF
 * entries with items derived from stacks, and they share one lazily computed stack list.
 * saveEnabled is fixed at construction and decides item toggles, which of save or manage-settings
 * appears, and whether a settings link is offered.
 */
package app.consent.tcf

import app.consent4.BridgeRequest
import domain.ConsentConverter
import app.consent4.StackConsent
import app.model.ConnectionSettings
import app.model.Connection
import app.model.ConsentEvent
import app.model.ConsentItem
import app.model.ConsentLinks
import app.model.ConsentSettings3
import app.model.DisplayItem
import app.model.Endpoint
import app.model.InfoLink
import app.model.Label
import app.model.LinkKind
import app.model.OptionState
import app.model.Query2
import app.model.ServiceConfig
import app.model.SheetConfig
import app.text3.TextUtils2
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import consent.AdSettings
import consent.ContentImage
import consent.model.LinkMapper
import consent.model.ServiceBundle

/**
 * Construction reads settings.C()!! for the two flags below, so it throws a NullPointerException
 * when C() returns null.
 */
class ConsentLayerBuilder(
    private val settings: UsercentricsSettings,
    private val tcfData: TCFData,
    private val layerConfig: Connection,
    private val vendorList: List<UsercentricsCategory>,
    private val purposeList: List<ServiceConfig>
) {

    /**
     * Negation of r(). It is passed into every d_2 built by the purpose and category sections and
     * selects the four- or three-argument vendor item form.
     */
    private val saveEnabled = !settings.C()!!.r()
    /**
     * Passed only to the category entries, not to purpose entries.
     */
    private val legIntEnabled = settings.C()!!.w()

    /**
     * Computed at most once and shared by the purpose and category sections, so
     * ConsentConverter.stackConsents runs a single time per builder.
     */
    private val lazyServices = lazy { ConsentConverter.stackConsents(tcfData) }

    /**
     * The order is fixed as category, purpose, vendor. Any section whose builder returns null is
     * dropped, so the result holds zero to three sections.
     */
    fun buildSections(): List<Query2> = listOfNotNull(
        buildCategorySection(),
        buildPurposeSection(),
        buildVendorSection()
    )

    private fun buildServiceGroup(
        title: String,
        categories: List<com.usercentrics.sdk.models.settings.d_2>,
        services: List<com.usercentrics.sdk.models.settings.d_2>
    ): Query2 {

        // Categories come first, then services. Entries whose m() is true are removed here, while
        // selectMatchingServices keeps only entries with m() true, so such entries show up nested
        // under a service instead of at the top level.
        val items = (categories + services)
            .filterNot { it.m() }
            .map {

                // The flag t() is checked for each item. When it is true, every item gets its own
                // Endpoint built from b(); otherwise every endpoint is null.
                val endPoint =
                    if (settings.C()!!.t()) {
                        Endpoint(suffix = it.b())
                    } else {
                        null
                    }

                com.usercentrics.sdk.models.settings.a_2(it, endPoint)
            }

        return Query2(title = title, items = items)
    }

    /**
     * Wraps one stack together with the entries whose ids the stack references, as chosen by
     * selectMatchingServices.
     */
    private fun buildServiceItem(
        service: StackConsent,
        consent: List<String>,
        categories: List<com.usercentrics.sdk.models.settings.d_2>
    ) = com.usercentrics.sdk.models.settings.d_2(service, saveEnabled, selectMatchingServices(consent, categories))


    /**
     *
     * Maps the enabled entries of [allCategories] whose id is listed in [servicePDW]
     *
     * @param servicePDW ids tied with a service
     * @param allCategories entries to select from
     */
    private fun selectMatchingServices(
        servicePDW: List<String>,
        allCategories: List<com.usercentrics.sdk.models.settings.d_2>
    ): List<com.usercentrics.sdk.models.settings.b_2> {
        // The output follows the order of allCategories, and duplicate ids in servicePDW add
        // nothing. Example: ids ["1","3"] against entries with k() "1","2","3", where "3" has m()
        // false, keeps only "1".
        val filteredCategoryList = mutableListOf<com.usercentrics.sdk.models.settings.d_2>()
        for (category in allCategories) {
            if (category.m() && servicePDW.contains(category.k())) {
                filteredCategoryList.add(category)
            }
        }

        return filteredCategoryList.map {
            com.usercentrics.sdk.models.settings.b_2(it.d(), OptionState(it))
        }

    }

    private fun buildVendorSection(): Query2? {
        // The vendor section is omitted when x() is true or when there are no vendors to convert.
        if (settings.C()!!.x() || vendorList.isEmpty())
            return null

        val vendors = ConsentConverter.categoryConsents(vendorList, purposeList).map {
            // When saving is disabled, the four-argument form is used with an extra trailing null.
            if (!saveEnabled) {
                com.usercentrics.sdk.models.settings.a_2(it, null, null, null)
            } else {
                com.usercentrics.sdk.models.settings.a_2(it, null, null)
            }
        }
        return Query2(
            settings.C()!!.A(),
            vendors
        )

    }

    private fun buildPurposeSection(): Query2? {
        // Returns null when tcfData.d() is empty, so no purpose section is emitted.
        if (tcfData.d().isEmpty())
            return null

        val purposes = ConsentConverter.specialFeatureConsents(tcfData)
            .map {
                com.usercentrics.sdk.models.settings.d_2(it, saveEnabled)
            }

        // Only stacks that list special feature ids take part. Those ids are turned into strings
        // so they can be compared with k(), for example [1, 2] becomes ["1","2"].
        val services = getServices().filter { it.stack.specialFeatureIds.isNotEmpty() }
            .map {
                buildServiceItem(it, it.stack.specialFeatureIds.map(Int::toString), purposes)
            }

        return buildServiceGroup(
            settings.C()!!.y(),
            categories = purposes,
            services = services
        )
    }

    private fun buildCategorySection(): Query2? {
        // Returns null when tcfData.c() is empty. Unlike the purpose section, entries here also
        // receive legIntEnabled.
        if (tcfData.c().isEmpty())
            return null

        val categories = ConsentConverter.purposeConsents(tcfData)
            .map {
                com.usercentrics.sdk.models.settings.d_2(it, saveEnabled, legIntEnabled)
            }

        // Only stacks with purpose ids take part, matched as strings against the category entries.
        val services = getServices().filter { it.stack.purposeIds.isNotEmpty() }
            .map {
                buildServiceItem(it, it.stack.purposeIds.map(Int::toString), categories)
            }

        return buildServiceGroup(
            settings.C()!!.C(),
            categories = categories,
            services = services
        )
    }

    /**
     * The links come out in a fixed order: privacy policy, imprint, settings (only when
     * saveEnabled), then vendor list. Nulls are removed first, then any link whose isEmpty() is
     * true.
     */
    private fun buildLinks(): List<InfoLink> {
        val settingsLink = if (saveEnabled) {
            InfoLink.createSettingsLink(settings.C()!!.E())
        } else {
            null
        }

        val vendorLink = InfoLink(
            settings.C()!!.F(),
            null,
            LinkKind.VENDOR_LIST,
            BridgeRequest.MORE_INFORMATION_LINK
        )

        return listOfNotNull(
            InfoLink.createLink(
                settings.t().T(),
                settings.w(),
                BridgeRequest.PRIVACY_POLICY_LINK
            ),
            InfoLink.createLink(
                settings.t().B(), settings.r(), BridgeRequest.IMPRINT_LINK
            ),
            settingsLink,
            vendorLink
        ).filterNot { it.isEmpty() }
    }

    /**
     * Joins up to four trimmed, non-empty text parts from settings.C(). Parts that are null or
     * blank are skipped, and the divider is added only after text already exists, so the result
     * never starts with a separator and can be empty.
     */
    private fun buildDescription(): String {
        val sb = StringBuilder()

        // This TCF value replaces the placeholder token in the first part.
        val placeholderValue = tcfData.h()
        // The token is built from char codes at run time. Each assignment reads slots set earlier,
        // so the statement order must be kept.
        val placeholderChars = CharArray(14)
        placeholderChars[11] = (0xfffff182 xor 0xfffff1cc).toInt().toChar()
        placeholderChars[13] = (placeholderChars[11].code xor 0x6b).toChar()
        placeholderChars[8] = (placeholderChars[11].code xor 0xd).toChar()
        placeholderChars[9] = (placeholderChars[13].code xor 0x6a).toChar()
        placeholderChars[6] = (placeholderChars[13].code xor 0x77).toChar()
        placeholderChars[3] = (placeholderChars[9].code xor 1).toChar()
        placeholderChars[1] = (placeholderChars[11].code xor 0x18).toChar()
        placeholderChars[4] = (placeholderChars[8].code xor 7).toChar()
        placeholderChars[5] = (placeholderChars[3].code xor 1).toChar()
        placeholderChars[12] = (placeholderChars[4].code xor 0x10).toChar()
        placeholderChars[10] = (placeholderChars[5].code xor 0x1a).toChar()
        placeholderChars[2] = (placeholderChars[9].code xor 0xa).toChar()
        placeholderChars[0] = (placeholderChars[3].code xor 0x6b).toChar()
        placeholderChars[7] = (placeholderChars[0].code xor 0x7a).toChar()
        val placeholder = String(placeholderChars).intern()

        // The first part carries a placeholder that takes a value from the TCF data.
        val firstPartDesc = settings.C()!!.p()
            ?.trim()?.let(TextUtils2::emptyToNull)
        if (firstPartDesc != null) {
            // replace substitutes every occurrence of the token, and the text is appended
            // unchanged when the token is absent.
            sb.append(firstPartDesc.replace(placeholder, placeholderValue.toString()))
        }

        // A one-character divider, built the same way, that goes between consecutive non-empty
        // parts.
        val divider = String(charArrayOf((0xffffa21d xor 0xffffa23d).toInt().toChar())).intern()
        val secondPart = settings.C()!!.o()

        if (secondPart != null) {
            val secondPartDesc = TextUtils2.emptyToNull(secondPart.trim())

            if (secondPartDesc != null) {
                if (sb.isNotEmpty())
                    sb.append(divider)
                sb.append(secondPartDesc)
            }
        }

        val thirdPart = settings.C()!!.b()

        if (thirdPart != null) {
            val thirdPartDesc = TextUtils2.emptyToNull(thirdPart.trim())

            if (thirdPartDesc != null) {
                if (sb.isNotEmpty())
                    sb.append(divider)
                sb.append(thirdPartDesc)
            }
        }

        // Defaults to an empty string when l() is null, so the check below needs no null test.
        val vendorsDisclosed = settings.C()!!.l()?.trim() ?: ""

        // The disclosure text is appended only when T() is true and the text is not blank. The
        // eight-character separator is added only if earlier text exists.
        if (settings.C()!!.T() && vendorsDisclosed.isNotBlank()) {
            if (sb.isNotEmpty()) {
                // Each slot is derived from one filled before it, so the assignment order matters.
                val separatorChars = CharArray(8)
                separatorChars[3] = (0x5c5a xor 0x5c64).toChar()
                separatorChars[6] = (separatorChars[3].code xor 0x4c).toChar()
                separatorChars[2] = (separatorChars[6].code xor 0).toChar()
                separatorChars[0] = (separatorChars[2].code xor 0x4e).toChar()
                separatorChars[1] = (separatorChars[2].code xor 0x10).toChar()
                separatorChars[5] = (separatorChars[1].code xor 0).toChar()
                separatorChars[7] = (separatorChars[6].code xor 0x4c).toChar()
                separatorChars[4] = (separatorChars[6].code xor 0x4e).toChar()
                sb.append(String(separatorChars).intern())
            }
            sb.append(vendorsDisclosed)
        }

        return sb.toString()
    }

    private fun buildFirstLayer(): DisplayItem {

        val title = settings.C()!!.u()
        val links = buildLinks()
        val description = buildDescription()

        // Falls back to defaultPosition when n() or its d() is null.
        val illustration = settings.n()?.d() ?: defaultPosition

        val bannerImage = settings.j()?.f()

        // The result is null when n() or b() is null; otherwise it is true only for
        // AdSettings.ICON.
        val hideAdConsentUI = settings.n()?.b()?.let {
            it == AdSettings.ICON
        }

        // The value of t().c() is passed through as hideSelectAll.
        val hideHideLegitimateInterest = settings.t().c()

        return ConsentItem(
            title = title,
            subtitle = null,
            description = description,
            links = links,
            illustration = illustration,
            bannerImage = bannerImage,
            googleText = null,
            googleLink = null,
            hideAdConsentUI = hideAdConsentUI,
            hideSelectAll = hideHideLegitimateInterest
        )
    }

    fun buildButtonLayer(): ConsentLinks {
        // The manage-settings button exists only when saving is disabled, and the save button only
        // when it is enabled, so exactly one of the two is produced.
        val settingsEvent =
            if (isSaveEnabled()) {
                null
            } else {
                val settingsLabel =
                    settings.C()!!.E()
                val manageEvent = layerConfig.source.manageSettings
                ConsentEvent(settingsLabel, ConsentSettings3.MANAGE_SETTINGS, manageEvent)
            }

        val saveEvent =
            if (saveEnabled) {
                val saveLabel = settings.C()!!.f()
                val saveEvent = layerConfig.source.saveSettings
                ConsentEvent(saveLabel, ConsentSettings3.SAVE_SETTINGS, saveEvent)
            } else {
                null
            }

        // The deny button is omitted only when q() is true. A null C() reaches the else branch,
        // where e() still uses !! and throws.
        val denyAllEvent =
            if (settings.C()?.q() == true) {
                null
            } else {
                val denyLabel = settings.C()!!.e()
                val denyEvent = layerConfig.source.denyAll
                ConsentEvent(denyLabel, ConsentSettings3.DENY_ALL, denyEvent)
            }

        // The accept-all button is always created. ServiceBundle then splits the buttons into
        // primary and secondary lists.
        val additionalCTAs = consent.model.ServiceBundle(
            acceptAllButton = run {
                val label = settings.C()!!.d()
                val event = layerConfig.source.acceptAll
                ConsentEvent(label, ConsentSettings3.ACCEPT_ALL, event)
            },
            denyAllButton = denyAllEvent,
            saveButton = saveEvent,
            manageSettingsButton = settingsEvent
        )


        return ConsentLinks(
            buildTcfHeader(),
            items = additionalCTAs.buildPrimaryList(),
            notes = additionalCTAs.buildSecondaryList()
        )
    }

    fun isSaveEnabled(): Boolean {
        return saveEnabled
    }

    /**
     * The first call runs the stack conversion. Later calls, including the second section built by
     * buildSections, reuse the cached list.
     */
    fun getServices(): List<StackConsent> {
        return lazyServices.value
    }

    /**
     * Each call rebuilds the message, the buttons and the sections; only the stack list is cached.
     * When C() or s() is null, the default theme style is used.
     */
    fun buildConfig(): SheetConfig {
        val state = settings.C()?.s() ?: SheetConfig.defaultThemeStyle()
        return SheetConfig(
            themeStyle = state,
            message = buildFirstLayer(),
            consentLinks = buildButtonLayer(),
            infoLinksBottom = buildSections()
        )
    }

    /**
     * The header is derived only from settings.m(), wrapped in ConnectionSettings.
     */
    fun buildTcfHeader(): Label? {
        return LinkMapper.combineName(ConnectionSettings(
            settings.m()
        ))
    }

    companion object {
        /**
         * The illustration used when settings provide none.
         */
        private val defaultPosition = ContentImage.LEFT
    }

}
