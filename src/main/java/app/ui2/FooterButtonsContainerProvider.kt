/*
 * Lets callers fetch the footer's buttons container on demand through a plain function type,
 * searching the footer by id on each call.
 */
package app.ui2

import android.widget.LinearLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

/**
 * Looks up the footer's buttons container view.
 */
internal class FooterButtonsContainerProvider(private val footer: UCSecondLayerFooter) :
    () -> LinearLayout {
    override fun invoke() = footer.findViewById<LinearLayout>(R.id.ucFooterButtonsContainer)
}
