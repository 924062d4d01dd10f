package history

import app.log2.Logger
import app.prefs.Clock
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType

/**
 * Reads the histories of the settings the storage holds at the time of each call.
 */
class DefaultConsentHistory(private val storage: Clock, private val logger: Logger) : ConsentHistory {

    override fun hasUserDecision(): Boolean {
        val decided = storage.settings.h().any { service -> service.d().any { it.type == StorageConsentType.EXPLICIT } }
        if (!decided) logger.debug("No consent decision of the user is stored")
        return decided
    }
}
