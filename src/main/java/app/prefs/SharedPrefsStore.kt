/*
 * Implements KeyValueStorage over one SharedPreferences instance. Reads go straight to it, and
 * each write method runs in a single androidx edit block, whose changes are applied together when
 * the block ends. Bulk methods iterate a snapshot of prefs.all and decide per key.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Delegates to [SharedPreferences]
 */
class SharedPrefsStore(val prefs: SharedPreferences): KeyValueStorage {
    override fun getInt(key: String, defValue: Int) = prefs.getInt(key, defValue)
    override fun putInt(key: String, value: Int) = prefs.edit { putInt(key, value) }
    override fun getString(key: String, defValue: String?) = prefs.getString(key, defValue)
    override fun putString(key: String, value: String) = prefs.edit { putString(key, value) }
    override fun remove(key: String) = prefs.edit { remove(key) }
    override fun contains(key: String) = prefs.contains(key)

    override fun flush() {
        // no-op: SharedPreferences writes are applied in background
    }

    /**
     * Only String values are kept, e.g. {"p.a"="x", "p.b"=3, "q"="y"} with prefix "p." gives
     * {"p.a"="x"}.
     */
    override fun getAllWithPrefix(prefix: String) =
        prefs.all.filterKeys { it.startsWith(prefix) }
            .filterValues { it is String }

    /**
     * Values that are neither String nor Int, including null, are skipped silently.
     */
    override fun putAll(map: Map<String, Any?>) = prefs.edit {
        map.forEach {
            when(it.value) {
                is String -> putString(it.key, it.value as String)
                is Int -> putInt(it.key, it.value as Int)
            }
        }
    }

    override fun retainKeys(keys: List<String>) = prefs.edit {
        // Lookup in the list is linear for each stored key.
        for (key in prefs.all.keys) if (key !in keys) remove(key)
    }

    override fun prune(prefix: String, keep: Set<String>) = prefs.edit {
        for (key in prefs.all.keys) {
            // Only consider keys within the target prefix
            if (!key.startsWith(prefix)) continue
            val suffix = key.removePrefix(prefix)
            // Example: with prefix "u_" and keep {"a"}, "u_a" stays, "u_b" is removed and "x" is
            // untouched.
            if (suffix !in keep) remove(key)
        }
    }
}
