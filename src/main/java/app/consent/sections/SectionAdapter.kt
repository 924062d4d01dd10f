/*
 * Feeds a RecyclerView from a list of SectionItems, creating one of three view holders per item
 * kind and giving each the shared TextFont controller. Callers replace the list with setItems,
 * then may query or change the selection. The selection is a set of adapter positions read during
 * binding and changed by the switch callback, clearSelection and toggleSelection. When a card's
 * switch is turned on, the card's vertical screen position goes to onScrollTo, and every switch
 * change rebinds that row.
 */
package app.consent.sections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.layer.ActionItem
import app.consent.layer.ConsentSection
import app.consent.layer.SectionItems
import app.consent.layer.TextItem
import app.typeface.TextFont
import app.util.collections.addOrRemove
import com.usercentrics.sdk.ui.components.UCControllerId
import com.usercentrics.sdk.ui.components.UCSectionTitle
import com.usercentrics.sdk.ui.components.cards.UCCard

internal class SectionAdapter(
    private val controller: TextFont,
    private val onItemClick: ((String) -> Unit)?,
    private val onScrollTo: (y: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setItems; it starts empty, so itemCount is 0 until then.
     */
    private var items: List<SectionItems> = emptyList()

    /**
     * Holds positions, not section ids, and setItems does not touch it, so entries keep pointing
     * at indexes of whatever list is current.
     */
    private val selectedPositions: MutableSet<Int> = mutableSetOf()

    /**
     * For an empty list this compares against -1, so no real position counts as last.
     */
    fun isLastPosition(position: Int): Boolean =
        position == itemCount - 1

    override fun getItemCount(): Int =
        items.size

    /**
     * These codes must match the branches in onCreateViewHolder: a ConsentSection yields 843,
     * which builds a CardViewHolder, and onBindViewHolder then casts the item back to
     * ConsentSection.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is TextItem -> 842
            is ConsentSection -> 843
            is ActionItem -> 841
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val container = items[position]
        when (holder) {
            is SectionViewHolder -> holder.bind(container as TextItem)
            is CardViewHolder -> holder.bind(
                consentSection = container as ConsentSection,
                onItemClick = onItemClick,
                isChecked = selectedPositions.contains(position),
                isLast = isLastPosition(position),
                onConsentSwitchClicked = { isChecked ->
                    selectedPositions.addOrRemove(position, shouldAdd = isChecked)
                    if (isChecked) {
                        // getLocationOnScreen writes x into index 0 and y into index 1, so only
                        // the vertical screen coordinate is passed on.
                        val location = intArrayOf(0, 0)
                        holder.itemView.getLocationOnScreen(location)
                        val y = location[1]
                        onScrollTo(y)
                    }
                    notifyItemChanged(position)
                },
            )
            is ControllerIdViewHolder -> holder.bind(actionItem = container as ActionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            841 -> ControllerIdViewHolder(
                owner = controller,
                view = UCControllerId(parent.context),
            )
            842 -> SectionViewHolder(
                settings = controller,
                itemView = UCSectionTitle(parent.context),
            )
            843 -> CardViewHolder(
                owner = controller,
                view = UCCard(parent.context),
            )
            else -> {
                // Builds the error message for an unsupported view type
                val chars = CharArray(15)
                chars[1] = (0x6c76 xor 0x6c19).toChar()
                chars[0] = (chars[1].code xor 1).toChar()
                chars[5] = (chars[1].code xor 2).toChar()
                chars[9] = (chars[0].code xor 3).toChar()
                chars[12] = (chars[9].code xor 0x19).toChar()
                chars[6] = (chars[0].code xor 0x1e).toChar()
                chars[10] = (chars[9].code xor 8).toChar()
                chars[7] = (chars[1].code xor 3).toChar()
                chars[2] = (chars[12].code xor 0).toChar()
                chars[13] = (chars[0].code xor 0xb).toChar()
                chars[4] = (chars[5].code xor 4).toChar()
                chars[8] = (chars[10].code xor 0).toChar()
                chars[14] = (chars[13].code xor 1).toChar()
                chars[11] = (chars[4].code xor 7).toChar()
                chars[3] = (chars[10].code xor 0x45).toChar()
                throw RuntimeException(String(chars).intern())
            }
        }

    fun setItems(items: List<SectionItems>) {
        this.items = items
        // Every row is rebound because the new list may differ in length and order.
        notifyDataSetChanged()
    }

    fun clearSelection(shouldNotify: Boolean) {
        // Copied before clearing so the former positions are still known for the per-row
        // notifications.
        val oldSelectedPositions = selectedPositions.toList()
        selectedPositions.clear()
        if (shouldNotify) {
            oldSelectedPositions.forEach { position ->
                notifyItemChanged(position)
            }
        }
    }

    fun toggleSelection(position: Int, shouldNotify: Boolean) {
        // Always adds, so calling it twice leaves the position selected; the row is redrawn only
        // when addOrRemove reports a change and the caller asked for notification.
        val isChanged = selectedPositions.addOrRemove(position, shouldAdd = true)
        if (isChanged && shouldNotify) {
            notifyItemChanged(position)
        }
    }

    /**
     * Matches only ConsentSection items by id and returns -1 when none matches, including on an
     * empty list.
     */
    fun searchIndexOfSection(searchTerms: String): Int =
        items.indexOfFirst { it is ConsentSection && it.id == searchTerms }

    companion object
}
