package app.settings5

import app.location2.LocationResult2

/**
 * Loads the languages of a settings id and version together with the location the same response
 * gives; with force set the cache is not used.
 */
interface ConsentSettingsRepository {
    suspend fun loadSettingsWithLocation(settingsId: String, version: String, force: Boolean): LocationResult2
}
