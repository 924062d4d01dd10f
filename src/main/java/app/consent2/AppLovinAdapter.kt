package app.consent2

import android.content.Context
import app.log2.Logger
import app.pipeline.AbstractTask
import com.applovin.sdk.AppLovinPrivacySettings

/**
 * Passes the consent to the AppLovin SDK: a CCPA signal as do-not-sell (set when consent is not
 * given), otherwise as the user's consent.
 */
class AppLovinAdapter(name: String, logger: Logger, private val context: Context?) : AbstractTask(name, logger) {
    override fun combine(current: Boolean, ccpa: Boolean): Boolean {
        return try {
            if (ccpa) {
                AppLovinPrivacySettings.setDoNotSell(!current, context!!)
            } else {
                AppLovinPrivacySettings.setHasUserConsent(current, context!!)
            }
            true
        } catch (e: Exception) {
            reportFailure(e)
            false
        }
    }
}
