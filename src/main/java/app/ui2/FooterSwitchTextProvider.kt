/*
 * Provides the switch label as a function of no arguments, resolved by id inside the footer each
 * time it is invoked and never stored.
 */
package app.ui2

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

/**
 * Looks up the footer's switch text view.
 */
internal class FooterSwitchTextProvider(private val footer: UCSecondLayerFooter) : () -> UCTextView {

    override operator fun invoke() = footer.findViewById<UCTextView>(R.id.ucFooterSwitchText)
}
