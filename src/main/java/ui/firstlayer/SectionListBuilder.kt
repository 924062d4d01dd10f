/*
 * Fills a container from the settings view's services: the entries that are SectionData are
 * flattened by SectionItems.flattenItems into one ordered list. Each TextItem in that list becomes
 * a section title and each ConsentSection a card, while ActionItems add nothing. Horizontal
 * spacing comes from the inner padding dimension and vertical spacing from the caller's
 * actionMargin. The callback is handed to every card as its expanded listener.
 */
package ui.firstlayer

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent.layer.ActionItem
import app.consent.layer.ConsentSection
import app.consent.layer.SectionItems
import app.consent.layer.TextItem
import app.text2.SettingsView
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCSectionTitle
import com.usercentrics.sdk.ui.components.cards.UCCard
import data.model.SectionData

fun addItemList(
    container: LinearLayoutCompat,
    actionMargin: Int,
    font: TextFont,
    settingsView: SettingsView,
    callback: (isClickable: Boolean, isExpandable: Boolean) -> Unit
) {
    val horizontalMargin = container.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)

    // With null services nothing is added; entries that are not SectionData are dropped before
    // flattening.
    settingsView.services?.let { actionList ->
        val items = SectionItems.flattenItems(actionList.filterIsInstance<SectionData>())
        // index counts every flattened item, so isLast holds only when the final item is a card;
        // with [title, card, action] no card gets the last-card bottom margin.
        items.forEachIndexed { index, item ->
            when (item) {
                is TextItem -> addSectionTitle(container, font, horizontalMargin, actionMargin, item)
                is ConsentSection -> addCardItem(
                    container, font, horizontalMargin, actionMargin,
                    callback, index == items.lastIndex, item
                )
                is ActionItem -> {
                    // Action items are not shown in this list.
                }
            }
        }
    }
}

/**
 * A full-width title, padded by the horizontal value at start and end and the vertical value above
 * and below.
 */
private fun addSectionTitle(
    container: LinearLayoutCompat, font: TextFont, horizontalPadding: Int, verticalPadding: Int,
    text: TextItem) {
    container.addView(UCSectionTitle(container.context).apply {
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        H(font)
        G(text)
    }, LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ))
}

private fun addCardItem(
    container: LinearLayoutCompat, font: TextFont, horizontalMargin: Int, topMargin: Int,
    callback: (isClickable: Boolean, isExpandable: Boolean) -> Unit, isLast: Boolean, cardItem: ConsentSection
) {

    val ucCard = UCCard(container.context)
    ucCard.n(font)
    ucCard.e(font, cardItem,
        false, null, null)

    // The card reports through this callback whether it is clickable and expandable.
    ucCard.setOnExpandedListener(callback)

    LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).run {
        marginStart = horizontalMargin
        marginEnd = horizontalMargin
        this.topMargin = topMargin
        // With topMargin 8 and horizontalMargin 16, neighbouring cards are 8 + 8 = 16 px apart and
        // the last card ends 16 px above the container's bottom.
        bottomMargin = if (isLast) horizontalMargin else topMargin
        container.addView(ucCard, this)
    }
}
