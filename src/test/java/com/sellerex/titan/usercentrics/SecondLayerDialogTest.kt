/*
 * Drives the consent dialog from the first layer into the second and checks tabs, cards, footer
 * buttons, switches and the consent the engine receives. Each test starts its own ConsentServer,
 * sets labels, starts GameApp and UsercentricsSDK, and waits for UsercentricsApi's controller.
 * openSecondLayer then sets TCF on the server, initialises the API, opens the dialog and follows
 * More or the Settings link. Helpers walk the view tree, find a service's card through its
 * SectionAdapter, tap views at their position, and await conditions while idling the main looper.
 */
package com.sellerex.titan.usercentrics

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.consent.sections.SectionAdapter
import app.dialog.ConsentLayout
import app.consent4.UsercentricsApi
import com.sellerex.titan.EngineLog
import com.sellerex.titan.GameApp
import com.sellerex.titan.ManifestProviders
import com.sellerex.titan.consent.ConsentServer
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.components.cards.UCCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The dialog's second layer, from the engine's showDialog on the started GameApp against the
 * stand-in consent server: "more" opens it with categories, services and the served accept text,
 * a tap on a card's switch moves one service and "save" reports that choice through gotConsent; an
 * opened service shows its history;
 * with TCF on, a service's storage information opens the storage disclosure dialog with its stored items.
 */
@RunWith(RobolectricTestRunner::class)
class SecondLayerDialogTest {

    private lateinit var server: ConsentServer
    private lateinit var app: GameApp
    private lateinit var sdk: UsercentricsSDK
    private val options = UsercentricsOptions()

