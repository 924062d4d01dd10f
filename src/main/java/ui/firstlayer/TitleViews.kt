/*
 * Adds a full-width title text view built from an optional TextStyle, first styling it with
 * E(font) and then overriding alignment, typeface, color and size only where the style sets them.
 * Side margins use the inner padding and the bottom margin has its own resource.
 */
package ui.firstlayer

import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent4.TextAlignment
import app.text2.TextStyle
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView

internal object TitleViews {

  fun addTitle(
    compat: LinearLayoutCompat,
    font: TextFont,
    titleStyle: TextStyle?
  ) {
    // A null style adds no view, so the layout simply has no title.
    if (titleStyle == null) return
    val title = UCTextView(compat.context).apply {
      text = titleStyle.text
      E(font)
      // Each unset property keeps the value the view already had after E(font).
      titleStyle.alignment?.let { alignment ->
        gravity = TextAlignment.toGravity(alignment)
      }
      titleStyle.typeface?.let { setTypeface(it) }
      titleStyle.color?.let { setTextColor(it) }
      // The size is applied in sp, so it follows the user's font scale setting.
      titleStyle.size?.let { size ->
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
      }
    }
    val titleParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val margin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
    titleParams.marginStart = margin
    titleParams.topMargin = 0
    titleParams.marginEnd = margin
    titleParams.bottomMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerTitleBottomMargin)
    compat.addView(title, titleParams)
  }
}
