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
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Sends ad-related consent statuses to Firebase Analytics consent APIs.
 */
class FirebaseAdConsent
/**
 * Constructs a consent task with the specified name and logger.
 *
 * @param name   task identifier
 * @param logger logger used for failure reporting
 * @param code   accepted but not passed on to the task
 */(name: String, logger: Logger, code: Int) : AbstractTask(name, logger) {
	// All three ad consent types get the same status from granted, and ccpa is ignored.
	public override fun combine(granted: Boolean, ccpa: Boolean): Boolean {
		return try {
			val consent = toConsentStatus(granted)
			Firebase.analytics.setConsent(
				mapOf(
					AD_STORAGE to consent,
					AD_PERSONALIZATION to consent,
					AD_USER_DATA to consent
				)
			)
			true
		} catch (e: Exception) {
			reportFailure(e)
			false
		}
	}

	// This returns true without sending anything to Firebase, whatever the cached flags hold.
	public override fun accepts(cachedConsent: ConsentFlags): Boolean {
		return true
	}

	fun toConsentStatus(consent: Boolean): ConsentStatus {
		return if (consent) GRANTED else DENIED
	}
}
