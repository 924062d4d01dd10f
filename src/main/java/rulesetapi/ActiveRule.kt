package rulesetapi

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * The settings a ruleset picks for the user's location: the active settings id, all settings ids
 * of the ruleset, the location and whether the banner must be shown there; e() is the opposite,
 * true where the banner may be left out (the service locator's isReady).
 */
class ActiveRule(
    val settingsId: String,
    val allSettingsIds: Set<String>,
    val location: UsercentricsLocation,
    val bannerRequired: Boolean
) {
    fun b(): String = settingsId
    fun c(): Set<String> = allSettingsIds
    fun d(): UsercentricsLocation = location
    fun e(): Boolean = !bannerRequired
}
