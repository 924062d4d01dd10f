/*
 * Holds a headers map, a body and a status code in read-only fields, and derives two results from
 * the headers. getMatchedNumber reads one header and pulls an Int out of it with the shared
 * valueRegex, while getLocation splits another header into a UsercentricsLocation. The header
 * names, the split separator, the regex pattern and the toString text are all assembled at run
 * time from chained XOR steps rather than written as literals. equals and hashCode cover the same
 * three fields, so instances compare and hash by value.
 */
package app.network2

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * Every field has a default, so LocationInfo() gives empty headers, an empty body and status code 0.
 */
class LocationInfo(
    private val headers: Map<String, String> = emptyMap(),
    private val body: String = "".intern(),
    private val statusCode: Int = 0
) {

    fun getBody(): String = body

    fun getHeaders(): Map<String, String> = headers

    fun getStatusCode(): Int = statusCode

    /**
     * Looks up one header, matches it against valueRegex and parses the first capture
     * group as an Int.
     */
    fun getMatchedNumber(): Int {
        // The 13-character header name is filled out of index order. Only the first assignment
        // uses literal constants, and each later one XORs a char that is already set, so
        // reordering these lines or changing one constant alters every char derived from it.
        val cs = CharArray(13)
        // Both Long constants share their upper bits, so the XOR leaves a small value that
        // toInt().toChar() turns into the seed char.
        cs[10] = (0xffffc6fe xor 0xffffc68c).toInt().toChar()
        cs[7] = (cs[10].code xor 0x1d).toChar()
        cs[2] = (cs[7].code xor 0xc).toChar()
        cs[3] = (cs[2].code xor 0xb).toChar()
        cs[9] = (cs[2].code xor 0x17).toChar()
        cs[12] = (cs[7].code xor 3).toChar()
        cs[8] = (cs[7].code xor 1).toChar()
        cs[11] = (cs[10].code xor 0x1d).toChar()
        cs[4] = (cs[7].code xor 0xa).toChar()
        cs[5] = (cs[7].code xor 0x42).toChar()
        cs[6] = (cs[5].code xor 0x4e).toChar()
        cs[0] = (cs[4].code xor 6).toChar()
        cs[1] = (cs[2].code xor 2).toChar()
        // A missing header, a value the regex does not match, or a first group that is not a valid
        // Int all collapse to 0. toIntOrNull also gives null for a number beyond Int range, so a
        // captured "42" yields 42, but "abc" or "3000000000" yields 0.
        return headers[String(cs)]
            ?.let {
                // find returns the first match anywhere in the header value; the whole value does
                // not have to match.
                valueRegex.find(it)
            }
            ?.groupValues
            ?.get(1)
            ?.toIntOrNull()
            ?: 0
    }

    /**
     * Reads one header and splits it on a single-character separator into two location
     * parts.
     */
    fun getLocation(): UsercentricsLocation {
        // Builds the 21-character header name with the same scheme: one literal seed at cs[5],
        // then XOR steps from chars set earlier.
        val cs = CharArray(21)
        cs[5] = (0xffff8f1d xor 0xffff8f78).toInt().toChar()
        cs[18] = (cs[5].code xor 0xc).toChar()
        cs[11] = (cs[18].code xor 6).toChar()
        cs[13] = (cs[11].code xor 3).toChar()
        cs[8] = (cs[13].code xor 0x41).toChar()
        cs[1] = (cs[5].code xor 0x48).toChar()
        cs[16] = (cs[5].code xor 4).toChar()
        cs[17] = (cs[11].code xor 0x1b).toChar()
        cs[14] = (cs[13].code xor 3).toChar()
        cs[12] = (cs[8].code xor 0).toChar()
        cs[2] = (cs[18].code xor 0xa).toChar()
        cs[7] = (cs[18].code xor 0x1d).toChar()
        cs[10] = (cs[7].code xor 0x11).toChar()
        cs[20] = (cs[14].code xor 1).toChar()
        cs[4] = (cs[10].code xor 0xc).toChar()
        cs[0] = (cs[13].code xor 0x14).toChar()
        cs[19] = (cs[16].code xor 0xe).toChar()
        cs[6] = (cs[5].code xor 0xb).toChar()
        cs[9] = (cs[18].code xor 0xe).toChar()
        cs[15] = (cs[14].code xor 0xc).toChar()
        cs[3] = (cs[8].code xor 0x41).toChar()
        // orEmpty turns a missing header into an empty string, and Kotlin's split always returns
        // at least one element, so that case gives components [""] and a location of two empty
        // parts. A value that holds the separator twice gives three components, and only the first
        // two are used. A value without the separator gives the whole value plus an empty second
        // part.
        return headers[String(cs)]
            .orEmpty()
            .split(String(charArrayOf((0xffffc0df xor 0xffffc0f3).toInt().toChar())))
            .let { components ->
                if (components.isEmpty()) {
                    UsercentricsLocation()
                } else {
                    UsercentricsLocation(
                        components.getOrElse(0) { "" },
                        components.getOrElse(1) { "" }
                    )
                }
            }
    }

    /**
     * Two instances are equal when their headers map, body and status code are all equal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field comparisons.
        if (this === other) return true
        // The exact class comparison also rejects null, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        // This smart cast follows the class check, so it cannot fail here.
        other as LocationInfo

        if (headers != other.headers) return false
        if (body != other.body) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the usual 31 multiplier, so
        // equal instances get equal hash codes.
        var result = headers.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + statusCode
        return result
    }

    override fun toString(): String {
        // Three char arrays of 21, 7 and 13 chars are filled with the same seed-then-XOR scheme,
        // and each array's first assignment is its only literal seed.
        val cs = CharArray(21)
        cs[13] = (0xffffcd5f xor 0xffffcd37).toInt().toChar()
        cs[12] = (cs[13].code xor 0x40).toChar()
        cs[2] = (cs[12].code xor 0x5c).toChar()
        cs[8] = (cs[2].code xor 0x1b).toChar()
        cs[0] = (cs[13].code xor 0x20).toChar()
        cs[1] = (cs[12].code xor 0x5c).toChar()
        cs[11] = (cs[2].code xor 0x11).toChar()
        cs[6] = (cs[12].code xor 0x5b).toChar()
        cs[3] = (cs[11].code xor 0x15).toChar()
        cs[15] = (cs[3].code xor 0x11).toChar()
        cs[10] = (cs[11].code xor 0x16).toChar()
        cs[7] = (cs[10].code xor 3).toChar()
        cs[16] = (cs[7].code xor 0x14).toChar()
        cs[20] = (cs[7].code xor 0x4d).toChar()
        cs[9] = (cs[16].code xor 0xa).toChar()
        cs[5] = (cs[2].code xor 0x11).toChar()
        cs[4] = (cs[8].code xor 0x3d).toChar()
        cs[18] = (cs[16].code xor 0x16).toChar()
        cs[17] = (cs[8].code xor 0xa).toChar()
        cs[19] = (cs[9].code xor 0x1d).toChar()
        cs[14] = (cs[16].code xor 1).toChar()
        val cs1 = CharArray(7)
        cs1[0] = (0xc52 xor 0xc7e).toChar()
        cs1[4] = (cs1[0].code xor 0x48).toChar()
        cs1[3] = (cs1[4].code xor 0xb).toChar()
        cs1[5] = (cs1[0].code xor 0x55).toChar()
        cs1[2] = (cs1[4].code xor 6).toChar()
        cs1[1] = (cs1[5].code xor 0x59).toChar()
        cs1[6] = (cs1[0].code xor 0x11).toChar()
        val cs2 = CharArray(13)
        cs2[6] = (0xdfc xor 0xd89).toChar()
        cs2[5] = (cs2[6].code xor 1).toChar()
        cs2[12] = (cs2[6].code xor 0x48).toChar()
        cs2[3] = (cs2[6].code xor 1).toChar()
        cs2[11] = (cs2[12].code xor 0x58).toChar()
        cs2[9] = (cs2[5].code xor 0x1b).toChar()
        cs2[4] = (cs2[9].code xor 0xe).toChar()
        cs2[2] = (cs2[4].code xor 0x12).toChar()
        cs2[1] = (cs2[4].code xor 0x41).toChar()
        cs2[7] = (cs2[5].code xor 7).toChar()
        cs2[10] = (cs2[12].code xor 0x59).toChar()
        cs2[0] = (cs2[5].code xor 0x58).toChar()
        cs2[8] = (cs2[4].code xor 0x22).toChar()
        // The text pieces are built at run time and joined with the headers map, the body and
        // the status code.
        return "${String(cs)}${headers}${String(cs1)}$body${String(cs2)}$statusCode)"
    }

    companion object Companion {

        private val valueRegex: Regex

        /**
         * Runs once, when the companion is first initialized, so all instances share one compiled
         * Regex. The 13-character pattern is built with the same seed-then-XOR scheme, and
         * getMatchedNumber reads its first capture group.
         */
        init {
            val cs = CharArray(13)
            cs[5] = (0xfffff536 xor 0xfffff551).toInt().toChar()
            cs[3] = (cs[5].code xor 0x4a).toChar()
            cs[9] = (cs[3].code xor 0x71).toChar()
            cs[1] = (cs[9].code xor 0x3d).toChar()
            cs[11] = (cs[5].code xor 0x4c).toChar()
            cs[2] = (cs[11].code xor 0x53).toChar()
            cs[6] = (cs[5].code xor 2).toChar()
            cs[4] = (cs[1].code xor 0).toChar()
            cs[7] = (cs[9].code xor 0x61).toChar()
            cs[10] = (cs[2].code xor 0x1c).toChar()
            cs[8] = (cs[2].code xor 0x50).toChar()
            cs[12] = (cs[9].code xor 0x75).toChar()
            cs[0] = (cs[2].code xor 0x15).toChar()
            valueRegex = Regex(String(cs))
        }

    }

}
