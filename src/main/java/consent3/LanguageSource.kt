package consent3

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * Fetches the settings answer for a ruleset request; value and location hold the last answer.
 */
interface LanguageSource {
    val value: Any?

    val location: UsercentricsLocation?

    suspend fun fetchLocation(serverApiUrl: String, endPoint: String, authorizationToken: String, isDebug: Boolean)
}
