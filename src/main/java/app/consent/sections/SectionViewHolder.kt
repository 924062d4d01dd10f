/*
 * Wraps a UCSectionTitle row, passing the typeface settings to it once at creation and each bound
 * TextItem afterwards.
 */
package app.consent.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent.layer.TextItem
import app.typeface.TextFont
import com.usercentrics.sdk.ui.components.UCSectionTitle

internal class SectionViewHolder(
    settings: TextFont,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException if the inflated item view is not a UCSectionTitle.
     */
    private val title = itemView as UCSectionTitle

    init {
        title.H(settings)
    }

    fun bind(item: TextItem) {
        title.G(item)
    }
}
