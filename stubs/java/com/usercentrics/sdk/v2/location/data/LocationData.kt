// Stands in for the consent SDK's location payload (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.location.data

import kotlinx.serialization.Serializable

@Serializable
data class LocationData(val clientLocation: UsercentricsLocation) {
    fun a(): UsercentricsLocation = clientLocation
}
