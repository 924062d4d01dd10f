package com.sellerex.titan.usercentrics

import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.CookieCardAdapter
import app.model.NamedList
import app.model.Priority
import app.typeface.SpacingScale
import app.typeface.TextFont
import app.typeface.ThemeStyle
import com.sellerex.titan.GameApp
import com.usercentrics.sdk.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The storage disclosure's cards, one per stored item, as the disclosure dialog's list makes them
 * (the dialog itself and the SDK core that opens it from showDialog don't build yet).
 */
@RunWith(RobolectricTestRunner::class)
class CookieCardTest {

    @Test
    fun eachStoredItemGetsACardWithItsNameAndLinesInOrder() {
        val app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        val theme = TextFont(
            ThemeStyle(0xff303030.toInt(), 0xffe0e0e0.toInt(), 0xff595959.toInt(), 0xff0045a5.toInt(),
                null, null, null, null, 0x80000000.toInt(), 0xffffffff.toInt()),
            Priority("", 14),
            SpacingScale.createScale(14f)
        )
        val adapter = CookieCardAdapter(theme, listOf(
            NamedList("session_id", listOf("Type: cookie", "Duration: 1 day")),
            NamedList("prefs", listOf("Type: local storage"))
        ))
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("session_id", holder.itemView.findViewById<TextView>(R.id.ucCookieCardTitle).text.toString())
        val content = holder.itemView.findViewById<TextView>(R.id.ucCardContent).text.toString()
        assertTrue(content.indexOf("Type: cookie") < content.indexOf("Duration: 1 day"))
        assertTrue(content.indexOf("Type: cookie") >= 0)
    }
}
