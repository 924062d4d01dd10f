/*
 * Sends a request through an HTTP client and returns the client's result unchanged. The URL is
 * built from a LabelSet title, a caller path and key/value pairs. sendRequest calls buildUrl
 * first, then passes the URL and the caller's headers to requestClient. If the request throws, the
 * handler logs the failure with a fixed text and rethrows it inside a BaseException. The only
 * shared input is the title, which is read again each time a URL is built.
 */
package consent.service

import app.error.BaseException
import app.log2.Logger
import app.net.client.LabelSet
import app.network2.HttpClient
import consent.StringPair

/**
 * Holds three read-only collaborators: the logger, used only when a request fails; the LabelSet,
 * whose title begins every URL; and the client that performs the request.
 */
class ApiCallHandler(
    val logger: Logger,
    val settingsRepository: LabelSet,
    val requestClient: HttpClient
) : ConsentField {

    /**
     * The URL is built before the try. An exception raised while reading the title or joining the
     * pairs therefore leaves this method as it is, without being logged or wrapped.
     */
    override suspend fun sendRequest(
        path: String,
        pairs: List<StringPair>,
        headers: Map<String, String>
    ): Any? {
        val url = buildUrl(path, pairs)
        // On success the try expression's value is the return value. The catch block ends in a
        // throw, so it yields nothing. Any Exception subclass is caught, and other Throwables pass
        // through.
        return try {
            requestClient.request(url, headers)
        } catch (error: Exception) {
            // Texts are assembled at runtime from encoded characters
            val logChars = CharArray(30)
            // Slot 4 is seeded from the XOR of two Long literals whose identical upper bits
            // cancel, and toInt then toChar keeps the low 16 bits. Every later statement XORs a
            // slot already set with a small constant. Moving a line above the line that sets its
            // source would read the default zero char and change the text. All 30 slots are
            // assigned exactly once.
            logChars[4] = (0xffff96b8 xor 0xffff96dd).toInt().toChar()
            logChars[8] = (logChars[4].code xor 0xd).toChar()
            logChars[13] = (logChars[4].code xor 3).toChar()
            logChars[0] = (logChars[4].code xor 0x23).toChar()
            logChars[23] = (logChars[4].code xor 0).toChar()
            logChars[25] = (logChars[4].code xor 0x13).toChar()
            logChars[28] = (logChars[25].code xor 0x13).toChar()
            logChars[20] = (logChars[0].code xor 0x21).toChar()
            logChars[24] = (logChars[8].code xor 0x1a).toChar()
            logChars[22] = (logChars[20].code xor 0x14).toChar()
            logChars[17] = (logChars[23].code xor 0xd).toChar()
            logChars[11] = (logChars[0].code xor 0x23).toChar()
            logChars[18] = (logChars[8].code xor 1).toChar()
            logChars[19] = (logChars[22].code xor 0x1d).toChar()
            logChars[6] = (logChars[19].code xor 0x4e).toChar()
            logChars[12] = (logChars[22].code xor 0x53).toChar()
            logChars[5] = (logChars[20].code xor 3).toChar()
            logChars[26] = (logChars[0].code xor 0x2f).toChar()
            logChars[29] = (logChars[18].code xor 0x1a).toChar()
            logChars[15] = (logChars[19].code xor 0x1a).toChar()
            logChars[1] = (logChars[28].code xor 4).toChar()
            logChars[2] = (logChars[1].code xor 8).toChar()
            logChars[21] = (logChars[13].code xor 0x46).toChar()
            logChars[16] = (logChars[6].code xor 0x43).toChar()
            logChars[9] = (logChars[25].code xor 0x1f).toChar()
            logChars[3] = (logChars[11].code xor 9).toChar()
            logChars[14] = (logChars[17].code xor 0xd).toChar()
            logChars[7] = (logChars[26].code xor 0x1e).toChar()
            logChars[10] = (logChars[15].code xor 0x18).toChar()
            logChars[27] = (logChars[25].code xor 0x15).toChar()
            // intern returns the pooled String for this content, so repeated failures pass the
            // same instance. The caught exception goes to the logger as the second argument.
            logger.error(String(logChars).intern(), error)
            // Built by the same scheme, seeded at slot 5. All 65 slots are assigned exactly once,
            // and each statement reads only slots set above it.
            val messageChars = CharArray(65)
            messageChars[5] = (0xffff9f8e xor 0xffff9fe6).toInt().toChar()
            messageChars[3] = (messageChars[5].code xor 0xd).toChar()
            messageChars[23] = (messageChars[5].code xor 1).toChar()
            messageChars[37] = (messageChars[5].code xor 0).toChar()
            messageChars[34] = (messageChars[23].code xor 0xe).toChar()
            messageChars[7] = (messageChars[3].code xor 0xb).toChar()
            messageChars[60] = (messageChars[7].code xor 7).toChar()
            messageChars[6] = (messageChars[7].code xor 7).toChar()
            messageChars[13] = (messageChars[6].code xor 0x1d).toChar()
            messageChars[57] = (messageChars[3].code xor 0).toChar()
            messageChars[20] = (messageChars[6].code xor 0x49).toChar()
            messageChars[52] = (messageChars[20].code xor 0x49).toChar()
            messageChars[54] = (messageChars[20].code xor 0x47).toChar()
            messageChars[28] = (messageChars[60].code xor 0xc).toChar()
            messageChars[0] = (messageChars[34].code xor 0x34).toChar()
            messageChars[44] = (messageChars[6].code xor 0x49).toChar()
            messageChars[32] = (messageChars[5].code xor 1).toChar()
            messageChars[26] = (messageChars[7].code xor 0x4e).toChar()
            messageChars[27] = (messageChars[13].code xor 0x12).toChar()
            messageChars[50] = (messageChars[3].code xor 0x16).toChar()
            messageChars[17] = (messageChars[44].code xor 0x4f).toChar()
            messageChars[45] = (messageChars[44].code xor 0x50).toChar()
            messageChars[30] = (messageChars[5].code xor 0xb).toChar()
            messageChars[42] = (messageChars[60].code xor 0x1d).toChar()
            messageChars[35] = (messageChars[6].code xor 0x49).toChar()
            messageChars[46] = (messageChars[5].code xor 0x1a).toChar()
            messageChars[16] = (messageChars[45].code xor 2).toChar()
            messageChars[18] = (messageChars[28].code xor 0xb).toChar()
            messageChars[56] = (messageChars[20].code xor 0x53).toChar()
            messageChars[11] = (messageChars[45].code xor 0x15).toChar()
            messageChars[59] = (messageChars[0].code xor 0x25).toChar()
            messageChars[64] = (messageChars[11].code xor 0x4b).toChar()
            messageChars[10] = (messageChars[5].code xor 0x1f).toChar()
            messageChars[63] = (messageChars[34].code xor 0x14).toChar()
            messageChars[21] = (messageChars[26].code xor 0x57).toChar()
            messageChars[58] = (messageChars[7].code xor 0x1c).toChar()
            messageChars[49] = (messageChars[58].code xor 0x17).toChar()
            messageChars[43] = (messageChars[64].code xor 0x4f).toChar()
            messageChars[14] = (messageChars[64].code xor 0xe).toChar()
            messageChars[24] = (messageChars[37].code xor 4).toChar()
            messageChars[25] = (messageChars[30].code xor 6).toChar()
            messageChars[51] = (messageChars[35].code xor 0x53).toChar()
            messageChars[19] = (messageChars[59].code xor 0x11).toChar()
            messageChars[8] = (messageChars[56].code xor 0x14).toChar()
            messageChars[62] = (messageChars[45].code xor 0x15).toChar()
            messageChars[48] = (messageChars[23].code xor 0xa).toChar()
            messageChars[41] = (messageChars[50].code xor 0x12).toChar()
            messageChars[53] = (messageChars[25].code xor 0xb).toChar()
            messageChars[47] = (messageChars[46].code xor 0x1d).toChar()
            messageChars[15] = (messageChars[26].code xor 0x57).toChar()
            messageChars[22] = (messageChars[52].code xor 1).toChar()
            messageChars[40] = (messageChars[42].code xor 0x10).toChar()
            messageChars[2] = (messageChars[23].code xor 4).toChar()
            messageChars[31] = (messageChars[45].code xor 0x18).toChar()
            messageChars[55] = (messageChars[22].code xor 0x48).toChar()
            messageChars[39] = (messageChars[37].code xor 0x48).toChar()
            messageChars[12] = (messageChars[49].code xor 0xb).toChar()
            messageChars[9] = (messageChars[18].code xor 0x4e).toChar()
            messageChars[29] = (messageChars[26].code xor 0x54).toChar()
            messageChars[38] = (messageChars[34].code xor 2).toChar()
            messageChars[33] = (messageChars[15].code xor 0x19).toChar()
            messageChars[4] = (messageChars[51].code xor 7).toChar()
            messageChars[1] = (messageChars[48].code xor 0xc).toChar()
            messageChars[61] = (messageChars[34].code xor 4).toChar()
            messageChars[36] = (messageChars[46].code xor 6).toChar()
            // The caught exception is handed to the BaseException constructor together with the
            // message instead of being dropped here.
            throw BaseException(String(messageChars).intern(), error)
        }
    }

    /**
     * Concatenates five parts with nothing added between them: the title, a fixed 11-char piece,
     * the path, a second fixed 11-char piece and the query. The query writes each pair as key, @,
     * value, in list order, and inserts all of them as given without encoding. Pairs (a,1) and
     * (b,2) give a@1, the separator, then b@2. A single pair gives just a@1, and an empty list
     * gives an empty query.
     */
    fun buildUrl(path: String, pairs: List<StringPair>): String {
        // A one-char separator from the XOR of two Int literals. joinToString puts it only between
        // neighbouring pairs, never before the first or after the last.
        val separatorChars = charArrayOf((0x52ce xor 0x52e2).toChar())
        val separator = String(separatorChars).intern()
        val query = pairs.joinToString(separator) { pair ->
            "${pair.key}@${pair.value}"
        }
        val base = settingsRepository.title
        val beforePathChars = CharArray(11)
        // Slot 2 is seeded first, and every other slot traces back to it through slots 4, 1, 7 and
        // 8. All 11 slots are set once, so moving a line above its source would alter the piece.
        beforePathChars[2] = (0xffffe415 xor 0xffffe472).toInt().toChar()
        beforePathChars[4] = (beforePathChars[2].code xor 0x15).toChar()
        beforePathChars[7] = (beforePathChars[2].code xor 6).toChar()
        beforePathChars[1] = (beforePathChars[4].code xor 0x13).toChar()
        beforePathChars[9] = (beforePathChars[4].code xor 0x17).toChar()
        beforePathChars[6] = (beforePathChars[1].code xor 6).toChar()
        beforePathChars[5] = (beforePathChars[1].code xor 4).toChar()
        beforePathChars[10] = (beforePathChars[7].code xor 0x4e).toChar()
        beforePathChars[3] = (beforePathChars[1].code xor 6).toChar()
        beforePathChars[8] = (beforePathChars[2].code xor 0x13).toChar()
        beforePathChars[0] = (beforePathChars[8].code xor 0x5b).toChar()
        val beforePath = String(beforePathChars).intern()
        val afterPathChars = CharArray(11)
        // Seeded at slot 7, from which slot 5 is derived. Slots 0, 1, 2, 4 and 8 come from slot 5,
        // slots 3, 6 and 9 come from slot 1, and slot 10 comes from slot 3.
        afterPathChars[7] = (0xffff9e53 xor 0xffff9e27).toInt().toChar()
        afterPathChars[5] = (afterPathChars[7].code xor 0x18).toChar()
        afterPathChars[0] = (afterPathChars[5].code xor 0x53).toChar()
        afterPathChars[1] = (afterPathChars[5].code xor 0x18).toChar()
        afterPathChars[8] = (afterPathChars[5].code xor 9).toChar()
        afterPathChars[4] = (afterPathChars[5].code xor 0x1c).toChar()
        afterPathChars[3] = (afterPathChars[1].code xor 0x19).toChar()
        afterPathChars[2] = (afterPathChars[5].code xor 9).toChar()
        afterPathChars[9] = (afterPathChars[1].code xor 7).toChar()
        afterPathChars[10] = (afterPathChars[3].code xor 0x50).toChar()
        afterPathChars[6] = (afterPathChars[1].code xor 0x15).toChar()
        val afterPath = String(afterPathChars).intern()
        // The length is title plus path plus query plus 22 for the fixed pieces. A 20-char title,
        // a 4-char path and the query a@1 give 20 + 11 + 4 + 11 + 3 = 49 chars.
        return base + beforePath + path + afterPath + query
    }
}
