// Stands in for the consent SDK's disclosure of one piece of stored data (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDisclosure(
    val identifier: String? = null,
    val type: ConsentDisclosureType? = null,
    val name: String? = null,
    val maxAgeSeconds: Long? = null,
    val cookieRefresh: Boolean = false,
    val purposes: List<Int> = emptyList(),
    val domain: String? = null,
    val description: String? = null,
    val retentionPeriod: String? = null
)
