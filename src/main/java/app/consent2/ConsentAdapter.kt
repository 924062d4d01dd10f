package app.consent2

import app.log2.Logger
import app.text.ConsentFlags

/**
 * A mediated SDK that takes consents for itself and for other vendors: the rule evaluator asks it
 * once whether it applies to the consents given, then hands it its own consent and each vendor's
 * consent-mode values.
 */
abstract class ConsentAdapter(open val name: String, open val logger: Logger) {
    /**
     * The adapter's answer to one consent: the name it reports and whether the SDK took it.
     */
    class Applied(val name: String, val isEnabled: Boolean)

    abstract fun applyPurposes(keys: Collection<*>): Boolean

    abstract fun supports(key: String): Boolean

    abstract fun applyConsent(key: String, enabled: Boolean): Applied

    abstract fun applyState(vendorId: Int, flags: ConsentFlags): Boolean
}
