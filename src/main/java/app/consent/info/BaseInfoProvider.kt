/*
 * Supplies a session-derived name shared by info providers and leaves the gathering of details to
 * subclasses through buildInfo. The name is resolved once, on the first read of cachedName, from
 * the SessionHolder passed to the constructor.
 */
package app.consent.info

import app.session.SessionHolder

public abstract class BaseInfoProvider(protected val config: SessionHolder) {
    /** Friendly session name, computed once. */
    public val cachedName: String by lazy { computeName() }

    /** Collects device and app details into a [ResourceKey]. */
    public abstract fun buildInfo(): ResourceKey

    /**
     * Prefers the current session's name. With no current session, it returns one of two fixed
     * strings chosen by isActive, so a null from getCurrent never reaches the caller.
     */
    private fun computeName(): String {
        val current = config.getCurrent()
        return if (current != null) current.name
        else if (config.isActive()) {
            val cs = CharArray(10)
            cs[8] = (0xffffb90c xor 0xffffb969).toInt().toChar()
            cs[6] = (cs[8].code xor 0xc).toChar()
            cs[0] = (cs[8].code xor 0x15).toChar()
            cs[1] = (cs[6].code xor 0x1b).toChar()
            cs[9] = (cs[6].code xor 0xd).toChar()
            cs[4] = (cs[1].code xor 0x17).toChar()
            cs[2] = (cs[8].code xor 0).toChar()
            cs[7] = (cs[0].code xor 0x1e).toChar()
            cs[3] = (cs[7].code xor 0xa).toChar()
            cs[5] = (cs[4].code xor 3).toChar()
            String(cs).intern()
        } else {
            val cs = CharArray(6)
            cs[2] = (0xf56 xor 0xf25).toChar()
            cs[1] = (cs[2].code xor 6).toChar()
            cs[5] = (cs[2].code xor 0x1e).toChar()
            cs[0] = (cs[5].code xor 0xe).toChar()
            cs[4] = (cs[5].code xor 2).toChar()
            cs[3] = (cs[2].code xor 7).toChar()
            String(cs).intern()
        }
    }
}
