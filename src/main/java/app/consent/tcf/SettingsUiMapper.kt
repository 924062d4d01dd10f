/*
 * Turns consent settings, TCF data, categories, services and ad-tech providers into a tree of
 * presentation models for a consent screen. buildAdTechModel is the top entry: it combines a
 * header layout, a button bar and two labelled tabs, and each tab holds Query2 groups built from
 * the constructor inputs. A group builder returns null or an empty list when its source is empty,
 * and the tab builders drop those, so only filled groups appear. showSaveSettings is read once at
 * construction and then decides, across the builders, whether toggles, sub-toggles and the save
 * button exist.
 */
package app.consent.tcf

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.c_2
import com.usercentrics.sdk.models.settings.d_2
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import app.model2.ServiceEntry
import consent.disclosure.DisclosureBuilder
import consent.disclosure.DisclosureRecord
import app.consent4.BridgeRequest
import domain.ConsentConverter
import app.text3.TextUtils2
import language.LanguageResolver
import consent.model.LinkMapper
import consent.model.ServiceBundle
import consent.model.SettingsMapper
import app.model.Connection
import app.model.ConnectionSettings
import app.model.ConsentEvent
import app.model.ConsentLinks
import app.model.ConsentSettings3
import app.model.ContentSection
import app.model.Credential
import app.model.DisplayItem
import app.model.Endpoint
import app.model.InfoLink
import app.model.ItemListHolder
import app.model.ItemListWrapper
import app.model.KeyValue
import app.model.LabeledValue
import app.model.ListItem
import app.model.OptionState
import app.model.ParamList
import app.model.NavEntry
import app.model.Query2
import app.model.Route
import app.model.ServiceConfig
import app.model.SettingsState
import app.model.SheetSection
import app.model.TextPair
import consent.ContentImage
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

//  Mapper that transforms consent domain objects into presentation models.
//  Builds UI structures (categories, sections, legal links, consent purposes).
class SettingsUiMapper(settings: UsercentricsSettings, val tcfData: TCFData, val legalBasis: LegalBasisLocalization, val storage: Connection, val categories: List<UsercentricsCategory>, val services: List<ServiceConfig>, val resolver: ServiceEntry, val controllerId: String, val adTechProviders: List<AdTechProvider>) : SettingsMapper(settings) {

    /**
     * Computed during construction with !!, so creating the mapper throws if settings.C() is null;
     * every later settings.C()!! call depends on the same non-null value.
     */
    val showSaveSettings: Boolean = (settings.C())!!.O().not()
    val tcfEnabled: Boolean

    init {
        // Read once here and used only when building purpose items, where it is passed as the
        // third argument of d_2.
        tcfEnabled = (settings.C())!!.w()
    }

    // Character builders for the encoded strings used below.
    private fun emptyCharArray(i: Int) = CharArray(0)

    /**
     * Builds seven characters from the argument through a chain of xors, so the text depends on
     * the exact integer the caller passes; changing the call-site arithmetic changes the label.
     */
    private fun serviceToggleChars(i: Int): CharArray {
        val chars = CharArray(7)
        chars[5] = (0xffffa659.toInt() xor i).toChar()
        chars[4] = (chars[5].code xor 11).toChar()
        chars[3] = (chars[5].code xor 29).toChar()
        chars[1] = (chars[5].code xor 1).toChar()
        chars[6] = (chars[3].code xor 7).toChar()
        chars[0] = (chars[3].code xor 16).toChar()
        chars[2] = (chars[4].code xor 11).toChar()
        return chars
    }

    /**
     * Uses the same scheme with its own constants, so it yields a different seven-character label
     * from the service toggle builder.
     */
    private fun adTechToggleChars(i: Int): CharArray {
        val chars = CharArray(7)
        chars[1] = (0xffffa1b1.toInt() xor i).toChar()
        chars[4] = (chars[1].code xor 10).toChar()
        chars[0] = (chars[1].code xor 12).toChar()
        chars[5] = (chars[4].code xor 11).toChar()
        chars[3] = (chars[5].code xor 29).toChar()
        chars[6] = (chars[0].code xor 23).toChar()
        chars[2] = (chars[1].code xor 1).toChar()
        return chars
    }

