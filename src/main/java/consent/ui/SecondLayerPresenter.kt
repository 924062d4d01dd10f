/*
 * Adapts a DisplayItem and a SettingsView to the AdMetadata interface. Display properties are read
 * directly from settings, while state and actions go through the controller. The service list and
 * privacy link are each computed once, on first access, and cached after that.
 */
package consent.ui

import com.usercentrics.sdk.ui.components.d_2
import app.consent4.ConsentSource
import app.consent4.Kind
import app.model.ContentSection
import data.model.SettingsView
import app.model.AdTracker
import consent.ContentImage
import app.model.DisplayItem
import app.model.InfoLink
import app.model.LinkAction
import app.model.LinkKind

class SecondLayerPresenter(
    private val settings: DisplayItem,
    private val layout: Kind,
    private val controller: SettingsView,
) : AdMetadata {
    private val services = lazy {
        // URL entries are left out when only the first layer is shown or the layer is hidden
        val hideUrl =
            layout == Kind.FIRST_LAYER_ONLY || layout == Kind.HIDDEN
        // Keeps only InfoLink items and drops URL-kind links when hideUrl is set. If nothing is
        // left, the result is null rather than an empty list.
        settings.items.filterIsInstance<InfoLink>()
            .filterNotTo(mutableListOf<InfoLink>()) { hideUrl && (it.kind == LinkKind.URL) }
            .takeIf { it.isNotEmpty() }
    }

    override val style: ContentImage
        get() = settings.image

    override val title: String
        get() = settings.title

    override val contentDescription: String
        get() = settings.contentDescription

    override val cookieSettings: ContentSection?
        get() = settings.style

    private val lazyPrivacyLink = lazy {
        // A non-null controller source takes precedence. Otherwise the summary becomes a link, or
        // null when the summary is null or blank.
        controller.consentSource ?: createLink(settings.summary)
    }

    override val privacyInfo: AdTracker
        get() = controller.serviceBundle.tracker

    override val isEnabled: Boolean
        get() = controller.isVisible

    override fun onLinkClicked(linkAction: LinkAction) {
        // Only these three actions map to a theme; every other LinkAction is ignored.
        when (linkAction) {
            LinkAction.ACCEPT_ALL_LINK -> controller.applyTheme(d_2.ACCEPT_ALL)
            LinkAction.DENY_ALL_LINK -> controller.applyTheme(d_2.DENY_ALL)
            LinkAction.SHOW_SECOND_LAYER -> controller.applyTheme(d_2.MORE)
            else -> {}
        }
    }

    override fun saveSettings() {
        controller.refresh()
    }

    override fun setLanguageCode(languageCode: String) {
        controller.setTitle(languageCode)
    }

    override val privacyLink: ConsentSource?
        get() = this.lazyPrivacyLink.value

    override fun getServices(): List<InfoLink>? =
        services.value

    override fun toggleService(link: InfoLink) {
        controller.setListener(link)
    }

    /**
     * A null, empty or whitespace-only url such as "  " gives null instead of a Reference2.
     */
    fun createLink(url: String?): ConsentSource? =
        if (!url.isNullOrBlank()) ConsentSource.Reference2(url) else null
}
