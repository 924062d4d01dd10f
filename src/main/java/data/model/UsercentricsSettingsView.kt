/*
 * Turns consent settings into a tabbed second-layer screen and carries out the user's choices on
 * it. setCallback renders at once: buildSettings makes one tab per settings.data entry, two
 * presenters are created with this object as their controller, and all of it is passed to the
 * callback. setTitle reloads settings and language through eventHub and renders again, but only
 * once setCallback has stored a callback. Each button action from applyTheme goes to uiController
 * for the second layer, and the mapped response is reported to eventListener.onFailed.
 */
package data.model

import android.content.Context
import app.consent.layer.ActionItem
import app.consent.ui.ConsentUiActions
import app.consent14.ConsentLayer
import app.consent4.BridgeRequest
import app.consent4.ConsentChoice
import app.consent4.ConsentSource
import app.consent4.Kind
import app.consent4.ResponseMapper
import app.consent4.SourceHolder
import app.consent6.ConsentFactory
import app.consent6.ConsentFactoryWithBasis
import app.consent6.SettingsMapper
import app.consent6.SettingsMapper2
import app.dialog.DialogPresenter
import app.markers.TernaryOperation
import app.model.ConsentGroup
import app.model.InfoLink
import app.model.ItemListHolder
import app.model.LinkKind
import app.model.ParamList
import app.model.Query2
import app.binding.NamedBinding
import app.model.ServiceBundle
import app.model.SheetSection
import app.session.Environment2
import app.transition.AdListener
import app.transition.BooleanIntPair
import app.typeface.TextFont
import app.util.BoxException
import app.util4.ContextUtils
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.ui.components.d_2
import app.ui2.SecondLayerPresenter as SecondLayerPresenter2
import consent.ui.SecondLayerPresenter
import consent4.ConsentService
import consent4.ServiceRegistryContract

