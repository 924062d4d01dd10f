/*
 * Each call finds the header's description text view directly within the header, with no caching.
 */
package consent.ui

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class DescriptionLookup(private val header: UCSecondLayerHeader) : () -> UCTextView{
  override fun invoke(): UCTextView =
      header.findViewById(R.id.ucHeaderDescription)
}
