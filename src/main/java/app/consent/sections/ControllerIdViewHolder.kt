/*
 * Shows an ActionItem in a UCControllerId row: init casts the view, calls J with the font holder
 * and applies controller-id margins, and each bind calls D, then applies margins again.
 */
package app.consent.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent.layer.ActionItem
import app.typeface.TextFont
import app.util4.applyMargins
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCControllerId

internal class ControllerIdViewHolder(
    owner: TextFont,
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val controllerId = view as UCControllerId

    init {
        controllerId.J(owner)
        view.run {
            controllerId.applyMargins(
                resources.getDimension(R.dimen.ucControllerIdHorizontalMargin).toInt(),
                resources.getDimension(R.dimen.ucControllerIdVerticalMargin).toInt(),
                true,
            )
        }
    }

    fun bind(actionItem: ActionItem) {
        controllerId.D(actionItem)
        itemView.resources.run {
            // Bind passes the card margin dimensions, not the controller-id ones used in init, and
            // the last-item flag is true in both calls.
            controllerId.applyMargins(
                getDimension(R.dimen.ucCardHorizontalMargin).toInt(),
                getDimension(R.dimen.ucCardVerticalMargin).toInt(),
                true,
            )
        }
    }
}