internal class UsercentricsSettingsView(
    private val context: Context,
    private val viewState: ServiceRegistryContract,
    private val uiController: ConsentUiActions,
    private val eventHub: SourceHolder<*>,
    private var settings: SheetSection,
    private val settingsId: String,
    private val consent: ConsentChoice?,
    private val overrides: BooleanIntPair?,
    private val consentSource: ConsentSource?,
    private var language: ServiceBundle,
    private val dataSource: TextFont,
    private val isStandalone: Boolean,
    private val eventListener: AdListener,
    private val layoutType: Kind,
    private val statusBarColor: Int?
) : SettingsView {
    override fun getConsentSource() = consentSource

    private val state get() = language

    override fun getServiceBundle() = language

    fun setLanguage(value: ServiceBundle) {
        language = value
    }

    /**
     * Returns false when no consent choice was given.
     */
    override fun isVisible(): Boolean = consent?.enabled ?: false

    override fun isExpanded() = secondLayer

    override fun getStatusBarColor() = statusBarColor

    private var callback: TernaryOperation? = null

    // Renders the layer right away and keeps the callback for later reloads
    override fun setCallback(value: TernaryOperation) {
        showLayer(value)
        callback = value
    }

    private val mapper: ConsentFactory = SettingsMapper()

    private fun sendConsent(group: ConsentGroup) {
        DialogPresenter(dataSource, group).show(context)
    }

    private fun mapService(setting: a_2): ConsentService? {
        return viewState.getOrCreateFromSettings(setting)
    }

    private fun openLink(link: InfoLink) {
        // A null url is sent as an empty string. The link's action then goes to the global flow
        // listener.
        eventListener.onMessage(link.url.orEmpty())
        dispatchEvent(link.action)
    }

    /**
     * This factory builds service entries for ItemListHolder tabs, while mapper builds them for
     * ParamList tabs. Link clicks open the browser, and cookie clicks show a DialogPresenter for
     * the group.
     */
    private val holderFactory: ConsentFactoryWithBasis = SettingsMapper2(
        onLinkClick = { url -> ContextUtils.openUrlInBrowser(context, url) },
        onCookieClick = { link ->
            sendConsent(link)
        }
    )

    override fun setTitle(title: String) {
        // Only the first lambda does anything, because the second one is empty. It replaces
        // settings and language from the loaded binding. If no callback is stored yet, the new
        // data is only used when setCallback later renders.
        eventHub.source.apply(
            title,
            { binding: NamedBinding ->
                settings = binding.handler.secondLayer
                // This must run before showLayer, because showLayer reads labels and icons through
                // state, which is the language.
                setLanguage(binding.handler.language)
                callback?.let(::showLayer)
            },
            {}
        )
    }

    override fun setListener(link: InfoLink) {
        // Only URL links are handled. Every other link kind is ignored.
        when (link.kind) {
            LinkKind.URL -> openLink(link)
            else -> Unit
        }
    }

    /**
     * Starts from the override flag when overrides exist, otherwise from whether the footer is
     * active. setExpanded can change it later, and confirm reads it through isExpanded.
     */
    private var secondLayer = overrides?.flag ?: settings.privacy.active

    /**
     * This does not render again. It only changes what confirm will send.
     */
    override fun setExpanded(value: Boolean) {
        secondLayer = value
    }

    override fun refresh() {
        val response = uiController.close()
        eventListener.onFailed(ResponseMapper.map(response))
    }

    private fun acceptAll() {
        val response = uiController.acceptAll(ConsentLayer.SECOND_LAYER)
        eventListener.onFailed(ResponseMapper.map(response))
    }

    private fun denyAll() {
        val response = uiController.denyAll(ConsentLayer.SECOND_LAYER)
        eventListener.onFailed(ResponseMapper.map(response))
    }

    private fun openSettings() {
        // Copies settingsId to the clipboard, with the confirmation text from the current
        // language's clipboard entry.
        val path = state.clipboard.confirmation
        ContextUtils.copyTextToClipboard(context, settingsId, path)
    }

    private fun confirm() {
        // For example, if overrides.flag is true and setExpanded was never called, OK accepts
        // everything. After setExpanded(false), OK denies everything.
        val response = if (isExpanded()) {
            uiController.acceptAll(ConsentLayer.SECOND_LAYER)
        } else {
            uiController.denyAll(ConsentLayer.SECOND_LAYER)
        }

        eventListener.onFailed(ResponseMapper.map(response))
    }

    private fun saveSettings() {
        val response = uiController.saveSelection(
            ConsentLayer.SECOND_LAYER,
            viewState.getSnapshot()
        )

        eventListener.onFailed(ResponseMapper.map(response))
    }

    override fun applyTheme(action: d_2) {
        // Any other action is ignored.
        when (action) {
            d_2.ACCEPT_ALL -> acceptAll()
            d_2.DENY_ALL -> denyAll()
            d_2.OK -> confirm()
            d_2.SAVE -> saveSettings()
            else -> Unit
        }
    }

    private fun buildSettings(): Preferences {
        // Each data item becomes one tab. The type of its target picks the mapping, and any other
        // target type throws BoxException, which stops showLayer before the callback runs.
        val tabs = settings.data.map { item ->
            val services = when (val target = item.target) {
                is ItemListHolder -> mapServiceGroups(target)
                is ParamList -> mapGroups(target)
                else -> throw BoxException()
            }

            TabInfo(
                title = item.label,
                items = services
            )
        }

        return Preferences(
            selectedTab = overrides?.count ?: 0,
            tabs = tabs
        )
    }

    private fun dispatchEvent(request: BridgeRequest?) {
        // If no listener is set, the request is dropped.
        Environment2.acceptableFlowListener?.onEvent(request)
    }

    private fun showLayer(callback: TernaryOperation) {
        val preferences = buildSettings()
        // Passing this as the controller lets the presenter's actions come back to setListener,
        // setTitle and applyTheme.
        val firstLayerProvider = SecondLayerPresenter(
            settings = settings.settings,
            layout = layoutType,
            controller = this
        )
        // This presenter also gets this object as its consent service, so it can reach setExpanded
        // and isExpanded.
        val secondLayerProvider = SecondLayerPresenter2(
            settings = settings.privacy,
            showAsSubLayer = isStandalone,
            serviceInfo = consent?.buttonLayout,
            categoryMapper = state.labels,
            vendorRepository = dataSource,
            consentService = this
        )

        callback.apply(preferences, firstLayerProvider, secondLayerProvider)
        // Listeners are attached only after the callback has received the new providers, and this
        // happens again on every reload.
        viewState.attachListeners()
    }

    private fun mapGroups(list: ParamList): List<SectionData> {
        return list.items.map { group ->
            val items = group.items.filterIsInstance<a_2>().map { service ->
                val settings = mapService(service)
                mapper.create(service, settings, viewState)
            }
            SectionData(
                title = group.title,
                items = items,
                action = buildLinkInfo(group)
            )
        }
    }

    private fun buildLinkInfo(group: Query2): ActionItem? {
        // A group without extra gets no action item.
        group.extra ?: return null
        val title = group.extra.key
        val value = group.extra.value
        // When the language has no icon, an empty string is used.
        val icon = state.extra.icon.orEmpty()

        // Tapping this item copies settingsId to the clipboard through openSettings.
        return ActionItem(title, value, icon) {
            openSettings()
        }
    }

    private fun mapServiceGroups(holder: ItemListHolder): List<SectionData> {
        // Only Query2 entries become sections, so other item types in the holder are dropped.
        // Unlike mapGroups, the factory here also gets the current language.
        return holder.items.filterIsInstance<Query2>().map { group ->
            val items = group.items.filterIsInstance<a_2>().map { service ->
                val settings = mapService(service)
                holderFactory.create(service, settings, viewState, state)
            }

            SectionData(
                title = group.title,
                items = items,
                action = buildLinkInfo(group)
            )
        }
    }

    companion object
}
