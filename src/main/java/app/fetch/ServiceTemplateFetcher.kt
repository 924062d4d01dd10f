/*
 * Fetches service templates for a language and list of controller ids through a cached request and
 * decodes the response string into NewServiceTemplates. fetchItems stores the language before the
 * request, so id, which appends the current language to a fixed prefix, follows the latest call.
 */
package app.fetch

import app.log2.Logger
import app.consent9.ErrorHandler
import app.pages.WebBridge
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.sdk.services.api.NewServiceTemplates
import app.network2.LocationInfo
import consent.StringPair
import consent.service.ConsentField
import http.cache.CachedRequest
import kotlinx.serialization.serializer

internal class ServiceTemplateFetcher(
    private val apiClient: ConsentField,
    private val storage: ConfigParser,
    logger: Logger,
    bridge: WebBridge,
    errorHandler: ErrorHandler,
) : CachedRequest(
    logger,
    bridge,
    errorHandler,
), ItemFetcher {
    /**
     * Starting language; id uses it until fetchItems replaces it.
     */
    private var language: String = run {
        val cs = CharArray(2)
        cs[0] = (0x4ee7 xor 0x4e82).toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        String(cs).intern()
    }

    /**
     * Rebuilt on every read, so the value changes whenever language changes.
     */
    override fun getId(): String {
            val cs = CharArray(11)
            cs[9] = (0xffff9e72 xor 0xffff9e00).toInt().toChar()
            cs[3] = (cs[9].code xor 0).toChar()
            cs[1] = (cs[9].code xor 0x15).toChar()
            cs[5] = (cs[3].code xor 0x15).toChar()
            cs[2] = (cs[1].code xor 0).toChar()
            cs[0] = (cs[3].code xor 0x13).toChar()
            cs[8] = (cs[3].code xor 0x1d).toChar()
            cs[10] = (cs[3].code xor 0x5f).toChar()
            cs[7] = (cs[9].code xor 6).toChar()
            cs[4] = (cs[3].code xor 0x17).toChar()
            cs[6] = (cs[8].code xor 0xe).toChar()
            return String(cs).intern() + language
        }

    override suspend fun fetchItems(
        language: String,
        controllerIds: List<StringPair>,
    ) = run {
        // Assigned before fetchBody runs, so reads of id during or after the request include this
        // language.
        this.language = language
        val data = fetchBody {
            val client = apiClient
            val lang = language
            val ids = controllerIds
            // Headers are taken inside the block, so they are fresh each time the body runs.
            val headers = requestHeaders()
            client.sendRequest(lang, ids, headers) as LocationInfo
        }
        // The cast throws if fetchBody yields anything other than a String.
        decodeTemplates(data as String).b()
    }

    /**
     * Uses the shared instance's serializers module; decoding throws when the body does not match
     * NewServiceTemplates.
     */
    private fun decodeTemplates(requestBody: String): NewServiceTemplates {
        val db = DbProvider.getDb()
        val serializer = db.serializersModule.serializer<NewServiceTemplates>()
        return db.decodeFromString(serializer, requestBody)
    }
}
