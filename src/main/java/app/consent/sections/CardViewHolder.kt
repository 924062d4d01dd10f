/*
 * Binds a ConsentSection into a UCCard row of a RecyclerView: init casts the item view and calls n
 * with the font holder once, and each bind passes the section, check state and callbacks to e,
 * then sets margins.
 */
package app.consent.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent.layer.ConsentSection
import app.typeface.TextFont
import app.util4.applyMargins
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.cards.UCCard

internal class CardViewHolder(
    private val owner: TextFont,
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws ClassCastException if the item view is not a UCCard.
     */
    private val card: UCCard = view as UCCard

    init {
        card.n(owner)
    }

    fun bind(
        consentSection: ConsentSection,
        onItemClick: ((String) -> Unit)?,
        isChecked: Boolean,
        isLast: Boolean,
        onConsentSwitchClicked: (Boolean) -> Unit,
    ) {
        card.e(
            owner,
            consentSection,
            isChecked,
            onConsentSwitchClicked,
            onItemClick,
        )
        itemView.resources.run {
            // getDimension returns Float pixels and toInt truncates, so 16.5 becomes 16.
            card.applyMargins(
                getDimension(R.dimen.ucCardHorizontalMargin).toInt(),
                getDimension(R.dimen.ucCardVerticalMargin).toInt(),
                isLast,
            )
        }
    }
}
