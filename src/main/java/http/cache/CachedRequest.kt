package http.cache

import app.consent7.ConsentTracker
import app.consent9.ErrorHandler
import app.date.CalendarDate
import app.error.BaseException
import app.log2.Logger
import app.network2.LocationInfo
import app.pages.WebBridge
import app.util2.MapUtils2

abstract class CachedRequest(
    logger: Logger,
    webBridge: WebBridge,
    val cache: ErrorHandler
) : ConsentTracker(logger, webBridge) {

    /**
     * With [force] set the fetcher is always called; otherwise a 304 result
     * built from the cached record is returned while the cache is usable.
     */
    suspend fun fetch(
        force: Boolean = false,
        fetcher: suspend () -> LocationInfo
    ): LocationInfo =
        if (force) {
            processResponse(fetcher())
        } else {
            if (useCache()) {
                notModified()
            } else {
                processResponse(fetcher())
            }
        }

    /**
     * Built without a network call, with empty headers and status code 304, so callers treat it like
     * a real not-modified reply.
     */
    fun notModified(): LocationInfo =
        LocationInfo(MapUtils2.emptyMap(), formatRecord(), 304)

    fun processResponse(response: LocationInfo): LocationInfo =
        when (response.getStatusCode()) {
            200 -> {
                LocationInfo(
                    response.getHeaders(),
                    handleEntry(response, response.getMatchedNumber()),
                    response.getStatusCode())
            }

            // A real 304 keeps the response's headers but takes its body from the cached record.
            304 -> LocationInfo(response.getHeaders(), formatRecord(), response.getStatusCode())

            else -> {
                // Any status other than 200 or 304 throws BaseException, so fetch never returns
                // another status.
                val chars = CharArray(24)
                chars[9] = (0x15a3 xor 0x15c6).toChar()
                chars[7] = (chars[9].code xor 0x45).toChar()
                chars[2] = (chars[9].code xor 0x13).toChar()
                chars[4] = (chars[9].code xor 9).toChar()
                chars[11] = (chars[9].code xor 0x12).toChar()
                chars[15] = (chars[11].code xor 0x57).toChar()
                chars[1] = (chars[2].code xor 0x18).toChar()
                chars[17] = (chars[11].code xor 0x12).toChar()
                chars[13] = (chars[9].code xor 0x17).toChar()
                chars[12] = (chars[4].code xor 3).toChar()
                chars[3] = (chars[1].code xor 0xf).toChar()
                chars[22] = (chars[9].code xor 0x16).toChar()
                chars[23] = (chars[15].code xor 0x45).toChar()
                chars[19] = (chars[1].code xor 0x1e).toChar()
                chars[16] = (chars[7].code xor 0x72).toChar()
                chars[14] = (chars[13].code xor 0x19).toChar()
                chars[21] = (chars[13].code xor 0x1c).toChar()
                chars[0] = (chars[12].code xor 0x26).toChar()
                chars[20] = (chars[21].code xor 1).toChar()
                chars[8] = (chars[4].code xor 0x22).toChar()
                chars[5] = (chars[7].code xor 0x49).toChar()
                chars[10] = (chars[22].code xor 7).toChar()
                chars[6] = (chars[23].code xor 1).toChar()
                chars[18] = (chars[4].code xor 0x1f).toChar()
                throw BaseException(String(chars).intern())
            }
        }

    /**
     * Never forces, so the body may come from the cache.
     */
    suspend fun fetchBody( fetcher: suspend () -> LocationInfo): String =
        fetch( fetcher = fetcher).getBody()

    fun useCache(): Boolean {
        // When offline the cache counts as usable whatever its expiry, so fetch returns the stored
        // record without calling the fetcher.
        if (cache.isEnabled()) return true

        // An expiry equal to the current time already counts as stale.
        return readExpiry() > CalendarDate().timeMillis
    }
}
