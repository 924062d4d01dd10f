/*
 * Each call searches the header itself for its close button view, with no caching of the result.
 */
package consent.ui

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class CloseButtonLookup(private val header: UCSecondLayerHeader) : () -> UCImageView{
  override fun invoke(): UCImageView =
      header.findViewById(R.id.ucHeaderCloseButton)
}
