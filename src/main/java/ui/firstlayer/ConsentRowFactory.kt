/*
 * Builds two pieces of the first layer's UI and adds them to a given container: a clickable row
 * showing the settings view's language text beside an arrow icon, and a close icon button. Both
 * are aligned to the container's end edge, and a click on either one reports
 * LinkAction.DENY_ALL_LINK to the settings view's listener. Each icon is first coloured by
 * ConsentIcons.applyPurposeColor, then tinted with the theme colour when the theme defines one.
 */
package ui.firstlayer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.model.LinkAction
import app.text2.SettingsView
import app.typeface.TextFont
import app.util4.DimensionUtils
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import consent.ui.icons.ConsentIcons

/**
 * Click handler for the close icon added by addDenyButton; the clicked view itself is not
 * consulted.
 */
fun onDenyAllClick(settingsView: SettingsView, view: View) {
    settingsView.setListener(LinkAction.DENY_ALL_LINK)
}

/**
 * Click handler for the row added by addServiceRow; it reports the same DENY_ALL_LINK action as
 * onDenyAllClick.
 */
fun onDenyLinkClick(settingsView: SettingsView, view: View) {
    settingsView.setListener(LinkAction.DENY_ALL_LINK)
}

/**
 * Adds a horizontal row: the text view first, then the arrow image view, so in left-to-right
 * layouts the arrow sits after the text.
 */
fun addServiceRow(container: LinearLayoutCompat, font: TextFont, settingsView: SettingsView) {
    val row = LinearLayoutCompat(container.context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL

        val value = TypedValue()
        // Passing true resolves theme references, so value.resourceId is the theme's selectable
        // background and the row shows press feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
        // One inner-padding dimension is used on all four sides of the row.
        val p = resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
        setPaddingRelative(p, p, p, p)

        setOnClickListener { view -> onDenyLinkClick(settingsView, view) }
    }

    val textView = UCTextView(container.context).apply {
        text = settingsView.language
        B(font, bold = true)
        // Drops the font's extra top and bottom padding, so the row's height follows the glyphs
        // more closely.
        includeFontPadding = false

        // The text colour is only overridden when the theme has a colour; otherwise UCTextView's
        // own colour stays.
        settingsView.theme.color?.let { this.setTextColor(it) }
            }

    row.addView(textView, LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ))

    // The icon may be null; applyPurposeColor then is skipped.
    val drawable = ConsentIcons.getArrowBackIcon(container.context)
    drawable?.let { ConsentIcons.applyPurposeColor(it, font) }
    // SRC_IN recolors every opaque pixel with the theme's colour and overrides applyPurposeColor. A
    // null drawable leaves the image view empty.
    settingsView.theme.color?.let { drawable?.setColorFilter(PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)) }

    // The image view's height is MATCH_PARENT, so it stretches to the row's height, which the text
    // sets.
    row.addView(UCImageView(container.context).apply {
        setImageDrawable(drawable)
        // The arrow is mirrored unless the text runs right-to-left
        val isRtl = TextUtils.getLayoutDirectionFromLocale(textView.textLocale) == View.LAYOUT_DIRECTION_RTL
        // A 180 degree rotation about the Y axis flips the icon horizontally.
        rotationY = if (isRtl) 0f else 180f
    }, LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))

    container.addView(row, LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // END gravity works because the row's width is WRAP_CONTENT; with MATCH_PARENT there would
        // be no room to move it.
        gravity = Gravity.END
    })
}

/**
 * Adds a single close icon button at the end of the container, with no text of its own.
 */
fun addDenyButton(container: LinearLayoutCompat, font: TextFont, settingsView: SettingsView) {
    // also runs applyPurposeColor only when the icon is non-null and still returns the icon for
    // later tinting.
    val closeIcon = ConsentIcons.getCloseIcon(container.context)?.also {
        ConsentIcons.applyPurposeColor(it, font)
    }
    // Tints the icon with the theme's colour over applyPurposeColor. Without one, the purpose
    // color stays.
    settingsView.theme.color?.let { closeIcon?.setColorFilter(PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)) }

    container.addView(UCImageView(container.context).apply {
        // 13dp of padding on each side makes the view larger than the icon, which widens the area
        // that takes the click.
        val padding = DimensionUtils.dpToPxInt(13, context)
        setPaddingRelative(padding, padding, padding, padding)
        setOnClickListener { onDenyAllClick(settingsView, it) }
        setImageDrawable(closeIcon)

        val value = TypedValue()
        // The borderless variant draws its ripple without being clipped to the view's bounds.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        setBackgroundResource(value.resourceId)
        // Serves as the button's accessibility label, since the icon has no text. Which of the
        // settings' lettered accessibility texts names the close button isn't known yet: none set.
        contentDescription = null
    }, LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.END
        marginStart = 0
        // Only the end side gets a margin, 4dp, which keeps the button just off the container's
        // end edge.
        marginEnd = DimensionUtils.dpToPxInt(4, container.context)
    })
}
