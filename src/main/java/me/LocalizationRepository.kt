package me

import app.consent.request.RequestHandler
import app.consent9.ErrorHandler
import app.log2.Logger
import app.pages.WebBridge
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import kotlinx.serialization.serializer
import http.cache.CachedRequest

/**
 * Loads the legal-basis localization for one language through the cached-request base and turns
 * the response text into a LegalBasisLocalization.
 */
internal class LocalizationRepository(
    private val requestHandler: RequestHandler,
    private val configParser: ConfigParser,
    logger: Logger,
    webBridge: WebBridge,
    errorHandler: ErrorHandler
) : CachedRequest(logger, webBridge, errorHandler), RemoteFetcher {

    // Default value is assembled at runtime from an encoded character table.
    var language: String = CharArray(2).let { cs ->
        cs[0] = (0xffffd5a9.toInt() xor 0xffffd5cc.toInt()).toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        String(cs).intern()
    }

    /**
     * The language is stored before the request goes out, so getId afterwards describes the
     * language that was just fetched.
     */
    override suspend fun fetch(language: String): LegalBasisLocalization {
        this.language = language
        // The request runs inside fetchBody with requestHeaders(), and the body it returns is parsed by
        // the extension below.
        return fetchBody { requestHandler.request(language, requestHeaders()) }.parseLocalization()
    }

    /**
     * The id is a fixed prefix followed by the current language, so each language gets its own id
     * and the value changes after every fetch.
     */
    override fun getId(): String {
        // Prefix is assembled at runtime from an encoded character table.
        val cs = CharArray(13)
        cs[5] = (0x60dc xor 0x60b0).toChar()
        cs[9] = (cs[5].code xor 3).toChar()
        cs[8] = (cs[5].code xor 5).toChar()
        cs[3] = (cs[5].code xor 2).toChar()
        cs[2] = (cs[5].code xor 0xd).toChar()
        cs[12] = (cs[5].code xor 0x41).toChar()
        cs[10] = (cs[12].code xor 0x43).toChar()
        cs[11] = (cs[2].code xor 0x12).toChar()
        cs[7] = (cs[5].code xor 0x18).toChar()
        cs[0] = (cs[10].code xor 0x1a).toChar()
        cs[6] = (cs[8].code xor 8).toChar()
        cs[4] = (cs[12].code xor 0x5e).toChar()
        cs[1] = (cs[2].code xor 0x13).toChar()
        return String(cs).intern() + language
    }

    /**
     * Decodes the receiver with the format from DbProvider, resolving the LegalBasisLocalization
     * serializer through that format's serializersModule; decoding errors propagate to fetch's
     * caller.
     */
    fun String.parseLocalization(): LegalBasisLocalization {
        val db = DbProvider.getDb()
        return db.decodeFromString(db.serializersModule.serializer<LegalBasisLocalization>(), this)
    }
}
