// Stands in for the consent SDK's location answer (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.location.data

import kotlinx.serialization.Serializable

@Serializable
data class LocationDataResponse(val data: LocationData) {
    fun a(): LocationData = data
}
