package com.sellerex.titan.usercentrics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.consent.settings.ConsentConfigBuilder
import app.consent.ui.PredefinedUiHandler
import app.consent14.ConsentLayer
import app.consent4.AdLoadError
import app.date.CalendarDate
import app.binding.NamedBinding
import app.consent4.BannerController
import app.consent4.BridgeRequest
import app.consent4.Kind
import app.consent4.SdkBridge
import app.consent4.SourceHolder
import app.groups.ListGroup
import app.markers.TernaryOperation
import app.model.AdTracker
import app.model.ConsentAction
import app.model.ScheduledItem
import app.model.BannerTheme
import app.model.Connection
import app.model.Connection2
import app.model.KeyValue
import app.model.PlatformType
import app.model.Priority
import app.model.Record4
import app.model.SelectionState
import app.model.ServiceConfig
import app.model.ServiceFilter
import app.model.SessionConfig
import app.model.SettingsBundle
import app.model.StringTriple
import app.model.TextStyle
import app.session.Binding
import app.session.Descriptor
import app.state.Dependencies
import app.transition.AdListener
import app.transition.BooleanIntPair
import app.typeface.SpacingScale
import app.typeface.TextFont
import app.typeface.ThemeStyle
import com.sellerex.titan.GameApp
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.components.cards.UCCard
import com.usercentrics.sdk.v2.settings.data.SecondLayer
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import config.ConsentMode
import consent4.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The second layer as the banner controller opens it on "more" (the SDK core that gets there from
 * showDialog doesn't build yet): built by the layer builder from the settings and services, shown
 * in the banner's dialog; a toggle moves one service and "save" hands that choice to the SDK
 * through PredefinedUiHandler; an opened service shows its history table.
 */
@RunWith(RobolectricTestRunner::class)
class SecondLayerTest {

    private val bridge = RecordingBridge()
    private var choice: AdLoadError? = null

    @Test
    fun showsCategoriesAndServicesAndSaveReportsTheToggledService() {
        val layer = show()

        assertEquals(listOf("Categories", "Services"), texts(layer.findViewById(R.id.ucHeaderTabLayout)))
        assertEquals(listOf(listOf("Essential", "Marketing"), listOf("Core", "Ads")),
            views<RecyclerView>(layer).map { page -> views<UCCard>(page).map { texts(it).first() } })
        views<UCToggle>(card(layer, 1, "Ads")).first().performClick()
        views<Button>(layer).first { it.text == "Save" }.performClick()

        assertEquals(listOf(UserDecision("ads", true), UserDecision("core", true)), bridge.decisions)
        assertEquals(BridgeRequest.SAVE_SECOND_LAYER, bridge.request)
        assertEquals(setOf("ads" to true, "core" to true), choice!!.adUnits.map { it.c() to it.b() }.toSet())
    }

    @Test
    fun openedServiceShowsItsHistoryTable() {
        val core = card(show(), 1, "Core")
        (views<UCToggle>(core).first().parent as View).performClick()

        val table = views<TableLayout>(core).single()
        assertEquals(listOf("History", "Decision", "Date", "Essential change", CalendarDate(0L).format2()),
            texts(table.parent.parent as View))
    }

    /** Opens the second layer through the banner controller, as the banner does on "more". */
    private fun show(): View {
        val app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        val theme = TextFont(
            ThemeStyle(0xff303030.toInt(), 0xffe0e0e0.toInt(), 0xff595959.toInt(), 0xff0045a5.toInt(),
                null, null, null, null, 0x80000000.toInt(), 0xffffffff.toInt()),
            Priority("", 14),
            SpacingScale.createScale(14f)
        )
        val settings = UsercentricsSettings(
            labels = UsercentricsLabels(label_b = "Accept all", label_d = "Deny all", label_f = "Save", label_m0 = "Essential change"),
            secondLayer = SecondLayer(tabsCategoriesLabel = "Categories", tabsServicesLabel = "Services")
        )
        val categories = listOf(
            UsercentricsCategory("essential", "Essential", isEssential = true),
            UsercentricsCategory("marketing", "Marketing")
        )
        val history = listOf(ScheduledItem(ConsentAction.ESSENTIAL_CHANGE, true, ServiceFilter.IMPLICIT, "", 0L))
        val services = listOf(
            ServiceConfig(id = "core", language = "Core", dpsDisabledSlugs = "essential", isEssential = true,
                status = SelectionState(history, true)),
            ServiceConfig(id = "ads", language = "Ads", dpsDisabledSlugs = "marketing",
                status = SelectionState(emptyList(), false))
        )
        val state = ConsentConfigBuilder(settings, connection(), dependencies(), LegalBasisLocalization(), "ctrl",
            categories, services).buildState()
        val listener = object : AdListener {
            override fun onEvent(event: BooleanIntPair) {}
            override fun onMessage(s: String?) {}
            override fun onFailed(error: AdLoadError) { choice = error }
        }
        val actions = Descriptor(NamedBinding("ctrl", ConsentMode.DEFAULT, state),
            PredefinedUiHandler(bridge, ConsentMode.DEFAULT, "ctrl"),
            SourceHolder(object : TernaryOperation { override fun apply(a: Any?, b: Any?, c: Any?) = null }))
        BannerController(app, theme, null, null, false, listener, actions).showSecondLayer(null)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** The card of the given title on the given tab's page. */
    private fun card(layer: View, page: Int, title: String): UCCard =
        views<UCCard>(views<RecyclerView>(layer)[page]).first { texts(it).first() == title }

    private fun connection(): Connection {
        val style = TextStyle("", "", 14)
        return Connection(
            BannerTheme(UsercentricsShadedColor("#303030", "#595959", "#e0e0e0", "#ffffff"), style, style, style, style, style,
                Connection2("", "", "", "", "", ""), "", "", "", "", "", 1.0, ""),
            Priority("", 14), null, 0
        )
    }

    private fun dependencies(): Dependencies {
        val pair = KeyValue("", "")
        return Dependencies(
            SettingsBundle("Decision", "", "", "", "", "", "", "Date"),
            SessionConfig(pair, StringTriple("", "", ""), pair, "", "History", pair, pair, "", "", pair, Record4("", "", "", "")),
            AdTracker()
        )
    }

    private fun texts(view: View): List<String> =
        views<TextView>(view).map { it.text.toString() }.filter { it.isNotEmpty() }

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /** The SDK's side of the dialog: keeps the choice the dialog hands over. */
    private class RecordingBridge : SdkBridge() {
        var decisions: List<UserDecision>? = null
        var request: BridgeRequest? = null

        override fun filterServicesBy(services: List<UserDecision>, filter: ServiceFilter): List<UsercentricsServiceConsent> {
            decisions = services.sortedBy { it.serviceId }
            return services.map { UsercentricsServiceConsent(it.serviceId, it.consent, emptyList(), filter, "", "1", false) }
        }
        override fun updateSettings(request: BridgeRequest) { this.request = request }
        override fun getABTestingVariant() = TODO()
        override fun getAdditionalConsentModeData() = TODO()
        override fun getControllerId() = TODO()
        override fun getTCFData(callback: Function1<in com.usercentrics.sdk.services.tcf.interfaces.TCFData, Unit>) = TODO()
        override fun getCCPAData() = TODO()
        override fun setABTestingVariant(variant: String) = TODO()
        override fun shouldCollectConsent() = TODO()
        override fun fetchWithCallback(endpoint: String, onSuccess: Function0<Unit>, onFailure: Function1<in app.error.WrappedException, Unit>) = TODO()
        override fun getActiveServices(filter: ServiceFilter) = TODO()
        override fun getAllServices() = TODO()
        override fun getCategoryServices(category: ConsentLayer, filter: ServiceFilter) = TODO()
        override fun getConsentedServices(includeActive: Boolean, filter: ServiceFilter) = TODO()
        override fun getEntityServices(entity: ConsentLayer, filter: ServiceFilter) = TODO()
        override fun getInactiveServices(filter: ServiceFilter) = TODO()
        override fun getReadyStatus() = TODO()
        override fun getServicesForCategory(category: ListGroup, entity: ConsentLayer, services: List<UserDecision>, filter: ServiceFilter) = TODO()
        override suspend fun loadSettings(applyDirty: Boolean): Result<Unit> = TODO()
        override fun registerListeners(onServicesChanged: Function1<in com.usercentrics.sdk.UsercentricsReadyStatus, Unit>, onLayerChanged: Function1<in app.error.WrappedException, Unit>) = TODO()
        override fun sendRequest(endpoint: String, platform: PlatformType, onFailure: Function1<in Binding, Unit>) = TODO()
    }
}
