/*
 * Builds the whole first layer once in its constructor from a SettingsView, adding children top to
 * bottom in call order, so moving a call moves that part on screen. The upper parts go straight
 * into this vertical layout. The texts, links, toggle and cards go into an inner column wrapped in
 * a ScrollView. The button rows and powered-by line are added after the scroll view, so they sit
 * below the scrolling part.
 */
package app.text2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import ui.firstlayer.HeaderViews
import ui.firstlayer.LinksViews
import ui.firstlayer.PoweredByViews
import ui.firstlayer.TitleViews
import ui.firstlayer.addButtonRows
import ui.firstlayer.addDenyButton
import ui.firstlayer.addItemList
import ui.firstlayer.addLayerTextViews
import ui.firstlayer.addServiceRow
import ui.firstlayer.addToggleRow

/**
 * The first layer: the close icon and the "more" link when the settings have them, the logo, the
 * title, the message with its links, the details toggle and cards in a scrolling part, then the
 * button rows and the powered-by line.
 */
class FirstLayerView(
    context: Context,
    private val font: TextFont,
    cornerRadius: Float,
    private val settings: SettingsView
) : LinearLayoutCompat(context) {

    init {
        orientation = VERTICAL
        background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(font.family.elevation)
        }
        // When the SettingsView is ConsentLayerController, this is true only when the message's
        // enabled flag is true.
        if (settings.isLoading) {
            addDenyButton(this, font, settings)
        }
        if (settings.language != null) {
            addServiceRow(this, font, settings)
        }
        HeaderViews.addHeader(this, 0f, settings)
        TitleViews.addTitle(this, font, settings.title)

        val content = LinearLayoutCompat(context).apply { orientation = VERTICAL }
        addLayerTextViews(content, font, settings)
        LinksViews.addLinks(content, font, settings)
        addToggleRow(content, font, settings)
        val cardMargin = resources.getDimensionPixelOffset(R.dimen.ucCardVerticalMargin)
        // The item list's two-argument callback is a no-op, so presses on its cards are not acted
        // on from here.
        addItemList(content, cardMargin, font, settings) { _, _ -> }
        val scroll = ScrollView(context).apply {
            addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Height 0 with weight 1 gives the scroll view whatever height is left after the other
        // rows, so the buttons added next stay on screen however long the content is.
        addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        addButtonRows(this, settings)
        PoweredByViews.addPoweredBy(this, font, settings)
    }
}
