package rulesetapi

import kotlinx.serialization.Serializable

/**
 * A ruleset as the server serves it: the settings to show by the user's country, with a default
 * for every other country, and whether the banner must be shown there.
 */
@Serializable
data class RuleSet(
    val defaultSettingsId: String,
    val bannerRequired: Boolean = true,
    val rules: List<Rule> = emptyList()
) {
    @Serializable
    data class Rule(
        val countries: List<String>,
        val settingsId: String,
        val bannerRequired: Boolean = true
    )
}