    /**
     * Returns null unless TextUtils2.hasMultiple accepts the filtered list, so the header then has
     * no language section; otherwise settings.u() is wrapped in a Credential and passed alongside
     * the list.
     */
    private fun buildLanguageSection(): ContentSection? {
        val languages = filterLanguages(settings.v())
        if (TextUtils2.hasMultiple(languages).not()) return null
        return ContentSection(languages, Credential(settings.u()))
    }

    /**
     * Privacy policy comes first, then imprint; entries whose isEmpty() is true are dropped, so
     * the result holds zero, one or two links.
     */
    private fun buildLegalLinks(): List<InfoLink> {
        val candidates = listOf(InfoLink.createLink((settings.t()).T(), settings.w(), BridgeRequest.PRIVACY_POLICY_LINK), InfoLink.createLink((settings.t()).B(), settings.r(), BridgeRequest.IMPRINT_LINK))
        return candidates.filter({ !it.isEmpty() })
    }

    /**
     * Becomes the extra of the last TCF group in buildTcfSection, pairing legalBasis text with
     * controllerId.
     */
    fun buildLocalization(): KeyValue =
            KeyValue(legalBasis.c().b(), controllerId)

    /**
     * Has an empty id, wraps the purposes text in an Endpoint with empty strings on both sides,
     * and is appended only to the last TCF group.
     */
    fun buildDefaultCategory(): a_2 {
        val label = legalBasis.c().f()
        val purposes = legalBasis.c().e()
        return a_2(
                String(CharArray(0)),
                label,
                null,
                null,
                Endpoint("", purposes, ""),
                null,
                null
        )
    }

    /**
     * Groups are added in a fixed order: stacks, services, ad-tech providers; any that return null
     * are skipped.
     */
    fun buildTcfSection(): LabeledValue {
        val sections = mutableListOf<Query2>()

        buildStackSection()?.let { sections += it }
        buildServicesSection()?.let { sections += it }
        buildAdTechSection()?.let { sections += it }

        // The last group also carries the legal basis entry.
        sections.lastOrNull()?.let { lastGroup ->
            val merged = lastGroup.items.toMutableList()
            // Only the last surviving group gets the legal-basis entry and localization; if all
            // three groups are null, neither is added.
            merged.add(buildDefaultCategory())
            // Query2 is copied with new items and extra, then written back in place, because the
            // list holds the group itself rather than a mutable view of it.
            val updated = lastGroup.copy(items = merged, extra = buildLocalization())
            sections[sections.lastIndex] = updated
        }

        val label = (settings.C())!!.V()
        return LabeledValue(label, ItemListHolder(sections))
    }

    /**
     * No providers means no group, so buildTcfSection skips it.
     */
    fun buildAdTechSection(): Query2? {
        if (adTechProviders.isEmpty()) return null

        // Every provider gets a toggle whatever showSaveSettings says: never required, and on or
        // off from the provider's consent flag.
        val items = adTechProviders.map {
            a_2(
                    ServicesIdStrategy.id(it),
                    it.name,
                    String(emptyCharArray(681415602 + 935929671 + 107)).intern(),
                    OptionState(title = String(adTechToggleChars((48 - 1874279610) xor 0xb14762a8.toInt())).intern(), required = false, enabled = it.consent),
                    SettingsState(c_2(it))
            )
        }
        // The count shown is the number of providers; twelve providers give "12".
        val sizeSuffix = items.size.toString()
        // Uses a safe call, so the title is null when settings.C() returns null; otherwise the
        // title is wrapped by formatTitle with the count.
        val title = when (val adTechTitle = (settings.C())?.c()) {
            null -> null
            else -> formatTitle(adTechTitle, sizeSuffix)
        }

        return Query2(title, items)
    }

