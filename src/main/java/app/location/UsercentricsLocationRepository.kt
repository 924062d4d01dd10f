/*
 * Fetches a location through the injected service and returns its value and location as a Result,
 * turning any exception into a failure.
 */
package app.location

import consent3.LanguageSource
import app.location2.LocationResult2

class UsercentricsLocationRepository(private val locationService: LanguageSource) : RequestSender {
    override suspend fun sendRequest(
        serverApiUrl: String,
        endPoint: String,
        authorizationToken: String,
        isDebug: Boolean,
    ): Result<LocationResult2> {
        return try {
            locationService.fetchLocation(serverApiUrl, endPoint, authorizationToken, isDebug)
            // Read only after the fetch; a null here throws and becomes a failure.
            val value = locationService.value!!
            val location = locationService.location!!
            Result.success(LocationResult2(value, location))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
