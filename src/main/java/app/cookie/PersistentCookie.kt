/*
 * Wraps an OkHttp cookie so it can be stored and restored. toJson writes the cookie's name, value,
 * expiry, domain and path into a JSON string, and the secondary constructor rebuilds a Cookie from
 * such a string through parseCookie. The key property gives a string that identifies the cookie by
 * its secure flag, domain, path and name. equals and hashCode identify it by name, domain and path
 * only. wrapCookies converts a whole batch before storage.
 */
package app.cookie

import okhttp3.Cookie
import org.json.JSONObject

class PersistentCookie(val cookie: Cookie) {

    /**
     * Parsing runs before the primary constructor. Malformed or incomplete JSON therefore throws
     * here, and no instance is created.
     */
    constructor(json: String) : this(parseCookie(json))

    /**
     * The key is rebuilt on every read. The prefix depends on the secure flag, so a secure and a
     * non-secure cookie with the same domain, path and name get different keys.
     */
    val key: String
        get() {
            val start = if (cookie.secure) {
                // Each character is computed from one set earlier, so these assignments must keep
                // this order, and cs[2] must be set first.
                val cs = CharArray(5)
                cs[2] = (0xffffc4ce xor 0xffffc4ba).toInt().toChar()
                cs[0] = (cs[2].code xor 0x1c).toChar()
                cs[3] = (cs[0].code xor 0x18).toChar()
                cs[1] = (cs[2].code xor 0).toChar()
                cs[4] = (cs[2].code xor 7).toChar()
                String(cs).intern()
            } else {
                val cs = CharArray(4)
                cs[2] = (0x66a0 xor 0x66d4).toChar()
                cs[0] = (cs[2].code xor 0x1c).toChar()
                cs[1] = (cs[2].code xor 0).toChar()
                cs[3] = (cs[2].code xor 4).toChar()
                String(cs).intern()
            }
            // A fixed separator goes between the prefix and the domain. It is built the same way,
            // from cs[0] outward.
            val cs = CharArray(3)
            cs[0] = (0xffffa45d xor 0xffffa467).toInt().toChar()
            cs[2] = (cs[0].code xor 0x15).toChar()
            cs[1] = (cs[0].code xor 0x15).toChar()
            val middle = String(cs).intern()
            return "$start$middle${cookie.domain}${cookie.path}|${cookie.name}"
        }

    /**
     * Compares the absolute expiry, in epoch milliseconds, with the current clock. A cookie whose
     * expiry equals the current time still counts as live.
     */
    val isExpired: Boolean get() = cookie.expiresAt < System.currentTimeMillis()

    fun toJson(): String {
        // The JSON keys are built from xor'd char codes. A string from toJson parses back through
        // the constructor only if these keys match the ones parseCookie looks up.
        val map = HashMap<String, Any>()

        val nameKey = CharArray(4)
        nameKey[1] = (0xffffbb39 xor 0xffffbb58).toInt().toChar()
        nameKey[0] = (nameKey[1].code xor 0xf).toChar()
        nameKey[3] = (nameKey[1].code xor 4).toChar()
        nameKey[2] = (nameKey[0].code xor 3).toChar()
        map[String(nameKey).intern()] = cookie.name

        val valueKey = CharArray(5)
        valueKey[0] = (0xffff97ef xor 0xffff9799).toInt().toChar()
        valueKey[3] = (valueKey[0].code xor 3).toChar()
        valueKey[1] = (valueKey[0].code xor 0x17).toChar()
        valueKey[2] = (valueKey[1].code xor 0xd).toChar()
        valueKey[4] = (valueKey[3].code xor 0x10).toChar()
        map[String(valueKey).intern()] = cookie.value

        val expiresKey = CharArray(9)
        expiresKey[2] = (0xffff960a xor 0xffff967a).toInt().toChar()
        expiresKey[7] = (expiresKey[2].code xor 0x31).toChar()
        expiresKey[5] = (expiresKey[2].code xor 0x15).toChar()
        expiresKey[1] = (expiresKey[7].code xor 0x39).toChar()
        expiresKey[8] = (expiresKey[1].code xor 0xc).toChar()
        expiresKey[3] = (expiresKey[1].code xor 0x11).toChar()
        expiresKey[0] = (expiresKey[3].code xor 0xc).toChar()
        expiresKey[6] = (expiresKey[5].code xor 0x16).toChar()
        expiresKey[4] = (expiresKey[7].code xor 0x33).toChar()
        // Stored as a Long so that parseCookie can read it back with getLong.
        map[String(expiresKey).intern()] = cookie.expiresAt

        val domainKey = CharArray(6)
        domainKey[2] = (0xffffd36b xor 0xffffd306).toInt().toChar()
        domainKey[3] = (domainKey[2].code xor 0xc).toChar()
        domainKey[4] = (domainKey[2].code xor 4).toChar()
        domainKey[1] = (domainKey[3].code xor 0xe).toChar()
        domainKey[0] = (domainKey[3].code xor 5).toChar()
        domainKey[5] = (domainKey[3].code xor 0xf).toChar()
        map[String(domainKey).intern()] = cookie.domain

        val pathKey = CharArray(4)
        pathKey[0] = (0x734c xor 0x733c).toChar()
        pathKey[1] = (pathKey[0].code xor 0x11).toChar()
        pathKey[2] = (pathKey[1].code xor 0x15).toChar()
        pathKey[3] = (pathKey[2].code xor 0x1c).toChar()
        map[String(pathKey).intern()] = cookie.path

        // Field order in the output depends on map iteration, so callers should not rely on it.
        return JSONObject(map as Map<*, *>).toString()
    }

