/*
 * Packs text views into wrapped horizontal rows stacked inside a vertical LinearLayout. buildRows
 * walks the views in order and estimates each one's width by measuring its text. It uses createRow
 * for each new row and createItemParams for each child's params. A row breaks when a running width
 * total would pass the full display width.
 */
package views

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.LinearLayout
import com.usercentrics.sdk.ui.components.UCTextView

object LayoutHelper {

    fun createRow(ctx:Context): LinearLayout {
        return LinearLayout(ctx)
            .apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
    }

    fun createItemParams(margin:Int): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = 0
        params.marginEnd = margin
        return params
    }

    /**
     * Lays the views out in horizontal rows stacked vertically, starting a new row
     * whenever the next view would no longer fit into the screen width.
     */
    fun buildRows(ctx:Context, items: List<UCTextView>, gap: Int): ViewGroup {
        val paint = Paint()
        // This is the width of the whole display, whatever container the returned layout is later
        // placed in.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels
        // Each width estimate adds twice the gap, so with gap 8 a text measuring 100px counts as
        // 116px.
        val margin = gap * 2
        var current = 0f
        val out = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
        }
        var row = createRow(ctx)
        items.forEach { width ->
            paint.textSize = width.textSize
            val next = paint.measureText(width.text.toString()) + margin.toFloat()
            // On overflow, the filled row is stored and a new row starts whose running total is
            // just this view's estimate.
            when {
                (current + next) > maxWidth -> {
                    out.addView(row)
                    row = createRow(ctx)
                    row.addView(width, createItemParams(gap))
                    current = next
                }

                else -> {
                    current += next
                    row.addView(width, createItemParams(gap))
                }
            }
        }
        when {
            // The last row is added only if it holds views, so an empty list gives an empty
            // vertical layout.
            row.childCount > 0 -> out.addView(row)
        }
        return out
    }
}
