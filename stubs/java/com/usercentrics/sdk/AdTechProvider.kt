// Stands in for the consent SDK's ad technology provider (public model of com.usercentrics.sdk).
package com.usercentrics.sdk

data class AdTechProvider(val id: Int, val name: String, val privacyPolicyUrl: String, val consent: Boolean)
