/*
 * Holds a map from package name to a colon-separated string, exposed as a Deferred so callers can
 * wait until it is ready. At construction the JSON saved in private SharedPreferences is read,
 * with the built-in WHITELIST used when nothing is stored or the text fails to parse, and passed
 * to updateWhitelist. update() sends a remote map through the same method and then saves it, so
 * the next instance starts from that map. One instance is shared through the companion's
 * getInstance.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class SharedDataWhitelist private constructor(context: Context) {

    /**
     * Kept as the application context so the shared instance does not hold on to an Activity
     * passed to getInstance.
     */
    private val context = context.applicationContext

    // Stays pending until loaded from storage or updated remotely
    internal var whitelist: Deferred<Map<String, String>> = CompletableDeferred()
        /**
         * Only updateWhitelist reassigns this, and only after the first Deferred is completed, so
         * callers holding the earlier Deferred keep its older map.
         */
        private set

    init {
        loadFromPersistentStorage()
    }

    private fun loadFromPersistentStorage() {
        task {
            val whitelistPersisted =
                context.getSharedPreferences(WHITELIST_SHARED_PREF, Context.MODE_PRIVATE)?.run {
                    // A missing key or text that JSONObject cannot parse yields null, which makes
                    // the fallback below use WHITELIST.
                    getString(WHITELIST_SHARED_PREF_KEY, null)?.let {
                        try {
                            JSONObject(it)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }
            // fromRemote = false means this result is dropped if a remote update has already
            // completed the whitelist.
            updateWhitelist(whitelistPersisted ?: WHITELIST, fromRemote = false)
        }
    }

    private fun saveToPersistentStorage(json: JSONObject) {
        val str = json.toString()
        // apply() writes asynchronously, so the value may not be on disk yet when update()
        // returns.
        context.getSharedPreferences(WHITELIST_SHARED_PREF, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(WHITELIST_SHARED_PREF_KEY, str)
            ?.apply()
    }

    // Remote updates always apply; stored or default ones only until the whitelist is first completed
    private fun updateWhitelist(json: JSONObject, fromRemote: Boolean) {
        // Locking on the instance stops a stored load and a remote update from completing or
        // replacing the Deferred at the same time.
        synchronized(this) {
            if (!whitelist.isCompleted || fromRemote) {
                // Only String values are kept, e.g. {"a":"x","b":1} becomes {a=x}.
                val map =
                    json.keys().asSequence().mapNotNull { key ->
                        (json.opt(key) as? String)?.let { key to it }
                    }.toMap()
                (whitelist as? CompletableDeferred<Map<String, String>>)?.run {
                    // The first completion releases every waiter on the original Deferred; after
                    // that, complete returns false and a new, already completed Deferred replaces
                    // it.
                    if (complete(map)) return
                }
                whitelist = CompletableDeferred(map)
            }
        }
    }

    /**
     * Returns only the package keys, not their values, derived from the whitelist Deferred held at
     * the moment of the call.
     */
    fun getWhitelistPackages(): Deferred<List<String>> = whitelist.then { it.keys.toList() }

    fun update(whitelist: Map<String, String>) {
        val json = JSONObject(whitelist)
        updateWhitelist(json, true)
        // Saving after the in-memory update means the stored JSON is what a new instance loads at
        // startup.
        saveToPersistentStorage(json)
    }

    companion object : SingletonHolder<SharedDataWhitelist, Context>(::SharedDataWhitelist) {

        private const val WHITELIST_SHARED_PREF = "SharedDataWhitelist"
        private const val WHITELIST_SHARED_PREF_KEY = "Whitelist"
        private val WHITELIST = JSONObject(mapOf(
            "com.sellerex.brawlstars" to "73:1A:29:E8:0B:7C:A8:9C:7E:9B:39:D3:81:82:1E:E8:DC:CD:1B:04:56:78:2F:78:86:50:94:5E:7D:60:D8:D3",
            "com.sellerex.boombeach" to "4E:06:BD:0A:53:1F:FE:9E:17:53:C5:23:8E:50:EA:B8:5B:02:F1:78:14:C0:FA:25:65:38:2C:C0:23:D1:57:02",
            "com.sellerex.clashofclans" to "9E:A1:46:D9:35:C0:BE:2E:4B:57:63:96:E6:A5:E1:DE:6D:CB:69:A7:1A:F4:E4:17:B0:A5:B8:FE:8E:0D:4D:9C",
            "com.sellerex.clashroyale" to "59:EA:9D:ED:5F:79:29:8A:50:10:3D:25:44:97:CA:71:CA:80:33:24:92:C7:49:37:50:44:87:9B:8F:09:93:57",
            "com.sellerex.hayday" to "22:65:E9:01:9D:3E:0A:FC:1A:05:53:1D:14:F4:FF:53:46:A3:23:F7:ED:D1:F7:22:16:71:B7:64:C0:CC:1B:AB"
        ))

        /**
         * Removes the saved map so the next load falls back to WHITELIST; an existing instance
         * keeps its in-memory map.
         */
        fun clearPersistentStorage(context: Context) {
            task {
                // deleteSharedPreferences exists only from API 24 (N); older versions clear the
                // entries and apply instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.deleteSharedPreferences(WHITELIST_SHARED_PREF)
                } else {
                    context.getSharedPreferences(WHITELIST_SHARED_PREF, Context.MODE_PRIVATE)?.run {
                        edit()?.run {
                            clear()
                            apply()
                        }
                    }
                }
            }
        }
    }
}
