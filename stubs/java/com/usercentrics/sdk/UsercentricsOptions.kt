// Stands in for the consent SDK's options (public model of com.usercentrics.sdk), with the short
// accessor names the SDK's code calls.
package com.usercentrics.sdk

import app.logging.LogLevel
import app.region.Region

data class UsercentricsOptions(
    var settingsId: String = "",
    var defaultLanguage: String = "",
    var version: String = "latest",
    var timeoutMillis: Long = 10000L,
    var loggerLevel: LogLevel = LogLevel.NONE,
    var ruleSetId: String = "",
    var consentMediation: Boolean = false,
    var initTimeoutMillis: Long = 10000L,
    var networkMode: Region = Region.WORLD,
    var domains: UsercentricsDomains? = null,
    var isTrackingDisabled: Boolean = false
) {
    fun d(): Boolean = consentMediation
    fun e(): String = defaultLanguage
    fun f(): UsercentricsDomains? = domains
    fun h(): LogLevel = loggerLevel
    fun i(): Region = networkMode
    fun j(): String = ruleSetId
    fun k(): String = settingsId
    fun l(): Long = timeoutMillis
    fun m(): String = version
    fun p(): Boolean = isTrackingDisabled
    fun q(enabled: Boolean) { consentMediation = enabled }
    fun r(millis: Long) { timeoutMillis = millis }
    fun s(id: String) { ruleSetId = id }
    fun t(millis: Long) { initTimeoutMillis = millis }
}
