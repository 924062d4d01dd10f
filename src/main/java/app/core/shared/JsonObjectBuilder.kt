/*
 * Builds a string-keyed map holding a name entry and one value entry, and renders it as JSON text
 * through org.json's JSONObject. Every constructor calls setName first and then putValue or
 * putObject, so the name is checked before any value is stored. The put methods and setName return
 * the same builder, so calls can be chained after construction. The map keys and the error text
 * are assembled from character codes on every call rather than held as constants.
 */
package app.core.shared

import org.json.JSONObject

// Map keys and the error message are assembled from character codes at runtime.
open class JsonObjectBuilder{
    /**
     * Exposed to Java as a public field; asMap hands out this same mutable instance.
     */
    @JvmField
    val map = HashMap<String,Any?>()

    constructor(name : String,store: JsonCacheStore<*>){
        setName(name).putValue(store)
    }
    constructor(name : String , value : Any){
        setName(name).putObject(value)
    }

    /**
     * With no value given, an empty HashMap is stored as the object, which serialises as an empty
     * JSON object.
     */
    constructor(name: String)
    {
        setName(name).putObject(HashMap<Any,Any>())

    }

    /**
     * Returns the live map rather than a copy, so later puts are visible through it.
     */
    fun asMap(): Map<String,Any?> = map

    /**
     * A null store leaves the map untouched and still returns this, so chained calls keep working.
     */
    fun putValue(jsonCacheStore: JsonCacheStore<*>?) = this.apply {
        if(jsonCacheStore == null){
            return@apply
        }
        val cs = CharArray(4)
        cs[1] = (0x2a8e xor 0x2aef).toChar()
        cs[2] = (cs[1].code xor 0x15).toChar()
        cs[0] = (cs[2].code xor 0x10).toChar()
        cs[3] = (cs[0].code xor 5).toChar()
        // Stores the store's store property and replaces any value already under this key.
        map[String(cs).intern()] =  jsonCacheStore.store
    }

    /**
     * Null is skipped, while any other value overwrites the previous one under the same key.
     */
    fun putObject(any: Any?) = this.apply {
        if(any == null){
            return@apply
        }
        val cs = CharArray(4)
        cs[3] = (0xbba xor 0xbdb).toChar()
        cs[0] = (cs[3].code xor 5).toChar()
        cs[2] = (cs[0].code xor 0x10).toChar()
        cs[1] = (cs[0].code xor 5).toChar()
        map[String(cs).intern()] = any
    }

    /**
     * Because let is called on the builder and ends with this, the result is the builder itself.
     */
    fun setName(name : String) = let {
        val cs = CharArray(6)
        cs[2] = (0xffffe493.toInt() xor 0xffffe4fb.toInt()).toChar()
        cs[0] = (cs[2].code xor 0x1b).toChar()
        cs[4] = (cs[2].code xor 5).toChar()
        cs[1] = (cs[2].code xor 0xb).toChar()
        cs[5] = (cs[2].code xor 9).toChar()
        cs[3] = (cs[1].code xor 6).toChar()
        val key = String(cs).intern()
        // Only the empty string is rejected, so a blank name such as a single space is accepted.
        if(name.isNotEmpty()) {
            map[key] = name
        } else {
            // The map is unchanged when this exception is thrown, since the name entry is written
            // only on success.
            val cs1 = CharArray(22)
            cs1[9] = (0x4394 xor 0x43fa).toChar()
            cs1[3] = (cs1[9].code xor 0xb).toChar()
            cs1[5] = (cs1[9].code xor 0xf).toChar()
            cs1[11] = (cs1[9].code xor 1).toChar()
            cs1[16] = (cs1[5].code xor 0x41).toChar()
            cs1[1] = (cs1[9].code xor 0xd).toChar()
            cs1[21] = (cs1[3].code xor 0x1c).toChar()
            cs1[10] = (cs1[21].code xor 0x17).toChar()
            cs1[20] = (cs1[10].code xor 0x1a).toChar()
            cs1[2] = (cs1[9].code xor 6).toChar()
            cs1[7] = (cs1[3].code xor 6).toChar()
            cs1[6] = (cs1[7].code xor 0x43).toChar()
            cs1[8] = (cs1[21].code xor 0x18).toChar()
            cs1[13] = (cs1[1].code xor 0x43).toChar()
            cs1[19] = (cs1[21].code xor 9).toChar()
            cs1[12] = (cs1[8].code xor 0x15).toChar()
            cs1[14] = (cs1[5].code xor 3).toChar()
            cs1[4] = (cs1[19].code xor 0x1d).toChar()
            cs1[0] = (cs1[5].code xor 0x12).toChar()
            cs1[18] = (cs1[4].code xor 0).toChar()
            cs1[17] = (cs1[3].code xor 0).toChar()
            cs1[15] = (cs1[19].code xor 0x15).toChar()
            throw IllegalArgumentException(String(cs1).intern())
        }
        this
    }

    /**
     * Serialises through JSONObject on each call, so the output reflects the map at that moment.
     */
    override fun toString(): String {
        return JSONObject(map).toString()
    }
}
