/*
 * Fetches a provider list through the inherited cached request, decodes it as an additional
 * consent mode list response, and keeps only entries whose numeric key is among the selected ids,
 * marking each as consented when its id is also in consentedIds.
 */
package consent.adtech

import app.log2.Logger
import app.consent9.ErrorHandler
import app.pages.WebBridge
import app.serial2.ConfigParser
import app.serial2.DbProvider
import app.settings3.DataTransformer
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.acm.data.AdditionalConsentModeListResponse
import http.cache.CachedRequest
import kotlinx.serialization.decodeFromString

/**
 * Loads AdTech Providers
 *
 **/
class AdTechProviderLoader(
    private val dataSource: DataTransformer,
    private val settingsStore: ConfigParser,
    logger: Logger,
    webBridge: WebBridge,
    errorHandler: ErrorHandler
) : CachedRequest(logger, webBridge, errorHandler), ListMerger {
    override suspend fun merge(
        selectedIds: List<Int>,
        consentedIds: List<Int>
    ): List<AdTechProvider> {
        // fetchBody wraps the data source's config call, made with requestHeaders(), and its text
        // result is decoded below.
        val result = fetchBody {
            dataSource.fetchConfig(requestHeaders())
        }

        return buildProviders(DbProvider.getDb().decodeFromString<AdditionalConsentModeListResponse>(result), selectedIds, consentedIds)
    }

    override fun getId(): String {
        val chars = CharArray(3)
        // Each of the three characters is derived by xor from the previous one, so changing one
        // constant shifts the later characters too.
        chars[0] = (0xffff9880.toInt() xor 0xffff98e1.toInt()).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        chars[1] = (chars[2].code xor 0x13).toChar()
        return String(chars).intern()
    }

    fun buildProviders(
        response: AdditionalConsentModeListResponse,
        selectedIds: List<Int>,
        consentedIds: List<Int>
    ): List<AdTechProvider> = response.b.mapNotNull {
        // Keys that don't parse as Int, such as "abc", are dropped; key "12" with selectedIds [12]
        // and consentedIds [] yields a provider with consent false.
        val key = it.key.toIntOrNull()
        if (key != null && key in selectedIds) {
            // Each value list must hold at least two elements, or the indexing throws.
            AdTechProvider(key, it.value[0], it.value[1], key in consentedIds)
        } else {
            null
        }
    }
}
