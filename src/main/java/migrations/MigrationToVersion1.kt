package migrations

import app.backup.LegacyKey
import app.backup.SettingsParser
import app.prefs.StorageKey
import app.prefs.StorePair
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings

/**
 * Moves a store written before storage versions out of the default preferences: the legacy
 * settings, parsed, go to the settings store under their settings id; the consents buffer moves
 * as it is; every legacy key is removed from the default preferences.
 */
class MigrationToVersion1(context: StorePair, source: ConfigParser) : SettingsParser(1, context, source) {

    override fun process() {
        val legacy = context.first
        val target = context.second

        val settingsJson = legacy.getString(LegacyKey.Entry.SETTINGS.key, null)
        if (!settingsJson.isNullOrBlank()) {
            val settings = parseSettings(settingsJson)
            target.putString(
                StorageKey.SETTINGS_PATTERN.key + settings.e(),
                DbProvider.getDb().encodeToString(StorageSettings.serializer(), settings)
            )
        }

        val buffer = legacy.getString(LegacyKey.Entry.CONSENTS_BUFFER.key, null)
        if (!buffer.isNullOrBlank()) {
            target.putString(StorageKey.CONSENTS_BUFFER.key, buffer)
        }

        legacy.removeAll(LegacyKey.Entry.values().map { it.key })
    }
}
