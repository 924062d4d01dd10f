package app.settings3

import app.network2.LocationInfo

/**
 * Fetches the additional-consent providers' document, sending the given headers.
 */
interface DataTransformer {
    suspend fun fetchConfig(parameters: Map<String, Any>): LocationInfo
}
