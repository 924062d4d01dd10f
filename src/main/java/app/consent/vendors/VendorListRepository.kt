/*
 * Fetches a vendor list as raw JSON through the injected fetcher and decodes it into a VendorList.
 * fetchDefaults wraps the fetch in the inherited fetchBody, passing requestHeaders, then hands the
 * returned text to parseVendorList. parseVendorList decodes it with a serializer built from the
 * shared codec's module.
 */
package app.consent.vendors

import app.log2.Logger
import app.consent9.ErrorHandler
import app.pages.WebBridge
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.tcf.core.model.gvl.VendorList
import http.cache.CachedRequest
import remote.request.Fetcher

class VendorListRepository(
    private val vendorListSource: Fetcher,
    private val jsonConfig: ConfigParser,
    logger: Logger, webBridge: WebBridge, errorHandler: ErrorHandler,
) : CachedRequest(logger, webBridge, errorHandler), DefaultsFetcher {
    override suspend fun fetchDefaults(): VendorList {
        val rawJson = fetchBody {
            vendorListSource.fetch(requestHeaders())
        }
        // Parsing starts only after fetchBody has returned the full body text.
        return parseVendorList(rawJson)
    }

    fun parseVendorList(rawJson: String): VendorList {
        val db = DbProvider.getDb()

        // The serializer comes from the codec's own module, so any types registered there shape
        // how the JSON is read.
        val serializer = VendorList.serializer()
        val list = db.decodeFromString(serializer, rawJson)

        // The cast throws ClassCastException if decode yields anything other than a VendorList.
        return list as VendorList
    }

    override fun getId(): String {
        // Identifier assembled character by character at runtime
        val cs = CharArray(14)
        // Only cs[1] comes from constants, and every other slot is derived by XOR from a slot set
        // earlier, so reordering these lines changes the result.
        cs[1] = (0xffffbf3c xor 0xffffbf5f).toInt().toChar()
        cs[9] = (cs[1].code xor 0x11).toChar()
        cs[12] = (cs[1].code xor 0x10).toChar()
        cs[7] = (cs[12].code xor 0x17).toChar()
        cs[10] = (cs[7].code xor 8).toChar()
        cs[13] = (cs[10].code xor 0x18).toChar()
        cs[6] = (cs[13].code xor 0x1a).toChar()
        cs[11] = (cs[13].code xor 0x1d).toChar()
        cs[8] = (cs[7].code xor 0xb).toChar()
        cs[0] = (cs[6].code xor 0x1a).toChar()
        cs[3] = (cs[8].code xor 0x42).toChar()
        cs[5] = (cs[0].code xor 0x11).toChar()
        cs[4] = (cs[1].code xor 0x15).toChar()
        cs[2] = (cs[8].code xor 9).toChar()
        // Interning returns the pooled instance, so repeated calls yield the same String object.
        return String(cs).intern()
    }
}
