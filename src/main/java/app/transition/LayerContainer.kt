/*
 * Wraps one inner FrameLayout and swaps a single layer view in and out of it. The show methods
 * style the inner frame before replacing its child. applyLayerStyle dispatches on DisplayMode to a
 * bottom sheet, a popup, or a full-size background. Each style branch replaces the inner frame's
 * layout params and records its gravity in tag. The status bar colour goes to the window only when
 * the activity context really is an Activity.
 */
package app.transition

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.children
import app.consent4.DisplayMode
import app.consent4.PopupPosition
import app.text2.FirstLayerView
import app.text2.SettingsView
import app.typeface.TextFont
import app.ui.ImageViewHelper
import app.util4.DimensionUtils
import com.usercentrics.sdk.ui.R
import data.model.CompactLayerView

/**
 * Hosts exactly one layer view inside contentLayout. tag records the gravity applied last: bottom,
 * center, or none or unspecified for the full-size layouts.
 */
class LayerContainer(private val activityContext: Context, private val config: TextFont, private val layoutContext: Context, private val fullScreen: Boolean) : FrameLayout(layoutContext) {
    /**
     * This is the only direct child, added in init, and every style and view swap targets it
     * rather than the container.
     */
    private val contentLayout: FrameLayout

    init {
        val v = FrameLayout(this.layoutContext)
        val transition = LayoutTransition()
        // LayoutTransition leaves CHANGING off by default. Enabling it animates existing children
        // when their bounds shift, for example after new margins or gravity are set.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        v.setLayoutTransition(transition)
        this.addView(v)
        this.contentLayout = v
    }

    /**
     * A null colour leaves the status bar untouched. A non-Activity context returns silently
     * because no window is reachable.
     */
    fun applyStatusBarColor(number: Int?) {
        if (number != null) {
            val window = (if (activityContext is Activity) activityContext else null)?.window ?: return
            window.statusBarColor = number
        }
    }

    /**
     * Only the first child is inspected, which is enough because the show methods clear the frame
     * before adding. Each layer type passes its own logo id, and an empty frame or any other child
     * does nothing.
     */
    fun applyHeaderLogo() {
        val childAt = contentLayout.children.firstOrNull()
        if (childAt is FirstLayerView) {
            ImageViewHelper.clearImage(childAt, R.id.ucFirstLayerHeaderLogo)
        } else if (childAt is CompactLayerView) {
            ImageViewHelper.clearImage(childAt, R.id.ucHeaderLogo)
        }
    }

    fun showLayer(settings: SettingsView, placement: DisplayMode, color: Int?, number: Int?) {
        // The dp value falls back to config.defaultDimension and is converted once. The same pixel
        // value then sets the corner radius and is passed to FirstLayerView.
        val pxToDp = DimensionUtils.dpToPx((number ?: config.defaultDimension).toFloat(), layoutContext)
        applyLayerStyle(placement, color ?: config.family.elevation, pxToDp, settings.statusBarColor)
        // Styling runs first and then the old child is removed, so the new view is laid out with
        // the new params.
        contentLayout.removeAllViews()
        val v = FirstLayerView(layoutContext, config, pxToDp, settings)
        contentLayout.addView(v)
    }

    fun showCompactLayer(settings: data.model.SettingsView) {
        // The compact layer always takes the full-size background path, whatever display mode is
        // in use.
        applyBackground(config.family.elevation)
        applyStatusBarColor(settings.statusBarColor)
        contentLayout.removeAllViews()
        val v = CompactLayerView(layoutContext, config)
        v.bindSettings(settings)
        contentLayout.addView(v)
    }

    fun setBottomCorners(color: Int?, number: Float) {
        this.tag = Gravity.BOTTOM
        val v = contentLayout
        // The radii array holds x/y pairs per corner, clockwise from top-left. A radius of 16
        // therefore gives the first four entries 16 and the bottom two corners 0.
        val drawable = GradientDrawable()
        // only the top corners are rounded
        drawable.setCornerRadii(listOf(number, number, number, number, 0.0f, 0.0f, 0.0f, 0.0f).toFloatArray())
        // With a null colour the drawable is set without a fill colour.
        if (color != null) {
            drawable.setColor(color)
        }
        v.setBackground(drawable)
        // The bottom gravity pins the sheet to the bottom, and the 24dp top margin leaves space
        // above it.
        val ucLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        // Zero start and end margins let the sheet span the full width.
        ucLayoutParams.setMarginStart(0)
        ucLayoutParams.setMarginEnd(0)
        ucLayoutParams.topMargin = DimensionUtils.toInt(24, layoutContext)
        v.setLayoutParams(ucLayoutParams)
    }

    fun applyBackground(color: Int?) {
        // A null colour keeps whatever background the frame already had.
        if (color != null) {
            contentLayout.setBackgroundColor(color)
        }
        // Both branches fill the parent. Only the full-screen branch sets NO_GRAVITY explicitly,
        // and tag mirrors the choice.
        if (fullScreen) {
            this.tag = Gravity.NO_GRAVITY
            contentLayout.setLayoutParams(FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY))
        } else {
            this.tag = LayoutParams.UNSPECIFIED_GRAVITY
            contentLayout.setLayoutParams(FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun applyLayerStyle(placement: DisplayMode?, color: Int?, number: Float, statusBarColor: Int?) {
        // A null placement matches no branch, so the layout stays as it was and only the status
        // bar colour is applied.
        if (placement is DisplayMode.SheetMode) {
            setBottomCorners(color, number)
        } else if (placement is DisplayMode.PopupMode) {
            applyCenterStyle(placement, color, number)
        } else if (placement is DisplayMode.FullMode) {
            applyBackground(color)
        }
        applyStatusBarColor(statusBarColor)
    }

    fun applyCenterStyle(config: DisplayMode.PopupMode, color: Int?, number: Float) {
        val drawable = GradientDrawable()
        drawable.setCornerRadius(number)
        if (color != null) {
            drawable.setColor(color)
        }
        contentLayout.setBackground(drawable)
        // The when has no else, so it relies on these two alignments covering every PopupPosition.
        val intValue = when(config.alignment) {
            PopupPosition.BOTTOM -> Gravity.BOTTOM
            PopupPosition.CENTER -> Gravity.CENTER
        }
        this.tag = intValue
        val v = contentLayout
        val ucLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, intValue)
        // The resource margin is read lazily, only when width or height is null.
        val popupMargin by lazy {
            resources.getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin)
        }
        // width sets each horizontal margin. Width 16 makes 16dp in px on both start and end, so
        // the popup is the parent width minus 32dp.
        val width = config.width
        val v2 = if (width != null) {
            DimensionUtils.dpToPx(width, layoutContext).toInt()
        } else { popupMargin }
        // height sets the top and bottom margins the same way.
        val height = config.height
        val v4 = if (height != null) {
            DimensionUtils.dpToPx(height, layoutContext).toInt()
        } else { popupMargin }
        ucLayoutParams.setMarginStart(v2)
        ucLayoutParams.setMarginEnd(v2)
        ucLayoutParams.topMargin = v4
        ucLayoutParams.bottomMargin = v4
        v.setLayoutParams(ucLayoutParams)
    }
}
