/*
 * Builds the whole dialog once, in the constructor, by appending views in order: the close icon,
 * the title and message texts, the card list, and last whatever the presenter's show callback
 * adds. The presenter supplies the texts, hears the close tap, and through show either gives the
 * list an adapter or has the negative text appended below the list; addText is the shared helper
 * for every text view.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import consent.ui.icons.ConsentIcons

/**
 * The storage disclosure dialog's view: a close icon, the presenter's title and message, then one
 * card per stored item once the presenter hands them over, or its negative text when it can't.
 */
internal class ConsentLayout(
    context: Context,
    private val font: TextFont,
    private val presenter: DialogPresenter2
) : LinearLayoutCompat(context) {

    init {
        orientation = VERTICAL
        setBackgroundColor(font.family.elevation)
        // Padding goes on start, end and bottom only, so the close icon sits at the top edge.
        val padding = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
        setPaddingRelative(padding, 0, padding, padding)

        addView(UCImageView(context).apply {
            setImageDrawable(ConsentIcons.getCloseIcon(context))
            setOnClickListener { presenter.onDismiss() }
        }, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        })
        addText(presenter.title).E(font)
        addText(presenter.message).x(font)

        // Without a layout manager the RecyclerView lays out no items.
        val cards = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        addView(cards, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        presenter.show(
            { items -> cards.adapter = CookieCardAdapter(font, items.toList()) },
            { addText(presenter.negativeText).x(font) }
        )
    }

    /**
     * Returns the appended view so the caller can style it; a null value leaves the text empty.
     */
    private fun addText(value: String?): UCTextView {
        val view = UCTextView(context).apply { text = value }
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }
}
