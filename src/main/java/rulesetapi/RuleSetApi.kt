package rulesetapi

import app.consent.request.RequestHandler
import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo

/**
 * Requests the legal-basis texts of one language from the SDK's content server.
 */
class RuleSetApi(
    private val transport: HttpClient,
    private val hostProvider: LabelSet
) : RequestHandler {

    override suspend fun request(language: String, query: Map<String, String>): LocationInfo =
        transport.request(buildUrl(language), query)

    fun buildUrl(language: String): String = "${hostProvider.getTitle()}/translations/$language"
}
