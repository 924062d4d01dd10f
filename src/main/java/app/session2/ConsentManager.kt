/*
 * Decides once per install whether to start a consent flow and records that it has. launchCheck
 * runs isFirstRun on TaskExecutor, and when no marker string is stored in the default shared
 * preferences, showDialog asks InstallReferrer for a referrer. In the callback it adds any
 * referrer to a new ConsentManager's tags, publishes that manager through ListenerRegistry, and
 * only then calls writeShownFlag. Every key, value and event name is rebuilt on each call from a
 * char array, where each character is XORed from a constant or from a character set earlier.
 */
package app.session2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.config4.MapPayload
import app.device2.ListenerRegistry
import app.net.TaskExecutor

/**
 * A MapPayload whose attribute map is always empty and whose preferences name is computed on each
 * read.
 */
class ConsentManager : MapPayload() {
    override val attributes: Map<String, Any>
        get() = emptyMap()

    /**
     * Builds a 70-character name on every access and returns its interned copy, so repeated reads
     * yield the same String instance.
     */
    override val prefsName: String
        get() {
            val cs = CharArray(70)
            // Both constants share the same upper bits, which cancel under XOR and leave a value
            // small enough for a Char.
            cs[18] = (0xffffff44.toInt() xor 0xffffff2a.toInt()).toChar()
            cs[39] = (cs[18].code xor 13).toChar()
            cs[64] = (cs[39].code xor 76).toChar()
            cs[46] = (cs[64].code xor 70).toChar()
            cs[19] = (cs[39].code xor 2).toChar()
            cs[35] = (cs[19].code xor 17).toChar()
            cs[68] = (cs[46].code xor 68).toChar()
            cs[32] = (cs[46].code xor 12).toChar()
            cs[56] = (cs[19].code xor 14).toChar()
            cs[37] = (cs[19].code xor 13).toChar()
            cs[69] = (cs[64].code xor 31).toChar()
            cs[66] = (cs[35].code xor 93).toChar()
            cs[40] = (cs[66].code xor 76).toChar()
            cs[21] = (cs[64].code xor 86).toChar()
            cs[31] = (cs[64].code xor 67).toChar()
            cs[49] = (cs[46].code xor 29).toChar()
            cs[7] = (cs[49].code xor 25).toChar()
            cs[45] = (cs[40].code xor 62).toChar()
            cs[27] = (cs[19].code xor 12).toChar()
            cs[3] = (cs[21].code xor 12).toChar()
            cs[28] = (cs[35].code xor 31).toChar()
            cs[59] = (cs[35].code xor 19).toChar()
            cs[36] = (cs[32].code xor 21).toChar()
            cs[24] = (cs[46].code xor 10).toChar()
            cs[63] = (cs[64].code xor 78).toChar()
            cs[44] = (cs[21].code xor 23).toChar()
            cs[53] = (cs[49].code xor 91).toChar()
            cs[6] = (cs[45].code xor 48).toChar()
            cs[20] = (cs[46].code xor 5).toChar()
            cs[13] = (cs[20].code xor 28).toChar()
            cs[48] = (cs[36].code xor 3).toChar()
            cs[61] = (cs[36].code xor 21).toChar()
            cs[9] = (cs[44].code xor 29).toChar()
            cs[67] = (cs[46].code xor 89).toChar()
            cs[65] = (cs[9].code xor 66).toChar()
            cs[22] = (cs[31].code xor 24).toChar()
            cs[0] = (cs[67].code xor 89).toChar()
            cs[62] = (cs[44].code xor 3).toChar()
            cs[42] = (cs[65].code xor 88).toChar()
            cs[2] = (cs[46].code xor 5).toChar()
            cs[47] = (cs[56].code xor 1).toChar()
            cs[38] = (cs[18].code xor 7).toChar()
            cs[51] = (cs[47].code xor 2).toChar()
            cs[12] = (cs[48].code xor 4).toChar()
            cs[57] = (cs[27].code xor 3).toChar()
            cs[1] = (cs[19].code xor 6).toChar()
            cs[52] = (cs[9].code xor 31).toChar()
            cs[54] = (cs[69].code xor 90).toChar()
            cs[60] = (cs[45].code xor 55).toChar()
            cs[33] = (cs[67].code xor 31).toChar()
            cs[26] = (cs[6].code xor 65).toChar()
            cs[4] = (cs[9].code xor 73).toChar()
            cs[23] = (cs[28].code xor 6).toChar()
            cs[14] = (cs[64].code xor 67).toChar()
            cs[17] = (cs[28].code xor 14).toChar()
            cs[25] = (cs[4].code xor 73).toChar()
            cs[15] = (cs[12].code xor 24).toChar()
            cs[10] = (cs[4].code xor 84).toChar()
            cs[29] = (cs[39].code xor 1).toChar()
            cs[41] = (cs[1].code xor 19).toChar()
            cs[55] = (cs[47].code xor 29).toChar()
            cs[11] = (cs[10].code xor 1).toChar()
            cs[16] = (cs[6].code xor 24).toChar()
            cs[58] = (cs[56].code xor 28).toChar()
            cs[30] = (cs[54].code xor 3).toChar()
            cs[43] = (cs[7].code xor 2).toChar()
            cs[34] = (cs[57].code xor 15).toChar()
            // XOR with 0 copies cs[39] unchanged, so indices 5 and 39 hold the same character.
            cs[5] = (cs[39].code xor 0).toChar()
            cs[8] = (cs[61].code xor 75).toChar()
            cs[50] = (cs[60].code xor 9).toChar()
            return String(cs).intern()
        }

