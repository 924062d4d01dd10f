/*
 * Supplies ViewPager pages, one RecyclerView per tab, each backed by a SectionAdapter filled with
 * that tab's flattened items. Two maps link each live page's recycler to its adapter and each
 * adapter to its tab index; instantiateItem fills them and destroyItem empties them, so only pages
 * currently created are tracked. setTabs pushes new data into those live adapters before notifying
 * the pager. A search query raised by any page's adapter goes to selectMatching, which looks
 * through all live adapters, switches to the matching tab through onPageSelected, and selects and
 * scrolls to the found row.
 */
package app.consent.sections

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.consent.layer.SectionItems
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import data.model.TabInfo

internal class TabPagerAdapter(
    private val settings: TextFont,
    private val onPageSelected: (Int) -> Unit,
    private val onSelectionStart: () -> Unit
) : PagerAdapter() {

    /**
     * Starts empty, so getCount is 0 until setTabs is called.
     */
    private var tabs: List<TabInfo> = emptyList()
    private val recyclerViews = mutableMapOf<RecyclerView, SectionAdapter>()
    private val positions = mutableMapOf<SectionAdapter, Int>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // A page that is not a RecyclerView, or is not tracked, is still removed from the
        // container but leaves both maps untouched.
        val recycler = obj as? RecyclerView ?: return
        val adapter = recyclerViews.remove(recycler) ?: return
        positions.remove(adapter)
    }

    fun setTabs(tabs: List<TabInfo>) {
        this.tabs = tabs
        // Only tabs with a live page are refreshed here; the others get their items later in
        // instantiateItem. An index past the end of the new list keeps that adapter's old items.
        positions.forEach { (adapter, tabIndex) ->
            val items = tabs.getOrNull(tabIndex)?.items
            if (items != null) {
                val mappedItems = SectionItems.flattenItems(items)
                adapter.setItems(mappedItems)
            }
        }
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int) = tabs.getOrNull(position)?.title ?: ""

    /**
     * Each page key is the RecyclerView itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val headerMargin = container.resources.getDimension(R.dimen.ucCardVerticalMargin).toInt()

        val recycler = RecyclerView(container.context)

        // Each character is XORed from one set earlier, so the order of these assignments has to
        // stay as it is.
        val prefixChars = CharArray(9)
        prefixChars[7] = (0x6a47 xor 0x6a33).toChar()
        prefixChars[5] = (prefixChars[7].code xor 0x1d).toChar()
        prefixChars[2] = (prefixChars[5].code xor 0xb).toChar()
        prefixChars[4] = (prefixChars[2].code xor 0xe).toChar()
        prefixChars[8] = (prefixChars[4].code xor 0x4c).toChar()
        prefixChars[3] = (prefixChars[7].code xor 0x54).toChar()
        prefixChars[1] = (prefixChars[8].code xor 0x41).toChar()
        prefixChars[0] = (prefixChars[7].code xor 0x20).toChar()
        prefixChars[6] = (prefixChars[0].code xor 0x27).toChar()
        // The page position is appended, so page 2 ends in "2".
        recycler.contentDescription = String(prefixChars).intern() + position

        // Only the first two pages get fixed ids; all later pages get View.NO_ID.
        recycler.id = when (position) {
            0 -> R.id.ucHeaderFirstTabRecyclerView
            1 -> R.id.ucHeaderSecondTabRecyclerView
            else -> View.NO_ID
        }
        recycler.layoutManager = LinearLayoutManager(container.context)

        // A row tap reports the start of a selection and then scrolls, using the row's index as
        // the screen position passed to scrollTo.
        val adapter = SectionAdapter(settings, ::selectMatching) { itemIndex ->
            onSelectionStart()
            scrollTo(itemIndex, recycler, headerMargin)
        }
        recyclerViews[recycler] = adapter
        positions[adapter] = position

        tabs.getOrNull(position)?.items?.let {
            val formattedItems = SectionItems.flattenItems(it)
            adapter.setItems(formattedItems)
        }

        recycler.adapter = adapter
        container.addView(recycler)
        settings.family.elevation.let { recycler.setBackgroundColor(it) }

        recycler.post {
            recycler.requestLayout()
        }

        return recycler
    }

    private fun selectMatching(query: String) {
        var foundIndex = -1
        // The map keeps insertion order, so the earliest-created live page with a match wins;
        // foundIndex is set as a side effect of the predicate.
        val foundEntry = recyclerViews.entries.firstOrNull {
            val index = it.value.searchIndexOfSection(query)
            if (index > -1) {
                foundIndex = index
                true
            } else false
        } ?: return

        val (targetRecycler, targetAdapter) = foundEntry
        val tab = positions[targetAdapter] ?: return

        onPageSelected(tab)
        onSelectionStart()
        // Clearing first leaves the found row as the only selected one.
        targetAdapter.clearSelection(false)
        targetAdapter.toggleSelection(foundIndex, false)
        targetAdapter.notifyDataSetChanged()
        scrollToLast(foundIndex, targetRecycler, targetAdapter)
    }

    // Scrolls so that the given screen position ends up just below the header offset
    private fun scrollTo(index: Int, recyclerView: RecyclerView, headerOffset: Int) {
        val viewPosition = IntArray(2)
        recyclerView.getLocationOnScreen(viewPosition)
        // With index 500, a recycler top of 200 and an offset of 16, the second argument is 500 -
        // 200 - 16 = 284.
        recyclerView.n1(0, index - viewPosition[1] - headerOffset)
    }

    // Jumps to the end first so the target item is brought in from below
    private fun scrollToLast(index: Int, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // With no items this passes -1; the second call is posted, so it runs on a later pass of
        // the main thread's message queue.
        recyclerView.j1(adapter.itemCount - 1)
        recyclerView.post {
            recyclerView.j1(index)
        }
    }
}
