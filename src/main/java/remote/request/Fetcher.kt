package remote.request

import app.network2.LocationInfo

/**
 * Fetches one fixed document of the SDK's servers, sending the given headers.
 */
interface Fetcher {
    suspend fun fetch(headers: Map<String, String>): LocationInfo
}