    /**
     * Value, expiry and the secure flag are ignored. A refreshed cookie with the same name, domain
     * and path therefore equals the one it replaces.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PersistentCookie) return false
        return other.cookie.name == cookie.name
                && other.cookie.domain == cookie.domain
                && other.cookie.path == cookie.path
    }

    /**
     * Mixes the same three fields as equals, so equal cookies hash alike. For example, the first
     * step gives 31 * 17 + the name's hash, which is 527 + the name's hash.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + cookie.name.hashCode()
        result = 31 * result + cookie.domain.hashCode()
        result = 31 * result + cookie.path.hashCode()
        return result
    }

    companion object {
        /**
         * Keeps the input's iteration order and any duplicates. The list is presized to the input
         * size, so it never has to grow.
         */
        fun wrapCookies(cookies: Collection<Cookie>): List<PersistentCookie> {
            val result = ArrayList<PersistentCookie>(cookies.size)
            for (cookie in cookies) {
                result.add(PersistentCookie(cookie))
            }
            return result
        }

        private fun parseCookie(json: String): Cookie {
            // Throws JSONException if the text is not a JSON object.
            val jsonObj = JSONObject(json)

            // These key strings are rebuilt here, separately from toJson, and each character comes
            // from one set before it.
            val nameKey = CharArray(4)
            nameKey[1] = (0xffffd9a7 xor 0xffffd9c6).toInt().toChar()
            nameKey[3] = (nameKey[1].code xor 4).toChar()
            nameKey[2] = (nameKey[1].code xor 0xc).toChar()
            nameKey[0] = (nameKey[3].code xor 0xb).toChar()

            val valueKey = CharArray(5)
            valueKey[0] = (0xffffe1c9 xor 0xffffe1bf).toInt().toChar()
            valueKey[2] = (valueKey[0].code xor 0x1a).toChar()
            valueKey[1] = (valueKey[0].code xor 0x17).toChar()
            valueKey[3] = (valueKey[0].code xor 3).toChar()
            valueKey[4] = (valueKey[0].code xor 0x13).toChar()

            val expiresKey = CharArray(9)
            expiresKey[4] = (0x36c4 xor 0x36b6).toChar()
            expiresKey[7] = (expiresKey[4].code xor 0x33).toChar()
            expiresKey[5] = (expiresKey[7].code xor 0x24).toChar()
            expiresKey[1] = (expiresKey[7].code xor 0x39).toChar()
            expiresKey[2] = (expiresKey[7].code xor 0x31).toChar()
            expiresKey[6] = (expiresKey[2].code xor 3).toChar()
            expiresKey[3] = (expiresKey[1].code xor 0x11).toChar()
            expiresKey[8] = (expiresKey[2].code xor 4).toChar()
            expiresKey[0] = (expiresKey[2].code xor 0x15).toChar()

            val domainKey = CharArray(6)
            domainKey[4] = (0xffffc9f6 xor 0xffffc99f).toInt().toChar()
            domainKey[1] = (domainKey[4].code xor 6).toChar()
            domainKey[3] = (domainKey[4].code xor 8).toChar()
            domainKey[0] = (domainKey[3].code xor 5).toChar()
            domainKey[2] = (domainKey[4].code xor 4).toChar()
            domainKey[5] = (domainKey[3].code xor 0xf).toChar()

            val pathKey = CharArray(4)
            pathKey[0] = (0x77a7 xor 0x77d7).toChar()
            pathKey[3] = (pathKey[0].code xor 0x18).toChar()
            pathKey[2] = (pathKey[0].code xor 4).toChar()
            pathKey[1] = (pathKey[2].code xor 0x15).toChar()

            // getString and getLong throw JSONException when a key is missing or has the wrong
            // type. The builder also rejects invalid fields, so bad input fails instead of
            // producing a partial cookie.
            return Cookie.Builder()
                .name(jsonObj.getString(String(nameKey).intern()))
                .value(jsonObj.getString(String(valueKey).intern()))
                .expiresAt(jsonObj.getLong(String(expiresKey).intern()))
                .domain(jsonObj.getString(String(domainKey).intern()))
                .path(jsonObj.getString(String(pathKey).intern()))
                .build()
        }
    }

}