    fun buildSpecialFeatures(): List<a_2> {
        // Each converted special feature is wrapped with showSaveSettings; the null third argument
        // at the end means these items never carry sub-toggles.
        if (tcfData.d().isEmpty()) return emptyList()
        val converted = ConsentConverter.specialFeatureConsents(tcfData)
        val configured = converted.map { d_2(it, showSaveSettings) }
        return configured.map {
            a_2(it, Endpoint((settings.C())!!.n(), it.b(), it.e()), null)
        }
    }

    fun buildSpecialPurposes(): List<a_2> {
        // The return inside ifEmpty exits the whole function with an empty list, so map never runs
        // on empty input.
        return tcfData.e().ifEmpty {
            return emptyList()
        }.map { q ->
            a_2(q, (settings.C())!!.n())
        }
    }

    fun buildFeatures(): List<a_2> {
        // Same early return as special purposes: empty source data gives an empty list.
        return tcfData.b().ifEmpty {
            return emptyList()
        }.map { feature ->
            a_2(feature, (settings.C())!!.n())
        }
    }

    fun buildTcfPurposeItems(): List<a_2> {
        if (tcfData.c().isEmpty()) return emptyList()
        // Each converted purpose becomes a d_2 with false and tcfEnabled, then an item with a
        // navigation entry whose second text is item.h() as a string; sub-toggles are added only
        // when showSaveSettings is true.
        return ConsentConverter.purposeConsents(tcfData).map { purpose ->
            d_2(purpose, false, tcfEnabled)
        }.map { item ->
            a_2(item, NavEntry(Endpoint((settings.C())!!.n(), item.b(), item.e()), TextPair((settings.C())!!.V(), item.h().toString())), if (showSaveSettings) buildTcfSubItems(item) else null)
        }
    }

    /**
     * Features come before special features in the combined list; null only when both are empty.
     */
    fun buildTcfGroup(): Query2? {
        val features = buildFeatures()
        val specialFeatures = buildSpecialFeatures()

        return if (features.isEmpty() && specialFeatures.isEmpty()) null else Query2((settings.C())!!.y(), (features + specialFeatures))
    }

    /**
     * Null when both optOut and retentionPeriod are null; otherwise the disclosure comes from
     * DisclosureBuilder with the resolver's options.
     */
    fun buildServiceDescription(service: ServiceConfig): Route? {
        if (service.optOut == null && service.retentionPeriod == null) return null
        return DisclosureBuilder(DisclosureRecord(service.retentionPeriod, service.optOut, service.cookieName, service.disclosure, null, null, resolver.options), true).buildDescription()
    }

    fun buildServicesSection(): Query2? {
        if (services.isEmpty()) return null
        // Hidden services are skipped, so a non-empty list with every service hidden still yields
        // a group with no items and count "0".
        val web = services.filter { !it.isHidden }.map { service2 ->
            val disclosure = buildServiceDescription(service2)
            val content = c_2(service2, disclosure, false, settings.l(), toModel(service2.status))
            // A toggle exists only when showSaveSettings is true; essential services are marked
            // required, and the on state follows status.active.
            val toggle = if (showSaveSettings) OptionState(
                    title = String(serviceToggleChars(505084415 - 167990165 - 51)).intern(),
                    required = service2.isEssential,
                    enabled = service2.status.active
            ) else null
            a_2(service2, toggle, SettingsState(content))
        }
        // The count covers visible services only; five services with two hidden give "3".
        val sizeSuffix = web.size.toString()
        val title = formatTitle((settings.C())!!.B(), sizeSuffix)
        return Query2(title, web)
    }

