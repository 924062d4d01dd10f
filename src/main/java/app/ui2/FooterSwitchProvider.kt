/*
 * Wraps the toggle lookup in a function object; each invocation searches the footer's hierarchy
 * again, since no result is cached.
 */
package app.ui2

import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

/**
 * Looks up the footer's switch view.
 */
internal class FooterSwitchProvider(private val footer: UCSecondLayerFooter) : () -> UCToggle {

    override operator fun invoke() = footer.findViewById<UCToggle>(R.id.ucFooterSwitch)
}
