package consent.service

import app.network2.LocationInfo

/**
 * Fetches one of the SDK's JSON documents by its category, type and key.
 */
interface RequestSender {
    suspend fun execute(category: String, type: String, key: String, query: Map<String, Any?>): LocationInfo
}
