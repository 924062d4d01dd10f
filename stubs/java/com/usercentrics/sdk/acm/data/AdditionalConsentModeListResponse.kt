// Stands in for the consent SDK's ad technology provider list response (public model of com.usercentrics.sdk): provider id -> [name, privacy policy URL].
package com.usercentrics.sdk.acm.data

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalConsentModeListResponse(val b: Map<String, List<String>> = emptyMap())