    fun buildBannerLayer(): ConsentLinks {
        // Deny-all is left out when settings.C().N() is true, save only appears with
        // showSaveSettings, and accept-all is always present; ServiceBundle splits them into
        // primary and secondary lists.
        val denyAll = if ((settings.C())!!.N()) null else ConsentEvent((settings.C())!!.e(), ConsentSettings3.DENY_ALL, storage.source.denyAll)
        val acceptAll = ConsentEvent((settings.C())!!.d(), ConsentSettings3.ACCEPT_ALL, storage.source.acceptAll)
        val save = if (showSaveSettings) ConsentEvent((settings.C())!!.f(), ConsentSettings3.SAVE_SETTINGS, storage.source.saveSettings) else null
        val buttons = ServiceBundle(acceptAll, denyAll, save)
        return ConsentLinks(LinkMapper.combineName(ConnectionSettings(settings.m())), null, false, buttons.buildPrimaryList(), buttons.buildSecondaryList())
    }

    /**
     * Top-level entry; it runs every builder each time it is called.
     */
    fun buildAdTechModel(): SheetSection = SheetSection(buildLayout(), buildBannerLayer(), buildSections())

    fun buildPurposesSection(): Query2? {
        val purposes = buildTcfPurposeItems()
        val specialPurposes = buildSpecialPurposes()

        // Purposes come before special purposes; the group is left out only when both are empty.
        if (purposes.isEmpty() && specialPurposes.isEmpty()) return null

        return Query2((settings.C())!!.C(), (purposes + specialPurposes))
    }

    fun buildCategoryItems(): List<a_2> {
        if (categories.isEmpty()) return emptyList()
        return ConsentConverter.categoryConsents(categories, services).map { category ->
            if (showSaveSettings) {
                a_2(category, ItemListWrapper(category.consented.map { service -> c_2(service, null, false, settings.l(), toModel(service.status)) }), category.category.b())
            } else {
                a_2(category, null, ItemListWrapper(category.consented.map { service2 ->
                    c_2(service2, null, true, settings.l(), toModel(service2.status))
                }), category.category.b())
            }
        }
    }

    /**
     * The return inside ifEmpty makes the whole function return null when there are no category
     * items.
     */
    fun buildCategoriesSection(): Query2? =
            buildCategoryItems().ifEmpty { return null }.let { items -> Query2((settings.C())!!.A(), items) }

    /**
     * A null description becomes an empty string and a present one is trimmed; the image value and
     * the language section may both be null.
     */
    fun buildLayout(): DisplayItem =
            ListItem((settings.C())!!.P(), (settings.C())!!.M()?.trim() ?: String(CharArray(0)), buildLegalLinks(), ContentImage.LEFT, (settings.j()?.f()), buildLanguageSection(), null, null)

    /**
     * Tab order is fixed: purposes, features and categories first, then stacks, services and
     * providers.
     */
    fun buildSections(): List<LabeledValue> {
        return listOf(buildFirstSection(), buildTcfSection())
    }

    /**
     * Unresolvable language codes are dropped before sorting, so the result can be empty.
     */
    fun filterLanguages(languages: List<String>): List<Credential> =
            languages.filter({ LanguageResolver.isResolvable(it) }).map({ Credential(it) }).sortedWith(NameComparator())

    /**
     * Groups are added as purposes, then the TCF feature group, then categories, with null groups
     * skipped; an empty tab is still returned with its label.
     */
    fun buildFirstSection(): LabeledValue {
        val sections = mutableListOf<Query2>()
        buildPurposesSection()?.let { sections += it }
        buildTcfGroup()?.let { sections += it }
        buildCategoriesSection()?.let { sections += it }
        return LabeledValue((settings.C())!!.U(), ParamList(sections))
    }

    /**
     * Each converted vendor consent is mapped through TcfSettingsMapper, which supplies the item
     * config and its settings content.
     */
    fun buildStackSection(): Query2? {
        if (tcfData.i().isEmpty()) return null
        val stackConfigs = ConsentConverter.vendorConsents(tcfData).map { stack ->
            TcfSettingsMapper(stack, settings, resolver)
        }
        val values = stackConfigs.map { mapper -> mapper.settingsConfig to mapper.buildSettings().let(::SettingsState) }
                .map { (config, ref) -> a_2(config, ref, if (showSaveSettings) buildTcfSubItems(config) else null) }
        // The count is the number of stack items; three stacks give "3".
        val sizeSuffix = values.size.toString()
        return Query2(formatTitle((settings.C())!!.z(), sizeSuffix), values)
    }

