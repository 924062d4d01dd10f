package ui.firstlayer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent4.AdState
import app.consent4.TextAlignment
import app.text2.SettingsView
import app.util4.DimensionUtils
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView

internal object HeaderViews {

  val defaultAlignment = TextAlignment.START

  fun addHeader(compat: LinearLayoutCompat, logoHeight: Float, settings: SettingsView?) {
    // The flag is set when settings.language is non-null or isLoading is true; a null settings
    // leaves it false.
    var obfuscate = false
    val loading = settings?.language != null || settings?.isLoading == true
    if (loading) {
      obfuscate = true
    }
    // Both description and session are null when settings is null, and a null session falls
    // through to the spacer branch.
    val description = settings?.settings?.B()
    val session = settings?.session
    // The when covers every case, so exactly one view is added per call: AdState.Empty and null
    // both reserve logoHeight of blank space.
    when (session) {
      AdState.Empty -> addLogoSpacer(compat, logoHeight, obfuscate)
      is AdState.Loaded -> addLogo(compat, session, obfuscate, description)
      null -> addLogoSpacer(compat, logoHeight, obfuscate)
    }
  }

  fun addLogo(
    compat: LinearLayoutCompat,
    session: AdState.Loaded,
    obfuscate: Boolean,
    description: String?
  ) {
    // A logo without a format is aligned like START, which gives FIT_START.
    val format = session.format ?: defaultAlignment
    val threshold = session.threshold
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val verticalMargin: Int
    val height: Int
    // A threshold, when present, overrides the default logo height resource and is converted from
    // dp to whole pixels.
    if (threshold != null) {
      height = DimensionUtils.dpToPx(threshold, compat.context).toInt()
    } else {
      height = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerDefaultLogoHeight)
    }
    val logoParams = LinearLayoutCompat.LayoutParams(width, height)
    val padding = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
    logoParams.marginStart = padding
    logoParams.marginEnd = padding
    if (obfuscate) {
      verticalMargin = 0
    } else {
      verticalMargin = padding
    }
    logoParams.topMargin = verticalMargin
    logoParams.bottomMargin = padding
    val imageView = UCImageView(compat.context).apply {
      id = R.id.ucFirstLayerHeaderLogo
      setImage(session.source)
      scaleType = toScaleType(format)
      contentDescription = description
    }
    compat.addView(imageView, logoParams)
  }

  fun addLogoSpacer(
    compat: LinearLayoutCompat,
    logoHeight: Float,
    obfuscate: Boolean
  ) {
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    // logoHeight is in dp, like the logo's threshold. The pixel height is truncated by toInt().
    val height = DimensionUtils.dpToPx(logoHeight, compat.context).toInt()
    val logoParams = LinearLayoutCompat.LayoutParams(width, height)
    val padding = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
    logoParams.marginStart = 0
    logoParams.topMargin = 0
    logoParams.marginEnd = 0
    val newBottomMargin: Int
    if (obfuscate) {
      newBottomMargin = 0
    } else {
      newBottomMargin = padding
    }
    logoParams.bottomMargin = newBottomMargin
    // Invisible placeholder standing in for a missing logo
    val view = View(compat.context).apply { visibility = View.INVISIBLE }
    compat.addView(view, logoParams)
  }

  /**
   * Each alignment maps to the FIT_ scale type on the same side, e.g. CENTER gives FIT_CENTER.
   */
  fun toScaleType(alignment: TextAlignment): ImageView.ScaleType {
    return when (alignment) {
      TextAlignment.START -> ImageView.ScaleType.FIT_START
      TextAlignment.CENTER -> ImageView.ScaleType.FIT_CENTER
      TextAlignment.END -> ImageView.ScaleType.FIT_END
    }
  }
}
