/*
 * Each call finds the language loading ProgressBar inside the view UCSecondLayerHeader.E(header)
 * returns, uncached.
 */
package consent.ui

import android.widget.ProgressBar
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class LanguageLoadingLookup(private val header: UCSecondLayerHeader) : () -> ProgressBar{
  override fun invoke(): ProgressBar =
      UCSecondLayerHeader.E(header).findViewById(R.id.ucHeaderLanguageLoading)
}
