/*
 * Loads the settings and their services from the server and keeps the last loaded result.
 */
package app.consent3

import consent.SettingsBundle

interface HistoryRepository {
    var result: SettingsBundle?

    suspend fun fetchAndApply(baseUrl: String, controllerId: String, languageCode: String)
}
