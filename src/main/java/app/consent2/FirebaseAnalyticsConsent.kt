package app.consent2

import app.log2.Logger
import app.pipeline.AbstractTask
import app.text.ConsentFlags
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_STORAGE
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.AD_USER_DATA
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Applies consent settings to Firebase Analytics collection and ad personalization APIs.
 */
class FirebaseAnalyticsConsent
/**
 * Constructs a consent task with the specified name, priority code, and logger.
 *
 * @param taskName   task identifier
 * @param priority priority code
 * @param taskLogger logger used for failure reporting
 */(private val taskName: String, private val priority: Int, private val taskLogger: Logger) : AbstractTask(taskName, taskLogger) {
	override val name: String
		get() = taskName
	// priority is exposed as code. FirebaseAdConsent accepts a code too but does not keep it.
	override val code: Int?
		get() = priority
	override val logger: Logger
		get() = taskLogger

	private fun toConsentStatus(consent: Boolean): ConsentStatus {
		return if (consent) GRANTED else DENIED
	}

	// Only analytics storage and collection follow granted here. The ad consent types are left as they
	// were.
	override fun combine(granted: Boolean, ccpa: Boolean): Boolean {
		return try {
			Firebase.analytics.apply {
				setConsent(
					mapOf(
						ANALYTICS_STORAGE to toConsentStatus(granted)
					)
				)
				setAnalyticsCollectionEnabled(granted)
			}
			true
		} catch (ex: Exception) {
			reportFailure(ex)
			false
		}
	}

	// Flags map positionally: third to ad storage, fourth to ad user data, fifth to ad
	// personalization, second to analytics storage and collection.
	override fun accepts(cachedConsent: ConsentFlags): Boolean {
		return try {
			Firebase.analytics.apply {
				setConsent(
					mapOf(
						AD_STORAGE to toConsentStatus(cachedConsent.third),
						AD_PERSONALIZATION to toConsentStatus(cachedConsent.fifth),
						AD_USER_DATA to toConsentStatus(cachedConsent.fourth),
						ANALYTICS_STORAGE to toConsentStatus(cachedConsent.second),
					)
				)
				// Collection follows the same flag as ANALYTICS_STORAGE, so the two never
				// disagree.
				setAnalyticsCollectionEnabled(cachedConsent.second)
			}
			true
		} catch (e: Exception) {
			reportFailure(e)
			false
		}
	}
}
