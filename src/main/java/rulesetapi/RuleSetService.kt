/*
 * call is the only path: request, status check, decode, then pick by country, returning an
 * ActiveRule.
 */
package rulesetapi

import app.consent4.StringConstants
import app.invoke.SuspendCaller
import app.net.client.LabelSet
import app.network2.HttpClient
import app.serial2.DbProvider

/**
 * Fetches a ruleset and picks the rule for the user's location, which the same response gives.
 */
class RuleSetService(
    private val transport: HttpClient,
    private val hostProvider: LabelSet
) : SuspendCaller {

    override suspend fun call(ruleSetId: String): ActiveRule {
        val response = transport.request(buildUrl(ruleSetId), emptyMap())
        // Any status but 200 throws IllegalStateException with the ruleset id and status.
        check(response.getStatusCode() == 200) { "Ruleset $ruleSetId: status ${response.getStatusCode()}" }
        val ruleSet = DbProvider.getDb().decodeFromString(RuleSet.serializer(), response.getBody())
        val location = response.getLocation()
        // Country codes compare case-insensitively and the first matching rule wins. With location
        // "de" and rules [{countries ["AT","DE"], settingsId "a", bannerRequired false}], the
        // result is "a" with no banner required, while "fr" takes defaultSettingsId and the
        // ruleset's bannerRequired.
        val rule = ruleSet.rules.firstOrNull { location.countryCode.uppercase() in it.countries.map(String::uppercase) }
        val allSettingsIds = (listOf(ruleSet.defaultSettingsId) + ruleSet.rules.map { it.settingsId }).toSet()
        return ActiveRule(
            rule?.settingsId ?: ruleSet.defaultSettingsId,
            allSettingsIds,
            location,
            rule?.bannerRequired ?: ruleSet.bannerRequired,
        )
    }

    fun buildUrl(ruleSetId: String): String =
        "${hostProvider.getAcceptLabel()}/${StringConstants.pathSegment()}/rulesets/$ruleSetId"
}
