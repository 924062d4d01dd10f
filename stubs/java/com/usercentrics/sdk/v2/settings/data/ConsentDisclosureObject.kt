// Stands in for the consent SDK's list of a service's stored-data disclosures (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDisclosureObject(
    val disclosures: List<ConsentDisclosure> = emptyList()
) {
    fun b(): List<ConsentDisclosure> = disclosures
}
