/*
 * Adapts the first-layer part of the loaded sheet config to SettingsView. The getters give the
 * views the message's texts, its links and the button rows. The press handlers send URL links to
 * the listener's onMessage, and every other link or link action to applyTheme. applyTheme is where
 * a choice leaves the layer: accept, deny and save call the session's actions for the first layer
 * and pass the mapped response to the AdListener. "More" only raises the second-layer flag and
 * signals onEvent.
 */
package app.text2

import app.consent.ui.ConsentUiActions
import app.consent14.ConsentLayer
import app.consent4.AdState
import app.consent4.ConsentSource
import app.consent4.DisplayMode
import app.consent4.Kind
import app.consent4.ResponseMapper
import app.consent4.SdkSettings
import app.model.AdTracker
import app.model.ConsentLabels
import app.model.InfoLink
import app.model.LinkAction
import app.model.LinkKind
import app.model.SheetConfig
import app.transition.AdListener
import app.transition.BooleanIntPair
import app.typeface.TextFont
import com.usercentrics.sdk.ui.components.c_2
import com.usercentrics.sdk.ui.components.d_2
import consent4.ServiceRegistryContract

/**
 * The first layer's view model: its texts, links and buttons from the settings' first layer, and
 * what each press does (a choice goes to the session's actions and its response to the callback;
 * "more" asks for the second layer; a link opens its address).
 */
internal class ConsentLayerController(
    private val displayMode: DisplayMode,
    private val loadedState: SheetConfig,
    private val sessionActions: ConsentUiActions,
    private val sourceSections: ConsentLabels?,
    private val config: TextFont,
    private val firstLayerSettings: SdkSettings?,
    private val consentStatusDescriptor: ConsentSource?,
    private val layoutType: Kind,
    private val callback: AdListener,
    private val viewState: ServiceRegistryContract,
    private val isTablet: Boolean,
    private val instrumentation: AdTracker?,
    private val statusBarColor: Int?,
) : SettingsView {

    private val message = loadedState.message
    private val buttons = loadedState.consentLinks
    private var expanded = false
    /**
     * Set to true only in the MORE branch of applyTheme and never reset in this class, so
     * isSecondLayerOpen stays true once "more" has been pressed.
     */
    private var secondLayerOpen = false

    /**
     * Only the content description is filled; the other six TextStyle fields stay null.
     */
    override fun getTheme(): TextStyle =
        TextStyle(message.contentDescription, null, null, null, null, null, null)

    /** The details toggle shows only on a tablet, off at first. */
    override fun getStyle(): FontKey? = message.label?.takeIf { isTablet }?.let { FontKey(it, false) }

    override fun getLanguage(): String? = message.summary

    override fun setCallback(callback: InfoLink) {
        // A URL link opens its address through the listener; every other link kind counts as
        // pressing "more".
        when (callback.kind) {
            LinkKind.URL -> this.callback.onMessage(callback.url)
            else -> applyTheme(d_2.MORE)
        }
    }

    override fun setListener(listener: LinkAction) {
        // Any other LinkAction is ignored, so a new action does nothing until it gets a branch
        // here.
        when (listener) {
            LinkAction.ACCEPT_ALL_LINK -> applyTheme(d_2.ACCEPT_ALL)
            LinkAction.DENY_ALL_LINK -> applyTheme(d_2.DENY_ALL)
            LinkAction.SHOW_SECOND_LAYER -> applyTheme(d_2.MORE)
            else -> Unit
        }
    }

    override fun getSettings(): AdTracker? = instrumentation

    override fun setFirstLayerVisible(visible: Boolean) {
        expanded = visible
    }

    override fun getImprintLink(): String? = buttons.primaryLink?.text

    override fun getPrivacyLink(): String? = null

    /** Links of the first layer; none when the layout keeps them off it. */
    override fun getCategories(): List<InfoLink>? =
        message.items.filterIsInstance<InfoLink>().takeUnless { layoutType == Kind.HIDDEN }

    override fun getServices(): List<*>? = null

    override fun getLinks(): List<List<c_2>> =
        c_2.c(buttons.secondaryLink != null, firstLayerSettings?.buttonLayout, buttons.items, config, sourceSections)

    override fun getTitle(): TextStyle = TextStyle(message.title, null, null, null, null, null, null)

    /**
     * With no ConsentSource this gives Empty, not a Loaded state wrapping nothing.
     */
    override fun getSession(): AdState =
        consentStatusDescriptor?.let { AdState.Loaded(it) } ?: AdState.Empty

    /**
     * message.enabled is nullable, and both null and false give false. True makes FirstLayerView
     * add its deny button.
     */
    override fun isLoading(): Boolean = message.enabled == true

    override fun isSecondLayerOpen(): Boolean = secondLayerOpen

    override fun refresh() {
        expanded = true
    }

    override fun getStatusBarColor(): Int? = statusBarColor

    override fun applyTheme(theme: d_2) {
        // The when is used as an expression, so it must list every d_2 constant. MORE returns from
        // inside it, which keeps it from reaching onFailed.
        val response = when (theme) {
            d_2.ACCEPT_ALL -> sessionActions.acceptAll(ConsentLayer.FIRST_LAYER)
            d_2.DENY_ALL -> sessionActions.denyAll(ConsentLayer.FIRST_LAYER)
            // SAVE and OK both save the current toggles, read from viewState's snapshot at the
            // moment of the press.
            d_2.SAVE, d_2.OK -> sessionActions.saveSelection(ConsentLayer.FIRST_LAYER, viewState.getSnapshot())
            d_2.MORE -> {
                secondLayerOpen = true
                callback.onEvent(BooleanIntPair(null, null))
                return
            }
        }
        // Accept, deny and save all end here, reporting through onFailed with the response mapped
        // by ResponseMapper.
        callback.onFailed(ResponseMapper.map(response))
    }
}
