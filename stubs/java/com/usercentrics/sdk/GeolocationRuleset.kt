// Stands in for the consent SDK's geolocation ruleset result (public model of com.usercentrics.sdk).
package com.usercentrics.sdk

data class GeolocationRuleset(val activeSettingsId: String, val bannerRequiredAtLocation: Boolean)
