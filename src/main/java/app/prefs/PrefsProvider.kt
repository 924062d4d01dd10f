/*
 * Opens private-mode SharedPreferences files and wraps them as KeyValueStorage. It can open a file
 * by name, or a default file named after the app package plus a twelve-character suffix computed
 * at run time. Every member dereferences context with !!, so a null context throws
 * NullPointerException on first use rather than at construction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PrefsProvider(val context: Context?) {

    val defaultPrefsName: String
        get() {
            val packageName = context!!.packageName
            // The name suffix is assembled character by character at run time
            val cs = CharArray(12)
            cs[3] = (0x3e59 xor 0x3e3c).toChar()
            cs[2] = (cs[3].code xor 0x17).toChar()
            cs[5] = (cs[3].code xor 0).toChar()
            cs[8] = (cs[5].code xor 0xb).toChar()
            cs[0] = (cs[3].code xor 0x3a).toChar()
            cs[7] = (cs[3].code xor 0).toChar()
            cs[4] = (cs[7].code xor 3).toChar()
            cs[1] = (cs[8].code xor 0x1e).toChar()
            cs[6] = (cs[2].code xor 0).toChar()
            cs[10] = (cs[1].code xor 0x15).toChar()
            cs[11] = (cs[2].code xor 1).toChar()
            cs[9] = (cs[5].code xor 6).toChar()
            // The default name is rebuilt on every access, and intern() returns the pooled String
            // instance for the suffix.
            return packageName + String(cs).intern()
        }

    fun getPrefs(name: String?): SharedPreferences =
        context!!.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getDefaultPrefs(): SharedPreferences =
        context!!.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE)

    /**
     * Each call creates a new SharedPrefsStore wrapper, so wrappers opened on the same name share
     * the underlying SharedPreferences data.
     */
    fun open(name: String): KeyValueStorage = SharedPrefsStore(getPrefs(name))

    fun openDefault(): KeyValueStorage = SharedPrefsStore(getDefaultPrefs())
}
