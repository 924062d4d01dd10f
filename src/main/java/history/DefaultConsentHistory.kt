package history

import app.log2.Logger
import app.prefs.Clock
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType

/**
 * Reads the histories of the settings the storage holds at the time of each call.
 */
class DefaultConsentHistory(private val storage: Clock, private val logger: Logger) : ConsentHistory {

    private fun entries(): List<StorageConsentHistory> = storage.settings.h().flatMap { it.d() }

    override fun hasUserDecision(): Boolean = entries().any { it.type == StorageConsentType.EXPLICIT }

    override fun lastDecisionTimestamp(): Long? {
        val latest = entries().maxOfOrNull { it.b() }
        if (latest == null) logger.debug("No stored consent decision")
        return latest
    }
}
