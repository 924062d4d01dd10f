package remote.request

import app.network2.LocationInfo

/**
 * Fetches the document of the SDK's servers that the key names, sending the given headers.
 */
interface KeyedFetcher {
    suspend fun fetch(key: String, headers: Map<String, String>): LocationInfo
}
