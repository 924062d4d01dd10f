/*
 * Builds ConsentLayout from a theme and a presenter whose show passes two stored items straight to
 * the positive action, then walks the view tree to check which texts appear and in what order. The
 * texts are collected right after the constructor returns, so the test expects the item cards to
 * exist by then. Clicking the layout's first child must reach onDismiss once.
 */
package com.sellerex.titan.usercentrics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ConsentLayout
import app.dialog.DialogPresenter2
import app.model.NamedList
import app.model.Priority
import app.typeface.SpacingScale
import app.typeface.TextFont
import app.typeface.ThemeStyle
import com.sellerex.titan.GameApp
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The storage disclosure dialog's view with a presenter that hands over a service's stored items
 * (showDialog opens the dialog in TCF mode with the server's disclosures, see SecondLayerDialogTest).
 */
@RunWith(RobolectricTestRunner::class)
class StorageDisclosureTest {

    @Test
    fun showsTheTextsAndOneCardPerStoredItemAndCloses() {
        val app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        // These colour literals exceed Int's range, so Kotlin types them as Long, and toInt()
        // keeps their 32 ARGB bits.
        val theme = TextFont(
            ThemeStyle(0xff303030.toInt(), 0xffe0e0e0.toInt(), 0xff595959.toInt(), 0xff0045a5.toInt(),
                null, null, null, null, 0x80000000.toInt(), 0xffffffff.toInt()),
            Priority("", 14),
            SpacingScale.createScale(14f)
        )
        var dismissed = 0
        val presenter = object : DialogPresenter2 {
            override val title = "Stored information"
            override val message = "This service stores:"
            override val positiveText = ""
            override val negativeText = "Not available"
            override fun onDismiss() { dismissed++ }
            // negativeAction is never called, so only the path with stored items is covered; "Not
            // available" is not among the expected texts.
            override fun show(positiveAction: (Collection<NamedList>) -> Unit, negativeAction: () -> Unit) {
                positiveAction(listOf(
                    NamedList("session_id", listOf("Type: cookie", "Duration: 1 day")),
                    NamedList("prefs", listOf("Type: local storage"))
                ))
            }
        }

        val layout = ConsentLayout(app, theme, presenter)

        val texts = mutableListOf<String>()
        // Pre-order walk: a view's own text is added before its children's, so the list follows
        // the tree order.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(layout)
        assertEquals(listOf("Stored information", "This service stores:", "session_id", "prefs"),
            texts.filter { it.isNotEmpty() && !it.startsWith("Type") && !it.startsWith("Duration") })
        val firstCard = texts.first { it.startsWith("Type: cookie") }
        // Both details must sit in one TextView in this order: as separate views,
        // indexOf("Duration: 1 day") would be -1 and the check would fail.
        assertTrue(firstCard.indexOf("Type: cookie") < firstCard.indexOf("Duration: 1 day"))

        (layout.getChildAt(0) as UCImageView).performClick()
        // The cast requires child 0 to be a UCImageView, and one click must give exactly one
        // dismissal.
        assertEquals(1, dismissed)
    }
}
