/*
 * Adds a centered, full-width text view showing settings.imprintLink, with inner-padding side
 * margins and a bottom margin from its own resource, only when that text has visible content.
 */
package ui.firstlayer

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.text2.SettingsView
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView

internal object PoweredByViews {

  fun addPoweredBy(
    compat: LinearLayoutCompat,
    font: TextFont,
    settings: SettingsView
  ) {
    val poweredBy = settings.imprintLink
    // A null, empty or whitespace-only value adds no view at all.
    if (!poweredBy.isNullOrBlank()) {
      val poweredByView = UCTextView(compat.context).apply {
        text = poweredBy
        gravity = Gravity.CENTER
        D(font)
      }
      val poweredByParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      val innerMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
      poweredByParams.marginStart = innerMargin
      // There is no top gap, so spacing above depends on the previous view's bottom margin.
      poweredByParams.topMargin = 0
      poweredByParams.marginEnd = innerMargin
      poweredByParams.bottomMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerPoweredByVerticalMargin)
      compat.addView(poweredByView, poweredByParams)
    }
  }
}
