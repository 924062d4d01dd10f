package app.consent2

import app.log2.Logger
import app.text.ConsentFlags
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing

/**
 * The calls into the Adjust SDK: the measurement consent, and the Google consent-mode values
 * shared with one partner (by its vendor id) through third-party sharing.
 */
class AdjustAdapter(private val logger: Logger) {

    fun trackMeasurementConsent(consent: Boolean): Boolean = run {
        Adjust.trackMeasurementConsent(consent)
    }

    fun trackThirdPartySharing(vendorId: Int, flags: ConsentFlags): Boolean = run {
        val sharing = AdjustThirdPartySharing(null)
        val partner = vendorId.toString()
        sharing.addGranularOption(partner, "eea", flag(flags.first))
        sharing.addGranularOption(partner, "analytics_storage", flag(flags.second))
        sharing.addGranularOption(partner, "ad_storage", flag(flags.third))
        sharing.addGranularOption(partner, "ad_user_data", flag(flags.fourth))
        sharing.addGranularOption(partner, "ad_personalization", flag(flags.fifth))
        Adjust.trackThirdPartySharing(sharing)
    }

    private fun flag(value: Boolean): String = if (value) "1" else "0"

    private fun run(call: () -> Unit): Boolean = try {
        call()
        true
    } catch (e: Exception) {
        logger.debug("Adjust call failed", e)
        false
    }
}
