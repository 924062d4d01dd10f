/*
 * Resolves the provider text view from the footer by id on every call, so users depend on a
 * function type, not the footer.
 */
package app.ui2

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

/**
 * Looks up the footer's provider text view.
 */
internal class FooterTextProviderView(private val footer: UCSecondLayerFooter) : () -> UCTextView {

    override operator fun invoke() = footer.findViewById<UCTextView>(R.id.ucFooterTextProvider)

}
