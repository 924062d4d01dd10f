// Stands in for the consent SDK's consent-updated event payload (public model of com.usercentrics.sdk).
package com.usercentrics.sdk

data class UpdatedConsentPayload(
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
    val tcString: String,
    val ccpaString: String,
    val acString: String
)
