/*
 * Fetches a controller's settings with the request sender inside CachedRequest's fetchBody, then
 * decodes the JSON body into UsercentricsSettings using the Json instance from DbProvider. Each
 * submit stores its language in settingsId before fetching. getId appends that value to a fixed
 * prefix, so the id always reflects the latest submit.
 */
package app.fetch

import app.pages.WebBridge
import app.consent9.ErrorHandler
import app.log2.Logger
import app.serial2.ConfigParser
import app.serial2.DbProvider
import consent.service.RequestSender
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import http.cache.CachedRequest
import kotlinx.serialization.serializer

internal class RemoteSettingsLoader(
    private val apiClient: RequestSender,
    private val storage: ConfigParser,
    logger: Logger,
    webBridge: WebBridge,
    errorHandler: ErrorHandler
) : CachedRequest(logger, webBridge, errorHandler), Submitter {

    /**
     * Holds a two-character string built from char codes until the first submit replaces it with
     * that call's language.
     */
    private var settingsId: String? = run {
        val cs = CharArray(2)
        cs[0] = (0xffffddf8 xor 0xffffdd9d).toInt().toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        String(cs).intern()
    }

    override suspend fun submit(
        controllerId: String,
        requestData: String,
        language: String
    ): UsercentricsSettings {
        // Set before fetchBody so that getId(), read during the fetch, is built from this call's
        // language rather than the previous one.
        settingsId = language
        val responseString = fetchBody {
            apiClient.execute(controllerId, requestData, language, requestHeaders())
        }

        return parseSettings(responseString)
    }

    // Encoded prefix followed by the last stored value
    override fun getId(): String {
            // The nine characters are filled out of index order, each derived by XOR from one
            // assigned earlier, so the assignment order must be kept.
            val cs = CharArray(9)
            cs[0] = (0x3434 xor 0x3447).toChar()
            cs[4] = (cs[0].code xor 0x1a).toChar()
            cs[8] = (cs[4].code xor 0x44).toChar()
            cs[2] = (cs[4].code xor 0x1d).toChar()
            cs[6] = (cs[8].code xor 0x4a).toChar()
            cs[5] = (cs[4].code xor 7).toChar()
            cs[3] = (cs[5].code xor 0x1a).toChar()
            cs[1] = (cs[8].code xor 0x48).toChar()
            cs[7] = (cs[1].code xor 0x16).toChar()
            return String(cs).intern() + settingsId
        }

    private fun parseSettings(settingsJson: String): UsercentricsSettings {
        return DbProvider.getDb().run {
            // decodeFromString throws on malformed JSON, and nothing here catches it, so the
            // exception reaches submit's caller.
            decodeFromString(
                deserializer = serializersModule.serializer<UsercentricsSettings>(),
                string = settingsJson
            )
        }
    }
}
