/*
 * Converts a Usercentrics settings object, its dependent services and a legal-basis localization
 * into one ConsentSettings2. resolve first asks the LegalBasisFilter for the service list, then
 * builds two alternative layouts chosen by settings.D(): toTcfConfig gives a value only when D()
 * is true and C() is present, and toCompactConfig only when D() is false. Each layout combines
 * toUiTheme, toSupportedLanguages and toTextConfig. Colors pass through determineColor, which
 * keeps valid hex values and otherwise logs a warning and returns a fixed fallback. Fallback names
 * and colors are rebuilt at each use from small char-array helpers driven by xorWith.
 */
package app.consent.state

import app.log2.Logger
import app.model.AdTracker
import app.model.BannerTheme
import app.model.BoolIntPair
import app.model.Connection
import app.model.Connection2
import app.model.ConsentSettings2
import app.model.ContentSection
import app.model.Credential
import app.model.DurationFormatter
import app.model.KeyValue
import app.model.Priority
import app.model.Record4
import app.model.SessionConfig
import app.model.SettingsBundle
import app.model.StringTriple
import app.model.TextStyle
import app.model.VersionLevel
import app.model2.ServiceConfig
import app.model2.ServiceEntry
import app.state.Context2
import app.state.Dependencies
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import ui.color.ColorShades
import ui.color.HexColor

/**
 * Maps [UsercentricsSettings] and its localization into [ConsentSettings2].
 */
