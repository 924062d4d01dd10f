/*
 * Builds a toggle row holding a switch, a text label and an info icon for a StyledItem. The switch
 * appears only when the item has a style. The info icon is visible only when a callback is
 * supplied. Tapping the icon goes through handleInfoClick, which hands the item's id to that
 * callback.
 */
package app.consent.layer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.model.AdTracker
import app.typeface.TextFont
import app.util4.ContextUtils
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.components.t
import consent.ui.icons.ConsentIcons

internal object CardSectionToggleView {
    /**
     * Build a toggle entry view with a label and optional info icon.
     */
    fun createToggleView(
        context: Context,
        parent: ViewGroup,
        style: TextFont,
        item: StyledItem,
        onInfoClick: ((String) -> Unit)?,
        tracker: AdTracker
    ): View {
        var view: View =
            ContextUtils.getLayoutInflater(context).inflate(R.layout.uc_card_section_toggle_entry, parent, false)
        val ucToggle: UCToggle = view.findViewById(R.id.ucCardSectionToggleEntrySwitch)
        val textView: UCTextView = view.findViewById(R.id.ucCardSectionToggleEntryText)
        val infoView: UCImageView = view.findViewById(R.id.ucCardSectionToggleEntryInfo)

        // A null style means the row has no switch, and the switch view is collapsed with GONE.
        val toggleStyle = item.style
        if (toggleStyle != null) {
            ucToggle.u(style)
            ucToggle.t(toggleStyle)
            ucToggle.setVisibility(View.VISIBLE)
        } else {
            ucToggle.setVisibility(View.GONE)
        }

        val text = item.name
        textView.setText(text)
        textView.contentDescription = text
        // This links the label to the info view for accessibility services.
        textView.setLabelFor(infoView.getId())
        textView.B(style)

        if (onInfoClick == null) {
            infoView.setVisibility(View.GONE)
        } else {
            infoView.setVisibility(View.VISIBLE)
        }
        infoView.contentDescription = tracker.g()
        // The listener is attached even when the icon is hidden. handleInfoClick then does nothing
        // because the callback is null.
        infoView.setOnClickListener { handleInfoClick(onInfoClick, item, it) }

        val infoIcon = ConsentIcons.getInfoIcon(context)
        // Tinting is skipped for a null icon. Passing null to setImageDrawable then leaves the
        // info view with no image.
        if (infoIcon != null) {
            ConsentIcons.applyPurposeColor(infoIcon, style)
        }

        infoView.setImageDrawable(infoIcon)
        return view
    }


    /**
     * This method passes the item's id to the callback and ignores the clicked view. A null
     * callback makes the click a no-op.
     */
    fun handleInfoClick(
        onInfoClick: ((String) -> Unit)?,
        item: StyledItem,
        view: View?
    ) {
        if (onInfoClick != null) {
            onInfoClick(item.id)
        }
    }
}
