/*
 * Each call finds the header's content divider view directly within the header, uncached.
 */
package consent.ui

import android.view.View
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class ContentDividerLookup(private val header: UCSecondLayerHeader) : () -> View{
  override fun invoke(): View =
      header.findViewById(R.id.ucHeaderContentDivider)
}
