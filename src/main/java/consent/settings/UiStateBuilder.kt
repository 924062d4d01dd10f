/*
 * Turns one UsercentricsSettings object, the translation Connection and the ccpaActive flag into a
 * SheetConfig. build() puts it together from buildFirstLayer(), which gathers texts, image
 * position, links and the icon flag into a ConsentItem, and from buildConsentState(), which
 * creates the OK and manage-settings events and the lists derived from them. The builder reads
 * only its constructor values and stores nothing between calls, so the methods can run in any
 * order.
 */
package consent.settings

import app.consent4.BridgeRequest
import app.model.Connection
import app.model.ConnectionSettings
import app.model.ConsentSettings3
import app.model.ConsentEvent
import app.model.ConsentItem
import app.model.ConsentLinks
import app.model.DisplayItem
import app.model.InfoLink
import app.model.Label
import app.model.SheetConfig
import app.util2.CollectionUtils
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.AdSettings
import consent.ContentImage
import consent.model.LinkMapper
import consent.model.ServiceBundle

internal class UiStateBuilder(
    private val settings: UsercentricsSettings,
    private val translations: Connection,
    private val ccpaActive: Boolean,
) {
    fun buildFirstLayer(): DisplayItem {
        // The title is kept only when the inner f() check is true. settings.f() must be non-null
        // here and in the next two lines, because !! throws otherwise.
        val title = settings.f()!!.run { if (f()) e() else null }
        val description = settings.f()!!.b() ?: ""
        val footerText = settings.f()!!.h()
        val imagePosition = settings.n()?.d() ?: DEFAULT_POSITION
        val linkInfo = settings.j()?.f()
        val links = buildLinks()
        // This has three states: null when n() or its b() is absent, and otherwise true only for
        // AdSettings.ICON.
        val shouldShowADInLayer1Icon = settings.n()?.b()?.let { it == AdSettings.ICON }
        val cmpId = settings.t().c()
        return ConsentItem(
            footerText.orEmpty(),
            title,
            description,
            links,
            imagePosition,
            linkInfo,
            null,
            null,
            shouldShowADInLayer1Icon,
            cmpId
        )
    }

    fun buildConsentState(): ConsentLinks {
        // A Label is made only when l() is false; otherwise the secondary link is null.
        val timestamp = if (!settings.f()!!.l()) Label(settings.f()!!.j()) else null
        val connectionSettings = ConnectionSettings(settings.m())
        // Both events take their theme from translations.source, and the bundle derives both items
        // and notes from these two events.
        val bundle = ServiceBundle(
            okButton = ConsentEvent(
                name = settings.f()!!.d(),
                settings = ConsentSettings3.OK,
                details = translations.source.okButtonTheme(),
            ),
            manageSettingsButton = ConsentEvent(
                name = settings.f()!!.c(),
                settings = ConsentSettings3.MANAGE_SETTINGS,
                details = translations.source.manageSettingsButtonTheme(),
            ),
        )
        return ConsentLinks(
            primaryLink = LinkMapper.combineName(connectionSettings),
            secondaryLink = timestamp,
            active = ccpaActive,
            items = bundle.buildPrimaryList(),
            notes = bundle.buildSecondaryList(),
        )
    }

    /**
     * Each call rebuilds both parts from settings. themeStyle falls back to
     * SheetConfig.defaultThemeStyle() when settings.f() or its g() is null.
     */
    fun build(): SheetConfig = SheetConfig(
        themeStyle = settings.f()?.g() ?: SheetConfig.defaultThemeStyle(),
        message = buildFirstLayer(),
        consentLinks = buildConsentState(),
        infoLinksBottom = CollectionUtils.emptyList(),
    )

    // Links that report themselves as empty are left out.
    fun buildLinks(): List<InfoLink> = CollectionUtils.listOf(
        InfoLink.createLink(
            settings.t().T(),
            settings.w(),
            BridgeRequest.PRIVACY_POLICY_LINK
        ),
        InfoLink.createLink(settings.t().B(), settings.r(), BridgeRequest.IMPRINT_LINK),
    ).filterNot { it.isEmpty() }

    companion object {
        /**
         * This position is used when settings.n() or its d() is null.
         */
        private val DEFAULT_POSITION = ContentImage.LEFT
    }
}
