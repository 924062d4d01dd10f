package app.consent2

import app.log2.Logger
import app.text.ConsentFlags

/**
 * The Adjust SDK as a consent adapter: it applies when the consents given include its own
 * service; its consent becomes the measurement consent and each vendor's consent-mode values go
 * out through third-party sharing.
 */
class LocaleOptions(
    override val name: String,
    override val logger: Logger,
    private val adjust: AdjustAdapter
) : ConsentAdapter(name, logger) {

    override fun applyPurposes(keys: Collection<*>): Boolean = name in keys

    override fun supports(key: String): Boolean = key == name

    override fun applyConsent(key: String, enabled: Boolean): Applied =
        Applied(name, adjust.trackMeasurementConsent(enabled))

    override fun applyState(vendorId: Int, flags: ConsentFlags): Boolean =
        adjust.trackThirdPartySharing(vendorId, flags)
}
