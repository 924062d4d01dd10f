/*
 * Each call finds the language icon inside the view UCSecondLayerHeader.E(header) returns, with no
 * caching.
 */
package consent.ui

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class LanguageIconLookup(private val header: UCSecondLayerHeader) : () -> UCImageView{
  override fun invoke(): UCImageView =
      UCSecondLayerHeader.E(header).findViewById(R.id.ucHeaderLanguageIcon)
}
