/*
 * Fetches language data and location for consent settings from a remote source through the
 * inherited cached-request flow. loadSettingsWithLocation runs the fetch, decodes the response
 * body with loadLanguageData and pairs the result with the response's location. getId builds a
 * fixed identifier string character by character.
 */
package app.settings5

import http.cache.CachedRequest
import com.usercentrics.sdk.v2.language.data.LanguageData
import app.consent9.ErrorHandler
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import app.location2.LocationResult2
import app.log2.Logger
import app.pages.WebBridge
import app.remote.RemoteService
import app.serial2.ConfigParser
import app.serial2.DbProvider

class SettingsLoader(
    private val settingsSource: RemoteService,
    private val locationSource: ConfigParser,
    logger: Logger,
    webBridge: WebBridge,
    errorHandler: ErrorHandler,
) : CachedRequest(logger, webBridge, errorHandler),
    ConsentSettingsRepository {

    override suspend fun loadSettingsWithLocation(
        localisation_requested: String,
        outputResolution: String,
        useThumbnail: Boolean,
    ): LocationResult2 {
        // The request lambda and useThumbnail go to the inherited fetch, and requestHeaders is
        // evaluated inside the lambda each time it runs.
        val response = fetch(useThumbnail) {
            settingsSource.fetchLanguages(localisation_requested, outputResolution, requestHeaders())
        }

        val language =
            loadLanguageData(response.getBody()).b()

        val location = response.getLocation()

        return LocationResult2(language, location)
    }

    override fun getId(): String {
        // The value is rebuilt at runtime from an XOR-encoded character table.
        val chars = CharArray(9)
        // Each later character is derived from one set earlier, so the assignments must keep this
        // order.
        chars[2] = (0xffffae8a.toInt() xor 0xffffaee4.toInt()).toChar()
        chars[3] = (chars[2].code xor 9).toChar()
        chars[0] = (chars[2].code xor 2).toChar()
        chars[4] = (chars[3].code xor 0x12).toChar()
        chars[8] = (chars[2].code xor 0x1d).toChar()
        chars[7] = (chars[8].code xor 0x16).toChar()
        chars[1] = (chars[7].code xor 4).toChar()
        chars[6] = (chars[0].code xor 0xb).toChar()
        chars[5] = (chars[4].code xor 0x14).toChar()
        // intern returns the canonical instance, so repeated calls yield the same String object.
        return String(chars).intern()
    }

    /**
     * A body that does not match LanguageData makes decodeFromString throw, and the error
     * propagates out of loadSettingsWithLocation.
     */
    fun loadLanguageData(body: String): LanguageData {
        val json = DbProvider.getDb()
        val serializer: KSerializer<LanguageData> = json.serializersModule.serializer()
        return json.decodeFromString(serializer, body)
    }
}
