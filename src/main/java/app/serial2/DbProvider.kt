/*
 * Keeps one shared Json instance set up to accept loose or incomplete input, and adds a decode
 * helper that turns any failure into a logged error and a null result. Callers get the instance
 * from DbProvider and call runSafely on it.
 */
package app.serial2

import app.log2.Logger
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object DbProvider {
/**
 * Built once, on first access to DbProvider, with settings applied by DbConfigurer.
 */
private val db: Json = Json(builderAction = DbConfigurer::configure)
fun getDb(): Json = db
}

internal fun <T> Json.runSafely(
    query: DeserializationStrategy<T>,
    key: String,
    logger: Logger?
): T? {
    // Catches Throwable, so any decoding failure returns null instead of propagating, and the
    // error is logged only when a logger is given.
    return try {
        decodeFromString(query, key)
    } catch (e: Throwable) {
        // When the exception has no message, a fallback text is built from character codes
        // instead.
        logger?.error(e.message ?: run {
            val cs = CharArray(16)
            cs[13] = (0x4792 xor 0x47e0).toChar()
            cs[11] = (cs[13].code xor 0x17).toChar()
            cs[10] = (cs[13].code xor 0x52).toChar()
            cs[1] = (cs[11].code xor 0x16).toChar()
            cs[9] = (cs[10].code xor 0x45).toChar()
            cs[14] = (cs[9].code xor 0xa).toChar()
            cs[8] = (cs[13].code xor 1).toChar()
            cs[6] = (cs[10].code xor 0x41).toChar()
            cs[12] = (cs[6].code xor 0x13).toChar()
            cs[15] = (cs[12].code xor 0).toChar()
            cs[3] = (cs[10].code xor 0x4e).toChar()
            cs[5] = (cs[1].code xor 3).toChar()
            cs[7] = (cs[6].code xor 0x13).toChar()
            cs[2] = (cs[1].code xor 0x1c).toChar()
            cs[4] = (cs[14].code xor 0x4f).toChar()
            cs[0] = (cs[4].code xor 0x6a).toChar()
            String(cs).intern()
        }, e)
        null
    }
}

private object DbConfigurer {
    fun configure(c: JsonBuilder) {
        with(c) {
            // Unknown keys are skipped, and coerceInputValues makes an invalid value for a
            // property that has a default fall back to that default.
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
        }
    }
}
