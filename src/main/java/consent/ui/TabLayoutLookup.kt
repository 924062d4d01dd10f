/*
 * Each call finds the header's TabLayout directly within the header, with no caching.
 */
package consent.ui

import com.google.android.material.tabs.TabLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class TabLayoutLookup(private val header: UCSecondLayerHeader) : () -> TabLayout{
  override fun invoke(): TabLayout =
      header.findViewById(R.id.ucHeaderTabLayout)
}
