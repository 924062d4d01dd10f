package app.consent.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent.layer.ConsentSection
import app.typeface.TextFont
import app.util4.applyMargins
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.cards.UCCard

class CardViewHolder(
    private val owner: TextFont,
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * Throws ClassCastException if the inflated view is not a UCCard.
     */
    private val card: UCCard = view as UCCard

    init {
        // Runs once per holder, not on every bind.
        card.n(owner)
    }

    fun bind(
        section: ConsentSection,
        onChange: ((Unit) -> Unit)?,
        expandOnlyFirst: Boolean,
        isFirst: Boolean,
        onToggle: (Unit) -> Unit,
    ) {
        card.e(
            owner,
            section,
            expandOnlyFirst,
            onToggle,
            onChange,
        )
        // Margins are reapplied on every bind because a recycled holder can move between first and
        // later positions.
        itemView.resources.run {
            card.applyMargins(
                getDimension(R.dimen.ucCardHorizontalMargin).toInt(),
                getDimension(R.dimen.ucCardVerticalMargin).toInt(),
                isFirst,
            )
        }
    }
}
