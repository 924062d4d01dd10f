/*
 * Shows a list of named cards in a RecyclerView, one card per NamedList. The adapter inflates one
 * card layout per holder. Each holder styles its title, divider and border once from the shared
 * TextFont when it is created, and binding only swaps the title and the joined item text.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.NamedList
import app.typeface.TextFont
import app.util3.DataUtils
import app.util4.DimensionUtils
import app.util4.inflateView
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView

internal class CookieCardAdapter(val config: TextFont, val cards: List<NamedList>) : RecyclerView.Adapter<CookieCardAdapter.CookieCardViewHolder>() {
    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * onBindViewHolder only forwards here. The position indexes cards directly, so it must lie
     * within the list.
     */
    fun bindItem(holder: CookieCardViewHolder, position: Int) {
        holder.bindCard(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookieCardViewHolder {
        return CookieCardViewHolder(config, parent.inflateView(R.layout.uc_cookie_card))
    }

    override fun onBindViewHolder(holder: CookieCardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    internal class CookieCardViewHolder(config: TextFont, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups are lazy, but the init block reads all three views, so each findViewById
         * runs during construction.
         */
        val titleView: UCTextView by lazy { view.findViewById(R.id.ucCookieCardTitle) }
        val dividerView: View by lazy { view.findViewById(R.id.ucCookieCardTitleDivider) }

        val contentView: UCTextView by lazy { view.findViewById(R.id.ucCardContent) }

        init {
            titleView.B(config)
            contentView.B(config)
            // The title gets a background only when the family defines one. The card fill below
            // falls back to white instead.
            config.family.backgroundColor?.let { titleView.setBackgroundColor(it) }
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            val backgroundColor = config.family.backgroundColor
            gradientDrawable.setColor(backgroundColor ?: Color.WHITE)
            // The one-dp border is converted to pixels for this view's density. borderColor must
            // be non-null here and for the divider, or creating the holder throws.
            gradientDrawable.setStroke(
                DimensionUtils.dpToPxInt(1, view.context),
                config.family.borderColor!!
            )
            view.background = gradientDrawable
            dividerView.setBackgroundColor(config.family.borderColor!!)
        }

        fun bindCard(card: NamedList) {
            titleView.text = card.name
            // Binding touches only text, because styling from init stays on the view when it is
            // reused.
            contentView.text = DataUtils.join(SEPARATOR, card.items)
        }
    }

    companion object {
        /**
         * This is computed once for the class and interned, so every holder joins items with the
         * same string instance.
         */
        private val SEPARATOR = (0x5047 xor 0x504d).toChar().toString().intern()
    }
}
