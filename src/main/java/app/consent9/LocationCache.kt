package app.consent9

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import location.LocationService

/**
 * The user's location as the rule set or the settings' answer last gave it. It is fresh once set
 * in this run; until then the settings are fetched together with a new location.
 */
class LocationCache : LocationService {

    @Volatile
    private var location: UsercentricsLocation? = null

    fun isFresh(): Boolean = location != null

    fun update(location: UsercentricsLocation) {
        this.location = location
    }

    fun getCurrentLocation(): UsercentricsLocation = location ?: UsercentricsLocation()

    override fun getLocation(): UsercentricsLocation = getCurrentLocation()
}