    companion object {
        /**
         * The class's simple name, passed to TaskExecutor with the first-run check.
         */
        val tag: String = ConsentManager::class.java.simpleName

        /**
         * True only when getString finds no string under the built key and returns its null
         * default. Any stored string, even an empty one, counts as already shown. A non-string
         * value under that key makes getString throw rather than return.
         */
        fun isFirstRun(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(
                run {
                    val cs: CharArray = CharArray(16)
                    cs[0] = (0x532c xor 0x5345).toChar()
                    cs[15] = (cs[0].code xor 12).toChar()
                    cs[2] = (cs[0].code xor 26).toChar()
                    cs[4] = (cs[0].code xor 8).toChar()
                    cs[11] = (cs[4].code xor 4).toChar()
                    cs[10] = (cs[11].code xor 7).toChar()
                    cs[5] = (cs[15].code xor 9).toChar()
                    cs[14] = (cs[5].code xor 30).toChar()
                    cs[12] = (cs[5].code xor 10).toChar()
                    cs[7] = (cs[4].code xor 4).toChar()
                    cs[3] = (cs[4].code xor 21).toChar()
                    cs[1] = (cs[10].code xor 12).toChar()
                    cs[13] = (cs[2].code xor 28).toChar()
                    cs[9] = (cs[12].code xor 57).toChar()
                    cs[8] = (cs[4].code xor 5).toChar()
                    cs[6] = (cs[8].code xor 8).toChar()
                    String(cs).intern()
                },
                null
            ) == null
        }

        /**
         * Writes a 3-character string under a built 16-character key. isFirstRun only turns false
         * if this key equals the one it reads.
         */
        private fun writeShownFlag(context: Context) {
            val editor: SharedPreferences.Editor? = PreferenceManager.getDefaultSharedPreferences(context).edit()
            // The editor is declared nullable, so the write is skipped when edit() yields null.
            if (editor != null) {
                val s = run {
                    val cs: CharArray = CharArray(16)
                    cs[3] = (0xffffe996.toInt() xor 0xffffe9e2.toInt()).toChar()
                    cs[12] = (cs[3].code xor 18).toChar()
                    cs[8] = (cs[12].code xor 2).toChar()
                    cs[0] = (cs[3].code xor 29).toChar()
                    cs[2] = (cs[0].code xor 26).toChar()
                    cs[13] = (cs[12].code xor 9).toChar()
                    cs[4] = (cs[8].code xor 5).toChar()
                    cs.set(10, (cs[4].code xor 3).toChar())
                    cs[6] = (cs[0].code xor 5).toChar()
                    cs[7] = (cs[13].code xor 10).toChar()
                    cs[15] = (cs[4].code xor 4).toChar()
                    cs[14] = (cs[4].code xor 19).toChar()
                    cs[9] = (cs[15].code xor 58).toChar()
                    cs[5] = (cs.get(10).code xor 14).toChar()
                    cs[1] = (cs[6].code xor 2).toChar()
                    cs[11] = (cs[14].code xor 23).toChar()
                    String(cs).intern()
                }
                val s2 = run {
                    val cs: CharArray? = CharArray(3)
                    // The shared upper bits of the two constants cancel, and the other two
                    // characters derive from this one.
                    cs!!.set(2, (0xffffd3bf.toInt() xor 0xffffd3ec.toInt()).toChar())
                    cs.set(1, (cs.get(2).code xor 22).toChar())
                    cs[0] = (cs.get(2).code xor 10).toChar()
                    String(cs).intern()
                }
                editor.putString(s, s2)
            }
            // Nothing is persisted until apply(). apply() updates the in-memory preferences at
            // once and writes to disk in the background.
            editor?.apply()
        }

        /**
         * A fresh ConsentManager is created per call, and all work happens in the InstallReferrer
         * callback. If that callback never runs, nothing is published and the flag stays unset, so
         * the next launchCheck starts again.
         */
        fun showDialog(context: Context) {
            val consentManager = ConsentManager()
            InstallReferrer.fetch(context) { referrer: InstallReferrer? ->
                if (referrer != null) {
                    consentManager.getTags().add(referrer)
                }
                val hashMap = HashMap<String, Any?>()
                val s = run {
                    val cs = CharArray(5)
                    cs[1] = (0x2563 xor 0x2515).toChar()
                    cs.set(3, (cs.get(1).code xor 24).toChar())
                    cs[4] = (cs.get(3).code xor 26).toChar()
                    cs[2] = (cs.get(3).code xor 11).toChar()
                    // XOR with 0 copies cs[2], so the first and third characters of the map key
                    // match.
                    cs[0] = (cs[2].code xor 0).toChar()
                    String(cs).intern()
                }
                // Subscribers receive the manager itself under this key, including any referrer
                // added above.
                hashMap[s] = consentManager
                // Publishes before the flag is written, so listeners are notified even if writing
                // the flag later fails.
                ListenerRegistry.publish(
                    run {
                        val cs2 = CharArray(23)
                        cs2[9] = (0x424c xor 0x4222).toChar()
                        cs2[11] = (cs2[9].code xor 26).toChar()
                        cs2[19] = (cs2[9].code xor 5).toChar()
                        cs2[17] = (cs2[11].code xor 21).toChar()
                        cs2[22] = (cs2[11].code xor 19).toChar()
                        cs2[5] = (cs2[9].code xor 2).toChar()
                        cs2[21] = (cs2[5].code xor 2).toChar()
                        cs2[16] = (cs2[9].code xor 28).toChar()
                        cs2[8] = (cs2[5].code xor 37).toChar()
                        cs2[15] = (cs2[8].code xor 29).toChar()
                        cs2[3] = (cs2[16].code xor 5).toChar()
                        cs2[6] = (cs2[19].code xor 4).toChar()
                        cs2[0] = (cs2[11].code xor 39).toChar()
                        cs2[10] = (cs2[22].code xor 20).toChar()
                        cs2[18] = (cs2[8].code xor 42).toChar()
                        cs2[13] = (cs2[16].code xor 30).toChar()
                        cs2[20] = (cs2[17].code xor 8).toChar()
                        cs2[7] = (cs2[8].code xor 62).toChar()
                        cs2[14] = (cs2[9].code xor 2).toChar()
                        cs2[1] = (cs2[14].code xor 2).toChar()
                        cs2[4] = (cs2[20].code xor 25).toChar()
                        cs2[12] = (cs2[22].code xor 6).toChar()
                        cs2[2] = (cs2[7].code xor 24).toChar()
                        String(cs2).intern()
                    },
                    hashMap
                )
                // Called last, so a first-run check made before this point still sees no stored
                // value.
                writeShownFlag(context)
            }
        }

        /**
         * The check and the start of the flow both run inside the Runnable given to TaskExecutor,
         * so the caller does not wait for the preference read or the referrer lookup.
         */
        fun launchCheck(context: Context) {
            TaskExecutor.executeAndLogError(
                tag,
                Runnable {
                    if (isFirstRun(context)) {
                        showDialog(context)
                    }
                })
        }
    }
}
