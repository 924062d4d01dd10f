// Stands in for the consent SDK's ready status (public model of com.usercentrics.sdk), with the short
// accessor names the app calls.
package com.usercentrics.sdk

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
    val geolocationRuleset: GeolocationRuleset?,
    val location: UsercentricsLocation
) {
    fun b(): List<UsercentricsServiceConsent> = consents
    fun c(): Boolean = shouldCollectConsent
}