class UsercentricsSettingsMapper(
    val logger: Logger,                          // logs invalid color values
    val translator: LegalBasisFilter,
    val fallbacks: TokenSource,
) : Resolver {

    /**
     * Builds the result in a fixed order: filtered services, then the theme layout, then the
     * compact layout. As long as D() returns the same value on each call, the two layouts are
     * exclusive, so toUiTheme, toSupportedLanguages and toTextConfig each run at most once per
     * call, and each invalid color is logged at most once.
     */
    override fun resolve(
        settings: UsercentricsSettings,
        dependentServices: List<UsercentricsService>,
        translation: LegalBasisLocalization,
        defaultName: String?,
    ): ConsentSettings2 {

        // The filter receives the settings, the dependent services and the translation together.
        // Whatever list it returns becomes the services field unchanged.
        val karConfig = translator.filter(
            settings,
            dependentServices,
            translation,
        )

        // When D() is true but C() is null, both of these come out null. The result then carries
        // neither a theme nor a customization.
        val tcfConfig = toTcfConfig(translation, settings)
        val compact = toCompactConfig(settings, translation)

        // A null e() becomes an empty list, so callers never see a null first argument. footer is
        // null whenever q() is null.
        return ConsentSettings2(
            settings.e() ?: emptyList(),
            services = karConfig,
            layer = BoolIntPair(
                enabled = settings.k(),
                value = settings.y()
            ),
            ccpaSettings = settings.f(),
            controllerId = orDefaultName(defaultName),
            title = settings.A(),
            active = settings.D(),
            links = toVersionLevels(settings.B()),
            theme = tcfConfig,
            customization = compact,
            version = settings.F(),
            footer = settings.q()?.name,
            timeout = settings.x()
        )
    }

    /**
     * Only the exact empty string becomes null: "" gives null, null stays null, and " " is
     * returned unchanged. This lets the `?:` fallbacks below treat an empty value the same as a
     * missing one.
     */
    fun emptyToNull(s: String?) = s?.ifEmpty { null }

    /**
     * isNullOrBlank also catches whitespace-only names. For example, "  " or null yields
     * fallbacks.refreshToken, while "Acme" is returned as given.
     */
    fun orDefaultName(defaultName: String?): String =
        if (defaultName.isNullOrBlank()) fallbacks.refreshToken else defaultName

    /**
     * Every field of the theme has a default. With a null j(), every color lookup receives an
     * empty string, fails the hex check and falls back, and every numeric setting takes its
     * literal default.
     */
    fun toUiTheme(settings: UsercentricsSettings): Connection {
        val customization = settings.j()
        val colors = customization?.c()
        val empty = ""

        // Each name and fallback string is built from a char array returned by a helper, whose key
        // comes from the constant arithmetic next to it. intern() makes equal strings share one
        // pooled instance.
        val baseName = String(baseNameChars((0x2593b336 xor 0x3ec9fc5f) + 8)).intern()
        val baseFallback = String(baseFallbackChars(1494280023 - 1480351246 - 59)).intern()
        val baseHex = determineColor(baseName, colors?.j() ?: empty, baseFallback)
        // The base color is resolved before shading, so the shades always derive from a valid hex:
        // either the configured one or the fallback.
        val baseShades = ColorShades.createShadedColor(baseHex)

        val themeName = String(themeNameChars(940662554 + 981005336 + 60)).intern()
        val themeFallback = String(themeFallbackChars((0x1a367e29 xor 0x4b898043) - 28)).intern()
        val themeShades = ColorShades.createShadedColor(determineColor(themeName, colors?.o() ?: empty, themeFallback))

        val detailName = String(detailNameChars((-6 - 1297620642) xor 0x82fd9437.toInt())).intern()
        val detailHex = determineColor(
            detailName,
            colors?.i() ?: empty,
            String(detailFallbackChars((-31 - 1466663829) xor 0x96227a24.toInt())).intern()
        )

        // Without customization this value is 4. It is passed as the third argument of every
        // TextStyle below.
        val cornerRadius = customization?.a() ?: 4

        // runCatching turns any exception from the conversion into null, as does a missing g().
        // Both cases give 1.0.
        val linkDefault = runCatching { customization?.g()?.toDouble() }.getOrNull() ?: 1.0

        val highlightName = String(highlightNameChars(1474274424 - 91279163 + 81)).intern()
        val highlightFallback = String(highlightFallbackChars((0x2b2d7db6 xor 0x602abdd2) - 56)).intern()
        val highlightHex = determineColor(highlightName, colors?.g() ?: empty, highlightFallback)
        // The lighter variant is derived from the already resolved highlight color, so an invalid
        // configured highlight is lightened from its fallback.
        val highlightLightHex = ColorShades.lighten(highlightHex, 0.05)

        val frameName = String(frameNameChars((0x5e136f95 xor 0x16ecd36) + 67)).intern()
        val frameHex = determineColor(
            frameName,
            colors?.n() ?: empty,
            String(frameFallbackChars(856707118 - 260923982 + 94)).intern()
        )

        val styleFallback = String(styleFallbackChars(1361316831 + 242149917 + 57)).intern()

        // Font colors are not checked by determineColor. Any non-empty string is taken as is, and
        // only null or "" falls back to the fixed strings.
        val headerFont = TextStyle(
            emptyToNull(colors?.b()) ?: styleFallback,
            emptyToNull(colors?.a()) ?: baseFallback,
            cornerRadius
        )

        val bodyFont = TextStyle(
            emptyToNull(colors?.f()) ?: styleFallback,
            emptyToNull(colors?.e()) ?: baseFallback,
            cornerRadius
        )

        val altStyleFallback = String(altStyleFallbackChars(1502395991 - 1066405491 + 67)).intern()

        // These pairs of colors read l() and k(), with the theme fallback as the first default and
        // a separate second default.
        val acceptFont = TextStyle(
            emptyToNull(colors?.l()) ?: themeFallback,
            emptyToNull(colors?.k()) ?: altStyleFallback,
            cornerRadius
        )

        val denyFont = TextStyle(
            emptyToNull(colors?.l()) ?: themeFallback,
            emptyToNull(colors?.k()) ?: altStyleFallback,
            cornerRadius
        )

        val denyAllFont = TextStyle(
            emptyToNull(colors?.d()) ?: themeFallback,
            emptyToNull(colors?.c()) ?: altStyleFallback,
            cornerRadius
        )

        // The first three defaults come from the computed shade sets, so they track the configured
        // base and theme colors. The last three share the highlight fallback string, not the
        // resolved highlight color.
        val colorLevel = Connection2(
            emptyToNull(colors?.p()) ?: baseShades.d(),
            emptyToNull(colors?.t()) ?: themeShades.d(),
            emptyToNull(colors?.r()) ?: themeShades.b(),
            emptyToNull(colors?.q()) ?: highlightFallback,
            emptyToNull(colors?.u()) ?: highlightFallback,
            emptyToNull(colors?.s()) ?: highlightFallback
        )

        // The layer and description colors fall back to values already resolved above, not to a
        // direct check of the configured color.
        val layer = emptyToNull(colors?.h()) ?: themeFallback

        val descriptionText = emptyToNull(colors?.m()) ?: baseHex

        val uiUiTheme = BannerTheme(
            themeShades,
            headerFont,
            bodyFont,
            acceptFont,
            denyAllFont,
            denyFont,
            colorLevel,
            highlightHex,
            highlightLightHex,
            layer,
            descriptionText,
            detailHex,
            linkDefault,
            frameHex
        )

        // A missing font object gives an empty family and size 14. A present font whose a() is ""
        // also yields "" through emptyToNull and the `?:` default.
        val font = customization?.d()
        val family = emptyToNull(font?.a()) ?: empty
        val size = font?.b() ?: 14
        val labels = Priority(family, size)

        // Without customization the trigger size is 8. f() is passed through as it is, including
        // null.
        val triggerSize = customization?.b() ?: 8

        return Connection(uiUiTheme, labels, customization?.f(), triggerSize)
    }

    // A valid hex value is used as is; otherwise the fallback is logged and returned.
    fun determineColor(
        name: String,
        color: String,
        fallback: String
    ): String {
        // Validity is decided only by HexColor.isValid. Any accepted string, in whatever form it
        // passes, is returned without change, and no warning is logged.
        if (HexColor.isValid(color)) {
            return color
        }

        // The three fixed message parts are filled in slot order, where each slot is derived from
        // a slot set earlier. Reordering these assignments would read unset chars.
        val prefix = CharArray(18)
        prefix[6] = (0xc34 xor 0xc41).toChar()
        prefix[9] = prefix[6].xorWith(0x11)
        prefix[10] = prefix[9].xorWith(0x44)
        prefix[0] = prefix[10].xorWith(0x63)
        prefix[17] = prefix[10].xorWith(8)
        prefix[12] = prefix[10].xorWith(0x4f)
        prefix[14] = prefix[0].xorWith(0x2c)
        prefix[7] = prefix[12].xorWith(0x1d)
        prefix[2] = prefix[14].xorWith(1)
        prefix[16] = prefix[14].xorWith(0x4f)
        prefix[13] = prefix[16].xorWith(0x4c)
        prefix[15] = prefix[17].xorWith(0x5a)
        prefix[5] = prefix[13].xorWith(0xb)
        prefix[11] = prefix[15].xorWith(0x11)
        prefix[3] = prefix[10].xorWith(0x46)
        prefix[8] = prefix[13].xorWith(9)
        prefix[1] = prefix[16].xorWith(0x4f)
        prefix[4] = prefix[14].xorWith(6)

        val middle = CharArray(7)
        middle[4] = (0x10c4 xor 0x10b6).toChar()
        middle[6] = middle[4].xorWith(0x55)
        middle[3] = middle[6].xorWith(0x48)
        middle[1] = middle[3].xorWith(0x4f)
        middle[5] = middle[3].xorWith(0x4f)
        middle[2] = middle[4].xorWith(0x14)
        middle[0] = middle[2].xorWith(0x4f)

        val suffix = CharArray(60)
        suffix[48] = (0xffff86ce.toInt() xor 0xffff86a7.toInt()).toChar()
        suffix[35] = suffix[48].xorWith(0xf)
        suffix[46] = suffix[48].xorWith(0x49)
        suffix[56] = suffix[46].xorWith(0x53)
        suffix[26] = suffix[48].xorWith(0xa)
        suffix[57] = suffix[56].xorWith(0x16)
        suffix[47] = suffix[56].xorWith(4)
        suffix[20] = suffix[56].xorWith(0x1b)
        suffix[27] = suffix[46].xorWith(0x49)
        suffix[14] = suffix[46].xorWith(0x56)
        suffix[40] = suffix[26].xorWith(0x43)
        suffix[41] = suffix[57].xorWith(6)
        suffix[55] = suffix[47].xorWith(2)
        suffix[18] = suffix[14].xorWith(0x12)
        suffix[12] = suffix[55].xorWith(0x14)
        suffix[28] = suffix[40].xorWith(0x4d)
        suffix[8] = suffix[12].xorWith(0x41)
        suffix[4] = suffix[26].xorWith(0xc)
        suffix[9] = suffix[55].xorWith(0x17)
        suffix[39] = suffix[26].xorWith(0x17)
        suffix[59] = suffix[26].xorWith(0x43)
        suffix[23] = suffix[26].xorWith(2)
        suffix[10] = suffix[27].xorWith(0xc)
        suffix[34] = suffix[18].xorWith(1)
        suffix[24] = suffix[56].xorWith(0x17)
        suffix[51] = suffix[23].xorWith(0x41)
        suffix[0] = suffix[56].xorWith(0x54)
        suffix[15] = suffix[24].xorWith(5)
        suffix[38] = suffix[20].xorWith(4)
        suffix[11] = suffix[23].xorWith(0x41)
        suffix[31] = suffix[23].xorWith(0x4d)
        suffix[1] = suffix[0].xorWith(7)
        suffix[21] = suffix[15].xorWith(4)
        suffix[32] = suffix[27].xorWith(0x49)
        suffix[58] = suffix[48].xorWith(0xd)
        suffix[13] = suffix[10].xorWith(0x45)
        suffix[49] = suffix[10].xorWith(9)
        suffix[53] = suffix[46].xorWith(0x45)
        suffix[45] = suffix[4].xorWith(0x1d)
        suffix[50] = suffix[32].xorWith(0x4c)
        suffix[42] = suffix[0].xorWith(0x48)
        suffix[29] = suffix[13].xorWith(0x41)
        suffix[3] = suffix[41].xorWith(0xb)
        suffix[52] = suffix[48].xorWith(0xb)
        suffix[22] = suffix[57].xorWith(0x1d)
        suffix[16] = suffix[29].xorWith(0xd)
        suffix[43] = suffix[18].xorWith(8)
        suffix[44] = suffix[57].xorWith(0xa)
        suffix[5] = suffix[41].xorWith(0x16)
        suffix[6] = suffix[13].xorWith(0x4c)
        suffix[2] = suffix[1].xorWith(0x53)
        suffix[37] = suffix[29].xorWith(0x14)
        suffix[25] = suffix[58].xorWith(1)
        suffix[36] = suffix[10].xorWith(4)
        suffix[7] = suffix[23].xorWith(5)
        suffix[19] = suffix[22].xorWith(0x58)
        suffix[33] = suffix[19].xorWith(0x44)
        suffix[17] = suffix[26].xorWith(0xa)
        suffix[30] = suffix[9].xorWith(0xe)
        suffix[54] = suffix[6].xorWith(0x4c)

        // The warning joins prefix, the rejected color, middle, the color's name, suffix and the
        // fallback, in that order. An empty color is logged as an empty gap.
        logger.warn(
            String(prefix).intern() + color + String(middle).intern() + name + String(suffix).intern() + fallback
        )

        return fallback
    }

    /**
     * sortedWith is stable, so languages whose codes compare equal keep the order that v() gave
     * them. u() is wrapped as a single credential, with no check that it appears in the sorted
     * list.
     */
    fun toSupportedLanguages(settings: UsercentricsSettings): ContentSection {
        val textualLanguages: List<Credential> = settings.v()
            .map { Credential(it) }
            .sortedWith(ItemComparator())

        val ui = ContentSection(
            languages = textualLanguages,
            userInputLanguage = Credential(settings.u())
        )
        return ui
    }

    /**
     * Returns null in two cases: when D() is false, and when D() is true but C() is null. The
     * theme is built only after both checks pass.
     */
    fun toTcfConfig(translation: LegalBasisLocalization, settings: UsercentricsSettings): ServiceConfig? {
        if (!settings.D()) {
            return null
        }
        val tcfSettings = settings.C() ?: return null

        val uiTheme = toUiTheme(settings)

        // The formatter takes a long run of values from settings.t(), followed by two values from
        // translation.c() and one from the C() settings checked above.
        val configuration = ServiceEntry(
            translation.c().g(),
            toTextConfig(settings, translation),
            DurationFormatter(
                settings.t().a(),
                settings.t().n(),
                settings.t().o(),
                settings.t().s(),
                settings.t().t(),
                settings.t().C(),
                settings.t().y(),
                settings.t().z(),
                settings.t().A(),
                settings.t().G(),
                settings.t().I(),
                settings.t().J(),
                settings.t().K(),
                settings.t().L(),
                settings.t().M(),
                settings.t().N(),
                settings.t().O(),
                settings.t().Q(),
                settings.t().W(),
                settings.t().Z(),
                settings.t().a0(),
                settings.t().b0(),
                settings.t().r(),
                settings.t().h0(),
                settings.t().i0(),
                settings.t().j0(),
                settings.t().k0(),
                settings.t().l0(),
                settings.t().c0(),
                translation.c().d(),
                translation.c().c(),
                tcfSettings.C()
            )
        )
        // The last two arguments also come from the C() settings, which guarantees they are read
        // from a non-null object.
        val supportedLanguages = toSupportedLanguages(settings)
        val serviceConfig = ServiceConfig(
            uiTheme,
            supportedLanguages,
            configuration,
            tcfSettings.f0(),
            tcfSettings.Q()
        )
        return serviceConfig
    }

    /**
     * The output has the same length and order as the input. Each entry maps to a VersionLevel
     * ordinal, or to -1 when it matches no key.
     */
    fun toVersionLevels(list: List<String>): List<Int> {
        // Entries are compared as given against the lower-cased level keys.
        val json = list.map {
            // The branches are tried from top to bottom, and the key strings are rebuilt for each
            // element. An entry only matches if it is already fully lower-case, because the
            // entries themselves are not lower-cased.
            when (it) {
                String(majorKeyChars()).intern().lowercase() -> VersionLevel.MAJOR.ordinal
                String(minorKeyChars()).intern().lowercase() -> VersionLevel.MINOR.ordinal
                String(patchKeyChars()).intern().lowercase() -> VersionLevel.PATCH.ordinal
                else -> -1
            }
        }
        return json
    }

    /**
     * Reads only from settings.t(), translation.c(), translation.d() and settings.j(). It needs no
     * prior state and gives the same structure whichever layout calls it.
     */
    fun toTextConfig(
        settings: UsercentricsSettings,
        translation: LegalBasisLocalization,
    ): Dependencies {
        val bundle = SettingsBundle(
            translation.c().b(),
            settings.t().m(),
            settings.t().p(),
            settings.t().c(),
            settings.t().e(),
            settings.t().b(),
            settings.t().d(),
            translation.c().a()
        )

        val headerPair = KeyValue(settings.t().h(), settings.t().i())
        val triple = StringTriple(settings.t().H(), settings.t().f0(), settings.t().g0())
        val servicePair = KeyValue(settings.t().k(), settings.t().j())
        val vendorPair = KeyValue(settings.t().x(), settings.t().w())
        val domainPair = KeyValue(settings.t().D(), settings.t().E())
        val descriptionPair = KeyValue(settings.t().e0(), settings.t().d0())
        // The four selector values are passed in the order g(), F(), R(), S().
        val compentSelector = Record4(
            settings.t().g(),
            settings.t().F(),
            settings.t().R(),
            settings.t().S()
        )
        val mapping = SessionConfig(
            headerPair,
            triple,
            servicePair,
            settings.t().l(),
            settings.t().q(),
            vendorPair,
            domainPair,
            settings.t().U(),
            settings.t().V(),
            descriptionPair,
            compentSelector
        )

        // When translation.d() is null, every entry taken from it is null, and only the last
        // entry, from settings.j()?.e(), can still carry a value.
        val ariaLabels = AdTracker(
            translation.d()?.a(),
            translation.d()?.b(),
            translation.d()?.c(),
            translation.d()?.d(),
            translation.d()?.e(),
            translation.d()?.f(),
            translation.d()?.g(),
            translation.d()?.h(),
            translation.d()?.i(),
            translation.d()?.j(),
            translation.d()?.k(),
            translation.d()?.l(),
            translation.d()?.m(),
            translation.d()?.n(),
            translation.d()?.o(),
            translation.d()?.p(),
            translation.d()?.q(),
            translation.d()?.r(),
            translation.d()?.s(),
            translation.d()?.t(),
            translation.d()?.u(),
            translation.d()?.v(),
            translation.d()?.w(),
            translation.d()?.x(),
            translation.d()?.y(),
            translation.d()?.z(),
            translation.d()?.A(),
            settings.j()?.e()
        )
        return Dependencies(bundle, mapping, ariaLabels)
    }

    /**
     * This is the mirror of toTcfConfig. It builds a layout only when D() is false, so it does not
     * depend on C() at all.
     */
    fun toCompactConfig(settings: UsercentricsSettings, translation: LegalBasisLocalization): Context2? {
        return if (settings.D()) null else Context2(
            toUiTheme(settings),
            toSupportedLanguages(settings),
            toTextConfig(settings, translation)
        )
    }

    /**
     * XORs the char's UTF-16 code with mask and converts the result back to a char. A mask of 0
     * returns the same char, so those steps simply copy a slot.
     */
    private fun Char.xorWith(mask: Int): Char = (code xor mask).toChar()

    /**
     * The three key helpers take no argument and always return the same five chars. Only the first
     * slot is set from a constant, and the later slots are derived from slots already set.
     */
    private fun majorKeyChars(): CharArray {
        val cs = CharArray(5)
        cs[1] = (0x636f xor 0x632e).toChar()
        cs[3] = cs[1].xorWith(0xe)
        cs[2] = cs[3].xorWith(5)
        cs[4] = cs[3].xorWith(0x1d)
        cs[0] = cs[2].xorWith(7)
        return cs
    }

    private fun minorKeyChars(): CharArray {
        val cs = CharArray(5)
        cs[4] = (0x1d88 xor 0x1dda).toChar()
        cs[3] = cs[4].xorWith(0x1d)
        cs[0] = cs[3].xorWith(2)
        cs[1] = cs[3].xorWith(6)
        cs[2] = cs[4].xorWith(0x1c)
        return cs
    }

    private fun patchKeyChars(): CharArray {
        val cs = CharArray(5)
        cs[1] = (0x1b24 xor 0x1b65).toChar()
        cs[4] = cs[1].xorWith(9)
        cs[0] = cs[4].xorWith(0x18)
        cs[3] = cs[0].xorWith(0x13)
        cs[2] = cs[1].xorWith(0x15)
        return cs
    }

    /**
     * The keyed helpers seed one slot with a constant XOR key and derive the other slots from it.
     * The caller's key arithmetic must stay unchanged, or the decoded string changes.
     */
    private fun detailNameChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[6] = (0x7516 xor key).toChar()
        cs[5] = cs[6].xorWith(0x18)
        cs[2] = cs[5].xorWith(4)
        cs[1] = cs[5].xorWith(0x17)
        cs[4] = cs[1].xorWith(0x1a)
        cs[0] = cs[2].xorWith(0xa)
        cs[3] = cs[4].xorWith(0x1e)
        return cs
    }

    private fun styleFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[6] = (0xfffff674.toInt() xor key).toChar()
        cs[3] = cs[6].xorWith(7)
        cs[2] = cs[3].xorWith(7)
        cs[4] = cs[3].xorWith(7)
        cs[0] = cs[4].xorWith(0x62)
        cs[1] = cs[2].xorWith(7)
        cs[5] = cs[1].xorWith(0)
        return cs
    }

    private fun baseNameChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[2] = (0x4f18 xor key).toChar()
        cs[4] = cs[2].xorWith(8)
        cs[6] = cs[4].xorWith(0x18)
        cs[3] = cs[2].xorWith(4)
        cs[5] = cs[6].xorWith(0xb)
        cs[0] = cs[4].xorWith(0x11)
        cs[1] = cs[5].xorWith(0)
        return cs
    }

    private fun detailFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[2] = (0x65b xor key).toChar()
        cs[0] = cs[2].xorWith(0x10)
        cs[3] = cs[2].xorWith(0)
        cs[1] = cs[0].xorWith(0x10)
        cs[5] = cs[3].xorWith(0)
        cs[4] = cs[1].xorWith(0)
        cs[6] = cs[4].xorWith(0)
        return cs
    }

    private fun frameFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[3] = (0xffffee7a.toInt() xor key).toChar()
        cs[4] = cs[3].xorWith(0)
        cs[0] = cs[4].xorWith(0x67)
        cs[2] = cs[4].xorWith(0)
        cs[1] = cs[4].xorWith(0)
        cs[6] = cs[3].xorWith(0)
        cs[5] = cs[6].xorWith(0)
        return cs
    }

    private fun frameNameChars(key: Int): CharArray {
        val cs = CharArray(15)
        cs[1] = (0xffffa287.toInt() xor key).toChar()
        cs[5] = cs[1].xorWith(0xe)
        cs[14] = cs[1].xorWith(0x13)
        cs[11] = cs[5].xorWith(0)
        cs[9] = cs[14].xorWith(0)
        cs[2] = cs[1].xorWith(3)
        cs[13] = cs[11].xorWith(0)
        cs[0] = cs[11].xorWith(0x1b)
        cs[4] = cs[0].xorWith(0x36)
        cs[8] = cs[1].xorWith(4)
        cs[12] = cs[8].xorWith(9)
        cs[6] = cs[8].xorWith(0x17)
        cs[10] = cs[11].xorWith(0x2c)
        cs[3] = cs[5].xorWith(0x1c)
        cs[7] = cs[9].xorWith(0x16)
        return cs
    }

    private fun themeNameChars(key: Int): CharArray {
        val cs = CharArray(4)
        cs[2] = (0x5316 xor key).toChar()
        cs[3] = cs[2].xorWith(0xc)
        cs[0] = cs[2].xorWith(0xc)
        cs[1] = cs[2].xorWith(0x1d)
        return cs
    }

    private fun highlightNameChars(key: Int): CharArray {
        val cs = CharArray(15)
        // Here the seed uses a negative Int constant. Only the low 16 bits of the XOR result
        // survive toChar(), so those bits alone decide the starting char.
        cs[8] = (0xffffd5e5.toInt() xor key).toChar()
        cs[4] = cs[8].xorWith(0x19)
        cs[1] = cs[4].xorWith(0x13)
        cs[12] = cs[1].xorWith(0x14)
        cs[5] = cs[1].xorWith(0x23)
        cs[9] = cs[8].xorWith(0xc)
        cs[11] = cs[1].xorWith(0xe)
        cs[2] = cs[8].xorWith(0x12)
        cs[0] = cs[11].xorWith(3)
        cs[3] = cs[8].xorWith(0xe)
        cs[10] = cs[9].xorWith(0x15)
        cs[7] = cs[5].xorWith(0x21)
        cs[6] = cs[1].xorWith(0)
        cs[14] = cs[4].xorWith(0x16)
        cs[13] = cs[3].xorWith(0xb)
        return cs
    }

    private fun highlightFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[3] = (0xffffc06a.toInt() xor key).toChar()
        cs[5] = cs[3].xorWith(0)
        cs[6] = cs[5].xorWith(0)
        cs[1] = cs[5].xorWith(0)
        cs[0] = cs[1].xorWith(0x65)
        cs[4] = cs[6].xorWith(0)
        cs[2] = cs[1].xorWith(0)
        return cs
    }

    private fun themeFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[0] = (0xfffffe6d.toInt() xor key).toChar()
        cs[1] = cs[0].xorWith(0x10)
        cs[6] = cs[1].xorWith(3)
        cs[2] = cs[1].xorWith(3)
        cs[4] = cs[0].xorWith(0x13)
        cs[5] = cs[2].xorWith(3)
        cs[3] = cs[4].xorWith(3)
        return cs
    }

    private fun baseFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[1] = (0xffff893e.toInt() xor key).toChar()
        cs[0] = cs[1].xorWith(0x13)
        cs[2] = cs[0].xorWith(0x13)
        cs[5] = cs[0].xorWith(0x62)
        cs[4] = cs[0].xorWith(0x16)
        cs[3] = cs[1].xorWith(4)
        cs[6] = cs[1].xorWith(5)
        return cs
    }

    private fun altStyleFallbackChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[2] = (0xffffb012.toInt() xor key).toChar()
        cs[1] = cs[2].xorWith(0x73)
        cs[0] = cs[2].xorWith(0x16)
        cs[5] = cs[1].xorWith(0)
        cs[6] = cs[2].xorWith(0)
        cs[3] = cs[0].xorWith(0x65)
        cs[4] = cs[3].xorWith(0x73)
        return cs
    }

    /**
     * Orders languages by code alone, so two credentials with the same code compare as equal.
     */
    class ItemComparator : Comparator<Credential> {
        /**
         * compareValues orders any null digest before the non-null ones. Non-null digests compare
         * by their natural ordering.
         */
        override fun compare(a: Credential, b: Credential): Int {
            // Codes compare as plain strings.
            return compareValues(a.digest, b.digest)
        }
    }
}
