/*
 * Each call finds the header's links ViewGroup directly within the header, uncached.
 */
package consent.ui

import android.view.ViewGroup
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class LinksLookup(private val header: UCSecondLayerHeader) : () -> ViewGroup{
  override fun invoke(): ViewGroup =
      header.findViewById(R.id.ucHeaderLinks)
}
