/*
 * Declares a settable location plus nullable primary and fallback locations that implementers read
 * back.
 */
package app.location3

import com.usercentrics.sdk.v2.location.data.LocationData
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

interface LocationProvider {
    fun setLocation(location: UsercentricsLocation)

    val location: LocationData?
    val fallbackLocation: LocationData?
}