    // Wraps the title and the count in encoded delimiters.
    fun formatTitle(title: String, count: String): String {
        // The middle and suffix come only from constants, so every call uses the same delimiters
        // and only title and count vary.
        val middleChars = CharArray(4)
        middleChars[0] = (0x9db xor 0x29f7).toChar()
        middleChars[1] = (middleChars[0].code xor 0x200c).toChar()
        middleChars[3] = (middleChars[0].code xor 0x2004).toChar()
        middleChars[2] = (middleChars[0].code xor 6).toChar()
        val middle = String(middleChars).intern()
        val suffixChars = CharArray(2)
        suffixChars[0] = (0xffffeaf5.toInt() xor 0xffffeadc.toInt()).toChar()
        suffixChars[1] = (suffixChars[0].code xor 0x2005).toChar()
        // The result is U+202B, then the title, the middle delimiter, the count and the suffix;
        // title "T" with count "3" puts "T" and "3" between those fixed parts.
        return "\u202b" + title + middle + count + String(suffixChars).intern()
    }

    /**
     * Gives zero, one or two entries: the first when item.i() is true, the second when item.j() is
     * true, each with a label from settings, required false and a checked state from item.a() or
     * item.f().
     */
    fun buildTcfSubItems(item: d_2): List<OptionState> {
        val items = mutableListOf<OptionState>()
        if (item.i()) {
            val label = (settings.C())!!.W()
            val checked = item.a()
            val chars = CharArray(7)
            chars[5] = (0xffff95dd.toInt() xor 0xffff95b3.toInt()).toChar()
            chars[6] = (chars[5].code xor 0x1a).toChar()
            chars[1] = (chars[6].code xor 0x1b).toChar()
            chars[3] = (chars[5].code xor 0x1d).toChar()
            chars[2] = (chars[6].code xor 0x1a).toChar()
            chars[0] = (chars[2].code xor 0xd).toChar()
            chars[4] = (chars[1].code xor 0xa).toChar()
            items += OptionState(String(chars).intern(), label, false, checked)
        }
        if (item.j()) {
            val label = (settings.C())!!.X()
            val checked = item.f()
            val chars = CharArray(18)
            chars[8] = (0x5495 xor 0x54e1).toChar()
            chars[16] = (chars[8].code xor 7).toChar()
            chars[2] = (chars[8].code xor 0x13).toChar()
            chars[5] = (chars[2].code xor 0xe).toChar()
            chars[7] = (chars[8].code xor 0x15).toChar()
            chars[1] = (chars[16].code xor 0x16).toChar()
            chars[13] = (chars[7].code xor 4).toChar()
            chars[3] = (chars[8].code xor 0x1d).toChar()
            chars[11] = (chars[3].code xor 7).toChar()
            chars[10] = (chars[2].code xor 0x2e).toChar()
            chars[17] = (chars[7].code xor 0x15).toChar()
            chars[15] = (chars[16].code xor 0x16).toChar()
            chars[4] = (chars[3].code xor 0x1d).toChar()
            chars[12] = (chars[15].code xor 0x11).toChar()
            chars[6] = (chars[1].code xor 8).toChar()
            chars[9] = (chars[8].code xor 0x11).toChar()
            chars[14] = (chars[10].code xor 0x3b).toChar()
            chars[0] = (chars[13].code xor 9).toChar()
            items += OptionState(String(chars).intern(), label, false, checked)
        }
        return items
    }

    /**
     * Orders by digest with compareValues, which puts a null digest before any non-null one.
     */
    class NameComparator : Comparator<Credential> {
        override fun compare(o1: Credential, o2: Credential): Int {
			return  compareValues(o1.digest, o2.digest)
		}
    }
}