    @Before
    fun start() {
        // Made here rather than at construction, so each test gets a server that stop closes after
        // it.
        server = ConsentServer.start(0)
        server.setLabel("label_b", "Accept all")
        server.setLabel("label_d", "Deny all")
        server.setLabel("label_e", "More")
        server.setLabel("label_f", "Save")
        server.setLabel("label_q", "History")
        // label_q titles the history section and label_m0 is the text of a default-granted
        // decision, both checked in the history test.
        server.setLabel("label_m0", "Granted by default")
        app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        ManifestProviders.install()
        sdk = AppInitializer.getInstance(app).initializeComponent(UsercentricsInitializer::class.java)
        // Reading controller may throw or give null before setup ends; either counts as not ready.
        await { runCatching { UsercentricsApi.controller != null }.getOrDefault(false) }
        options.r(30000L)
        options.t(30000L)
        options.s(ConsentServer.RULESET_ID)
        // Options are only prepared here; openSecondLayer applies them after setting TCF, so the
        // served settings match the mode.
        options.domains = server.domains()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun moreShowsCategoriesAndServicesAndSaveReportsTheToggledService() {
        val layer = openSecondLayer()
        // pages(layer)[0] is the categories list and [1] the services list.
        assertEquals(listOf("Categories", "Services"), texts(layer.findViewById(R.id.ucHeaderTabLayout)))
        assertEquals(listOf("Essential", "Functional", "Marketing"), views<UCCard>(pages(layer)[0]).map { texts(it).first() })
        assertEquals(3, views<UCCard>(pages(layer)[1]).size)
        assertEquals(listOf("Deny all", "Accept all", "Save"), texts(layer.findViewById(R.id.ucFooterButtonsContainer)))

        val stats = card(layer, "titan-stats")
        val toggle = views<UCToggle>(stats).first()
        // A zero size would put the tap's centre off the switch, so the size is checked first.
        assertTrue("switch is " + toggle.width + "x" + toggle.height, toggle.width > 0 && toggle.height > 0)
        // After the tap the stats switch is on, and Save then reports it.
        tap(stats, toggle)
        assertTrue(toggle.isChecked)
        views<Button>(layer).first { it.text == "Save" }.performClick()
        await { EngineLog.calls("UsercentricsSDK.gotConsent").isNotEmpty() }

        // Save closes the dialog, so both popup calls are logged.
        assertEquals(listOf("UsercentricsSDK.popupShowing()", "UsercentricsSDK.popupClosed()"), EngineLog.calls("UsercentricsSDK.popup"))
        val consents = EngineLog.calls("UsercentricsSDK.gotConsent").single()
        assertTrue(consents.contains("{\"templateId\":\"titan-core\",\"status\":true,\"version\":\"1.0.0\"}"))
        assertTrue(consents.contains("{\"templateId\":\"titan-stats\",\"status\":true,\"version\":\"1.2.0\"}"))
        // Core is granted, stats granted through the tap, and ads left denied.
        assertTrue(consents.contains("{\"templateId\":\"titan-ads\",\"status\":false,\"version\":\"2.1.0\"}"))
    }

    @Test
    fun openedServiceShowsItsHistoryTable() {
        val core = card(openSecondLayer(), "titan-core")
        (views<UCToggle>(core).first().parent as View).performClick()

        // Clicking the switch's parent opens the card, which then holds one history table.
        val table = views<TableLayout>(core).single()
        // The table's grandparent holds the section title first.
        assertEquals("History", texts(table.parent.parent as View).first())
        // Row 1, after the header, shows the default decision's text.
        assertEquals("Granted by default", texts(table.getChildAt(1)).first())
    }

    @Test
    fun tcfServiceStorageInformationOpensTheDisclosureDialog() {
        // With TCF on, the Settings link, found by this label, is what opens the second layer.
        server.setLabel("label_E", "Settings")
        val layer = openSecondLayer(tcf = true)
        val core = views<UCCard>(pages(layer)[1]).first { texts(it).first() == "Titan Core" }
        // The last clickable text on the Titan Core card is its storage information link.
        views<TextView>(core).last { it.hasOnClickListeners() }.performClick()

        // A new dialog is showing once the latest dialog's window differs from the layer's.
        await { ShadowDialog.getLatestDialog().window!!.decorView !== layer }
        val disclosure = views<ConsentLayout>(ShadowDialog.getLatestDialog().window!!.decorView).single()
        // Stored items load after the dialog opens, so the wait retries until an item text
        // appears.
        await { texts(disclosure).any { it.contains("titan-core_id") } }
    }

    /** showDialog as the engine calls it (the SDK set up with the server's settings, TCF on or off), then "more" on the first layer (its settings link in TCF). */
    private fun openSecondLayer(tcf: Boolean = false): View {
        server.setTcf(tcf)
        UsercentricsApi.initialize(app, options)
        // Marks after initialisation so that only the dialog's calls are asserted.
        EngineLog.mark()
        sdk.showDialog(app, 0)
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The wait for More applies in both modes, since the first layer shows that button with
        // TCF on too.
        await { views<Button>(dialog).any { it.text == "More" } }
        val more = if (tcf) views<TextView>(dialog).first { it.text.toString() == "Settings" } else views<Button>(dialog).first { it.text == "More" }
        more.performClick()
        // Two RecyclerViews, for categories and services, mean the second layer is built.
        await { pages(dialog).size == 2 }
        return dialog
    }

    /** A finger's tap on the middle of the view, given to the card that holds it as the window would. */
    private fun tap(card: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { card.getLocationInWindow(it) }
        // Example: a switch at window x 500, 40 wide, in a card at window x 20 gives x = 500 − 20
        // + 20 = 500 in card coordinates.
        val x = (at[0] - origin[0] + view.width / 2).toFloat()
        val y = (at[1] - origin[1] + view.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one time and one spot, and each event is recycled after dispatch.
            MotionEvent.obtain(time, time, action, x, y, 0).also { card.dispatchTouchEvent(it) }.recycle()
        }
        // Runs the click work the touch posted, so the switch state is current on return.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pages(layer: View) = views<RecyclerView>(layer)

    /** The card of the service with the given id on the services page. */
    private fun card(layer: View, serviceId: String): UCCard {
        val page = pages(layer)[1]
        // The adapter's section index picks the card among the UCCards on the page, which holds
        // only while cards sit in adapter order.
        return views<UCCard>(page)[(page.adapter as SectionAdapter).searchIndexOfSection(serviceId)]
    }

    private fun texts(view: View): List<String> =
        views<TextView>(view).map { it.text.toString() }.filter { it.isNotEmpty() }

    /**
     * The reified type lets filterIsInstance keep only views of T.
     */
    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * Pre-order: the view, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            // Fails after 15 seconds; each round idles the looper, sleeps 20 ms and idles again.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
