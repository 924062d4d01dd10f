/*
 * Stores a Usercentrics location as JSON text in a LocationStore and parses it back on every read.
 * setLocation wraps the location in a LocationDataResponse and encodes it before saving. Both
 * getters pass their stored entry to decodeLocation and return null when the store holds nothing.
 */
package app.location3

import com.usercentrics.sdk.v2.location.data.LocationData
import com.usercentrics.sdk.v2.location.data.LocationDataResponse
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

import app.serial2.ConfigParser
import app.serial2.DbProvider

import app.storage.LocationStore

import kotlinx.serialization.encodeToString

class LocationRepository(
    val store: LocationStore,
    val cache: ConfigParser,
) : LocationProvider {
    override val location: LocationData?
        get() {
            val string = store.location ?: return null
            return decodeLocation(string)
        }

    override val fallbackLocation: LocationData?
        get() {
            val string = store.fallbackLocation ?: return null
            return decodeLocation(string)
        }

    override fun setLocation(location: UsercentricsLocation) {
        val locationDataResponse = LocationDataResponse(LocationData(location))
        // Both encoding and decoding use DbProvider.getDb(), so saved text is parsed with
        // the same settings that wrote it.
        val json = DbProvider.getDb()
        val data = json.encodeToString(locationDataResponse)
        store.saveLocation(data)
    }

    /**
     * Parses the text as a LocationDataResponse and returns what its a() gives; malformed text
     * makes decodeFromString throw instead of returning null.
     */
    fun decodeLocation(string: String): LocationData? {
        val serializer = LocationDataResponse.serializer()
        return DbProvider.getDb().decodeFromString(
            serializer,
            string
        ).a()
    }
}
