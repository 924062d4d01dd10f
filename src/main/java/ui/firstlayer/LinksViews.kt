/*
 * Turns settings.categories into clickable text views, groups them with LayoutHelper.buildRows
 * using the horizontal spacing resource, and adds the result as one full-width view with
 * resource-based margins. Each link view carries its InfoLink, and a click hands that link to
 * settings.setCallback.
 */
package ui.firstlayer

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.model.InfoLink
import app.text2.SettingsView
import app.typeface.TextFont
import app.util4.setVerticalPadding
import views.LayoutHelper
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView

internal object LinksViews {

  fun addLinks(
    compat: LinearLayoutCompat,
    font: TextFont,
    settings: SettingsView
  ) {
    // With null categories nothing is added; an empty list still reaches buildRows and adds its
    // result.
    val categories = settings.categories ?: return
    val padding = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerLinksVerticalPadding)
    val spacing = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerLinksHorizontalSpacing)
    // One view per category, kept in list order.
    val views = categories.map { createLinkView(compat, it, padding, font, settings) }
    val table = LayoutHelper.buildRows(compat.context, views, spacing)

    val linkParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val innerMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
    linkParams.marginStart = innerMargin
    linkParams.topMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerLinksTopMargin)
    linkParams.marginEnd = innerMargin
    linkParams.bottomMargin = compat.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerLinksBottomMargin)
    compat.addView(table, linkParams)
  }

  fun createLinkView(
    compat: LinearLayoutCompat,
    category: InfoLink,
    padding: Int,
    font: TextFont,
    settings: SettingsView
  ): UCTextView {
    return UCTextView(compat.context).apply {
      text = category.title
      setVerticalPadding(padding)
      B(
        font = font,
        decorate = true,
        bold = true
      )
      setOnClickListener { onLinkClick(settings, category, it) }
      // The theme color is stored as a number and converted with toInt(); without a theme or color
      // the view keeps the color left by the B(...) call.
      settings.theme?.color?.let { setTextColor(it.toInt()) }
    }
  }

  fun onLinkClick(
    settings: SettingsView,
    category: InfoLink,
    view: View
  ) {
    // The clicked view is not consulted; only the category bound when the view was created is
    // passed on.
    settings.setCallback(category)
  }
}
