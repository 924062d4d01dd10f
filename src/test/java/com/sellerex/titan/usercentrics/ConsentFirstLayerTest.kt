/*
 * Opens the consent dialog's first layer through UsercentricsSDK.showDialog, against a
 * ConsentServer whose labels supply the title and button texts. It checks the views and the engine
 * calls that EngineLog records. Setup starts GameApp, initialises UsercentricsSDK through AndroidX
 * Startup and waits for UsercentricsApi's controller. It then initialises the API with options
 * aimed at the server and waits for its ready callback. Each dialog test clicks one button and
 * lets time pass through idle and await, so that work posted back to the main thread gets run. The
 * last test builds a header directly, with no dialog.
 */
package com.sellerex.titan.usercentrics

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.startup.AppInitializer
import app.consent4.UsercentricsApi
import app.text2.FirstLayerView
import com.sellerex.titan.EngineLog
import com.sellerex.titan.GameApp
import com.sellerex.titan.ManifestProviders
import com.sellerex.titan.consent.ConsentServer
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.ui.components.UCButton
import data.model.CompactLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.firstlayer.HeaderViews
import java.io.FileOutputStream

/**
 * The consent dialog's first layer, opened from the started GameApp through showDialog as the
 * engine calls it, with the settings of the stand-in consent server.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentFirstLayerTest {

    /**
     * One server per test instance, since JUnit makes a new instance for each test; stop closes it
     * after the test.
     */
    private val server = ConsentServer.start(0)
    private lateinit var app: GameApp
    private lateinit var sdk: UsercentricsSDK

    @Before
    fun start() {
        // Labels are set before anything loads, so the served settings already carry these texts.
        server.setLabel("label_u", TITLE)
        server.setLabel("label_b", ACCEPT)
        server.setLabel("label_d", DENY)
        server.setLabel("label_e", MORE)
        app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        ManifestProviders.install()
        sdk = AppInitializer.getInstance(app).initializeComponent(UsercentricsInitializer::class.java)
        // Reading controller throws until the initializer's work is done, so the wait retries
        // until the read succeeds.
        await { runCatching { UsercentricsApi.controller }.isSuccess }
        // The app's own options, pointed at the stand-in server through the custom domains.
        val options = UsercentricsOptions()
        options.r(30000L)
        options.t(30000L)
        options.s(ConsentServer.RULESET_ID)
        options.q(true)
        // Pointing the domains at the server sends the settings requests to it.
        options.domains = server.domains()
        UsercentricsApi.initialize(app, options)
        var ready = false
        // The first callback flags readiness, and the wait below keeps idling until it fires.
        UsercentricsApi.registerCallbacks({ ready = true }, {})
        await { ready }
        // Marking here keeps setup's engine calls out of each test's assertions.
        EngineLog.mark()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun firstLayerShowsTheSettingsTitleTextAndButtons() {
        val dialog = showDialog(0)
        val root = dialog.window!!.decorView
        // Depth-first order puts the title first once empty texts are dropped.
        val texts = texts(root).filter { it.isNotEmpty() }
        assertEquals(texts.toString(), TITLE, texts.first())
        assertTrue(texts.toString(), texts.contains("We use cookies and similar technologies."))
        assertEquals(listOf(ACCEPT, DENY, MORE).sorted(), buttons(root).map { it.text.toString() }.sorted())
        // Showing the dialog reports popupShowing and nothing else.
        assertEquals(listOf("UsercentricsSDK.popupShowing()"), EngineLog.calls("UsercentricsSDK."))
        screenshot(root, "target/consent-first-layer.png")
    }

    @Test
    fun acceptAllClosesTheDialogAndGrantsEveryService() {
        // The dialog tests use layout codes 0 to 3, one code each, so every button arrangement is
        // opened once.
        val dialog = showDialog(1)
        buttons(dialog.window!!.decorView).first { it.text == ACCEPT }.performClick()
        idle(100)
        assertFalse(dialog.isShowing)
        // Accept all grants all three services; the list is asserted in the order ads, core,
        // stats.
        assertEquals(listOf("UsercentricsSDK.popupShowing()", "UsercentricsSDK.popupClosed()",
            "UsercentricsSDK.gotConsent([" + consent("titan-ads", true, "2.1.0") + "," +
                consent("titan-core", true, "1.0.0") + "," + consent("titan-stats", true, "1.2.0") + "])"),
            EngineLog.calls("UsercentricsSDK."))
    }

    @Test
    fun denyAllClosesTheDialogAndDeniesEveryServiceButTheEssentialOne() {
        val dialog = showDialog(2)
        buttons(dialog.window!!.decorView).first { it.text == DENY }.performClick()
        idle(100)
        assertFalse(dialog.isShowing)
        // Deny all denies ads and stats, while titan-core stays granted.
        assertEquals(listOf("UsercentricsSDK.popupShowing()", "UsercentricsSDK.popupClosed()",
            "UsercentricsSDK.gotConsent([" + consent("titan-ads", false, "2.1.0") + "," +
                consent("titan-core", true, "1.0.0") + "," + consent("titan-stats", false, "1.2.0") + "])"),
            EngineLog.calls("UsercentricsSDK."))
    }

    @Test
    fun moreOpensTheSecondLayerInTheSameDialog() {
        val dialog = showDialog(3)
        buttons(dialog.window!!.decorView).first { it.text == MORE }.performClick()
        // A longer idle gives the second layer time to replace the first.
        idle(200)
        assertTrue(dialog.isShowing)
        assertTrue(views(dialog.window!!.decorView).any { it is CompactLayerView })
        assertFalse(views(dialog.window!!.decorView).any { it is FirstLayerView })
        // The dialog stays open, so no popupClosed or gotConsent is logged.
        assertEquals(listOf("UsercentricsSDK.popupShowing()"), EngineLog.calls("UsercentricsSDK."))
    }

    @Test
    fun headerWithoutLogoReservesTheRequestedLogoHeight() {
        val header = LinearLayoutCompat(app)
        // The header gets a size first, so addHeader works on a laid-out parent.
        header.layout(0, 0, 320, 470)
        HeaderViews.addHeader(header, 40f, null)
        // The logo-less header's first child is 40 dp tall in pixels: at density 1 that is 40, at
        // density 2 it is 80.
        assertEquals((40 * app.resources.displayMetrics.density).toInt(), header.getChildAt(0).layoutParams.height)
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * One service's entry as gotConsent reports it, with status as a bare JSON boolean.
     */
    private fun consent(id: String, granted: Boolean, version: String) =
        "{\"templateId\":\"$id\",\"status\":$granted,\"version\":\"$version\"}"

    private fun showDialog(layout: Int): Dialog {
        sdk.showDialog(app, layout)
        // Waits until the dialog shows and has its buttons, then idles 400 ms more so layout
        // settles before the tests read it.
        await { ShadowDialog.getLatestDialog()?.isShowing == true && buttons(ShadowDialog.getLatestDialog().window!!.decorView).isNotEmpty() }
        idle(400)
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Only TextViews give text, other leaves add nothing, and groups are walked in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A UCButton is matched before the ViewGroup case, so its own children are not searched.
     */
    private fun buttons(view: View): List<UCButton> = when (view) {
        is UCButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(root: View, path: String) {
        // Measures and lays out at the window's current size so that draw has bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        // createBitmap rejects a zero size, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The PNG goes under target, relative to the working directory; FileOutputStream throws if
        // that folder is missing.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun await(condition: () -> Boolean) {
        // 15-second deadline; on timeout the message lists every logged engine call.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out: " + EngineLog.calls(), System.currentTimeMillis() < end)
            idle(20)
        }
    }

    private fun idle(millis: Long) {
        // Runs what is queued, sleeps so other threads can post their results, then runs those
        // too.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /**
         * Texts the server serves for label_u, label_b, label_d and label_e; the tests find the
         * title and buttons by them.
         */
        const val TITLE = "Your privacy"
        const val ACCEPT = "Accept all"
        const val DENY = "Deny all"
        const val MORE = "More"
    }
}
