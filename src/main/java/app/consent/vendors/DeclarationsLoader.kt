/*
 * Loads vendor declarations for a given language through a keyed remote fetcher, runs the call
 * through the inherited fetchBody, and decodes the resulting text with the serializer from
 * DbProvider. fetchSettings records the requested language before fetching, and getId appends that
 * stored language to a fixed prefix. The identifier therefore reflects the most recent
 * fetchSettings call, or the built-in default before any call.
 */
package app.consent.vendors

import app.serial2.ConfigParser
import app.serial2.DbProvider
import app.log2.Logger
import app.pages.WebBridge
import app.consent9.ErrorHandler
import com.usercentrics.tcf.core.model.gvl.Declarations
import http.cache.CachedRequest
import kotlinx.serialization.decodeFromString
import remote.request.KeyedFetcher

internal class DeclarationsLoader(
    private val remoteSource: KeyedFetcher,
    val config: ConfigParser,
    logger: Logger,
    bridge: WebBridge,
    errorHandler: ErrorHandler,
) : CachedRequest(logger, bridge, errorHandler), AsyncLoader {
    // Default value is assembled from an xor-encoded character table
    private var language: String = CharArray(2).let { cs ->
        cs[1] = (0xffffada1 xor 0xffffadcf).toInt().toChar()
        cs[0] = (cs[1].code xor 0xb).toChar()
        String(cs).intern()
    }

    override suspend fun fetchSettings(lang: String): Declarations {
        // Stored before fetching, so any getId call made during or after this request includes
        // this language.
        language = lang
        val body = fetchBody {
            remoteSource.fetch(lang, requestHeaders())
        }
        return parseDeclarations(body)
    }

    override fun getId(): String {
        // Prefix is assembled from an xor-encoded character table
        val cs = CharArray(17)
        cs[15] = (0x619a xor 0x61e9).toChar()
        cs[7] = (cs[15].code xor 0x1f).toChar()
        cs[1] = (cs[7].code xor 0xf).toChar()
        cs[4] = (cs[7].code xor 8).toChar()
        cs[0] = (cs[15].code xor 7).toChar()
        cs[10] = (cs[7].code xor 0xd).toChar()
        cs[11] = (cs[4].code xor 0x10).toChar()
        cs[6] = (cs[1].code xor 0).toChar()
        cs[13] = (cs[11].code xor 0x1b).toChar()
        cs[9] = (cs[6].code xor 0x11).toChar()
        cs[5] = (cs[15].code xor 0x16).toChar()
        cs[3] = (cs[10].code xor 0x4c).toChar()
        cs[12] = (cs[5].code xor 0xc).toChar()
        cs[2] = (cs[7].code xor 0xa).toChar()
        cs[16] = (cs[13].code xor 0x42).toChar()
        cs[8] = (cs[6].code xor 2).toChar()
        cs[14] = (cs[4].code xor 0xa).toChar()
        // The seventeen-character prefix is followed by the current language, so each language
        // yields a distinct identifier.
        return String(cs).intern() + language
    }

    /**
     * Decoding failures propagate to the caller, since nothing here catches them.
     */
    fun parseDeclarations(s: String): Declarations =
        DbProvider.getDb().decodeFromString<Declarations>(s)
}
