package app.consent11

import app.consent4.PendingValue
import com.usercentrics.sdk.UsercentricsOptions

/**
 * Picks the settings to load (from the options or the geolocation ruleset), loads them and keeps
 * the active language; saveConsent's language defaults to the fallback language.
 */
interface ConsentRepository {
    val isReady: Boolean

    suspend fun initialize(options: UsercentricsOptions)

    val settings: PendingValue

    suspend fun saveConsent(consent: String, languageCode: String? = null): Result<Unit>

    fun isServiceEnabled(serviceId: String): Boolean

    fun isServiceDenied(serviceId: String): Boolean

    val controllerId: String

    suspend fun fetchTemplate(languageCode: String): Result<Unit>

    fun getFallbackLanguageValue(): String
}
