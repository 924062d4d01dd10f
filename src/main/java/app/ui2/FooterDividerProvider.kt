/*
 * Exposes the divider as a no-argument function, so it is located by id within the footer only
 * when invoked.
 */
package app.ui2

import android.view.View
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

/**
 * Looks up the footer's divider view.
 */
internal class FooterDividerProvider(private val footer: UCSecondLayerFooter) : () -> View {
    override fun invoke() = footer.findViewById<View>(R.id.ucFooterDivider)
}
