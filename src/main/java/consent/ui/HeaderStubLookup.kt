/*
 * Each call finds the header's ViewStub by id directly within the header, uncached.
 */
package consent.ui

import android.view.ViewStub
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

class HeaderStubLookup(private val header: UCSecondLayerHeader) : () -> ViewStub{
  override fun invoke(): ViewStub =
      header.findViewById(R.id.ucHeaderStub)
}
