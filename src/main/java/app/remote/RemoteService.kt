package app.remote

import app.network2.LocationInfo

/**
 * Fetches the languages a settings id and version are published in; the response's headers carry
 * the user's location.
 */
interface RemoteService {
    suspend fun fetchLanguages(settingsId: String, version: String, headers: Map<String, String>): LocationInfo
}
