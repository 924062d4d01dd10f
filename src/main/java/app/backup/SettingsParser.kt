/*
 * Turns a stored settings JSON string into a StorageSettings value with its services and each
 * service's consent history. parseSettings decodes the text into a JsonObject and reads a services
 * array. For each element it builds one StorageService, calling parseConsentHistory on that same
 * element for the history list. It then reads four top-level string fields around that list. Every
 * key is rebuilt at call time from numeric constants, and a missing required key or a bad enum
 * name makes the whole call throw; nothing is skipped or defaulted.
 */
package app.backup

import app.json.JsonUtils
import app.model.ConsentAction
import app.model.ServiceFilter
import app.prefs.StorePair
import app.serial2.ConfigParser
import app.serial2.DbProvider
import app.text3.TimeUnits
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import kotlinx.serialization.json.JsonObject

abstract class SettingsParser(version: Int, context: StorePair, val source: ConfigParser) :
    ParserBase(context, version) {
    /**
     * Reads the history array from a service object and maps each entry, in order, to a
     * StorageConsentHistory; an empty array yields an empty list, while a missing array key throws
     * NullPointerException at the !!.
     */
    fun parseConsentHistory(el: JsonObject): List<StorageConsentHistory> {
        // The key argument is computed from constants on every call, so the same key is rebuilt
        // for each service element processed.
        return JsonUtils.jsonArray(el[String(buildKeyPath((0x573f3bd6 xor 0x88f7cc6) - 85)).intern()]!!).map {
            val item = JsonUtils.jsonObject(it)
            // Both timestamp entries are read as nullable primitives; only the fallback one is
            // forced with !!, so an entry lacking both throws NullPointerException.
            val timeStamp = item[String(buildKeyValue((0x7b0a2687 xor 0x41eb05bb) - 31)).intern()]?.let { it2 -> JsonUtils.jsonPrimitive(it2) }
            val timeStampDf = item[String(buildKeyEntry((0x41091d32 xor 0x4ffa10cd) - 55)).intern()]?.let { it2 -> JsonUtils.jsonPrimitive(it2) }
            // The second timestamp entry is only used when the first one is absent
            val tStamp = if (timeStamp != null) JsonUtils.toDouble(timeStamp) else JsonUtils.toDouble(timeStampDf!!)
            // toLong truncates the double toward zero before conversion, so a stored 1700.9
            // becomes 1700 first; the lambda parameter shadows the outer timeStamp primitive, and
            // from here timeStamp means the converted value.
            TimeUnits.toMillis(tStamp.toLong()).let { timeStamp ->
                val action = ConsentAction.valueOf(
                    JsonUtils.jsonPrimitive(
                        item[String(buildKeyName((75 - 1295458189) xor 0xe468cb0a.toInt())).intern()]!!
                    ).content
                )
                // As with the action above, enum valueOf matches the stored text exactly by
                // constant name; any other text, including a case difference, throws
                // IllegalArgumentException and aborts parsing of the whole settings string.
                val type = ServiceFilter.valueOf(
                    JsonUtils.jsonPrimitive(item[String(buildKeyLabel(1818410283 - 1051392767 - 72)).intern()]!!).content
                )
                // Argument order matters: action, a boolean field, type, a string field, then the
                // converted timestamp; the action and type enums are passed through
                // StorageConsentAction.a and StorageConsentType.a rather than used directly.
                StorageConsentHistory(
                    StorageConsentAction.a(action),
                    JsonUtils.toBoolean(JsonUtils.jsonPrimitive(item[String(buildKeyText(1343286915 - 1038511148 - 73)).intern()]!!)),
                    StorageConsentType.a(type),
                    JsonUtils.jsonPrimitive(item[String(buildKeyCode(2101799952 - 194746890 - 12)).intern()]!!).content,
                    timeStamp
                )
            }
        }
    }

    // The buildKey* helpers decode encoded lookup keys from a seed
    private fun buildKeyPath(seed: Int) = CharArray(7).apply {
        // Only the first assignment uses the seed; every later slot is the xor of an
        // already-filled slot with a small constant, so the statements must stay in this order or
        // a slot would read the zero char still in the array.
        this[2] = (seed xor 18120).toChar()
        this[5] = (this[2].code xor 1).toChar()
        this[0] = (this[5].code xor 26).toChar()
        this[3] = (this[2].code xor 7).toChar()
        this[1] = (this[2].code xor 26).toChar()
        this[4] = (this[5].code xor 29).toChar()
        this[6] = (this[5].code xor 11).toChar()
    }

    /**
     * Same scheme over nine chars: slot 0 comes from the seed and the rest chain from filled
     * slots; slot 5 copies slot 0 unchanged because xor with 0 is identity.
     */
    private fun buildKeyValue(seed: Int) = CharArray(9).apply {
        this[0] = (seed xor 9065).toChar()
        this[6] = (this[0].code xor 21).toChar()
        this[4] = (this[6].code xor 18).toChar()
        this[1] = (this[4].code xor 26).toChar()
        this[3] = (this[0].code xor 17).toChar()
        this[7] = (this[3].code xor 8).toChar()
        this[8] = (this[0].code xor 4).toChar()
        this[2] = (this[4].code xor 30).toChar()
        this[5] = (this[0].code xor 0).toChar()
    }

    /**
     * Seventeen-char key rooted at slot 16; slot 14 equals slot 13 (xor 0), and each other slot
     * depends on one set earlier in the list, so moving a line changes the key.
     */
    private fun buildKeyEntry(seed: Int) = CharArray(17).apply {
        this[16] = (seed xor 3515).toChar()
        this[12] = (this[16].code xor 26).toChar()
        this[10] = (this[12].code xor 7).toChar()
        this[4] = (this[12].code xor 26).toChar()
        this[3] = (this[4].code xor 22).toChar()
        this[13] = (this[3].code xor 9).toChar()
        this[8] = (this[10].code xor 30).toChar()
        this[5] = (this[13].code xor 24).toChar()
        this[0] = (this[12].code xor 29).toChar()
        this[7] = (this[8].code xor 29).toChar()
        this[11] = (this[10].code xor 35).toChar()
        this[9] = (this[13].code xor 37).toChar()
        this[6] = (this[16].code xor 18).toChar()
        this[2] = (this[8].code xor 29).toChar()
        this[14] = (this[13].code xor 0).toChar()
        this[1] = (this[14].code xor 5).toChar()
        this[15] = (this[11].code xor 36).toChar()
    }

    /**
     * Six chars rooted at slot 0; the seed passed at the call site is itself computed from
     * constants, so the call-site arithmetic and these constants must change together.
     */
    private fun buildKeyName(seed: Int) = CharArray(6).apply {
        this[0] = (seed xor 11221).toChar()
        this[3] = (this[0].code xor 8).toChar()
        this[4] = (this[0].code xor 14).toChar()
        this[1] = (this[3].code xor 10).toChar()
        this[5] = (this[3].code xor 7).toChar()
        this[2] = (this[5].code xor 26).toChar()
    }

    /**
     * Eight chars rooted at slot 1; slots 3 and 6 get the same xor of slot 1, so they always hold
     * the same char.
     */
    private fun buildKeyCode(seed: Int) = CharArray(8).apply {
        this[1] = (seed xor 20891).toChar()
        this[3] = (this[1].code xor 6).toChar()
        this[4] = (this[1].code xor 20).toChar()
        this[6] = (this[1].code xor 6).toChar()
        this[7] = (this[6].code xor 2).toChar()
        this[5] = (this[6].code xor 6).toChar()
        this[0] = (this[1].code xor 13).toChar()
        this[2] = (this[4].code xor 27).toChar()
    }

    /**
     * Four-char key rooted at slot 3, with slot 1 as the intermediate that slots 0 and 2 derive
     * from.
     */
    private fun buildKeyLabel(seed: Int) = CharArray(4).apply {
        this[3] = (seed xor 49537).toChar()
        this[1] = (this[3].code xor 28).toChar()
        this[0] = (this[1].code xor 13).toChar()
        this[2] = (this[1].code xor 9).toChar()
    }

    /**
     * Six chars rooted at slot 3; slot 0 copies slot 5, and slot 1 equals slot 3 because the two
     * xors with 1 cancel.
     */
    private fun buildKeyText(seed: Int) = CharArray(6).apply {
        this[3] = (seed xor 33402).toChar()
        this[5] = (this[3].code xor 7).toChar()
        this[0] = (this[5].code xor 0).toChar()
        this[2] = (this[5].code xor 18).toChar()
        this[4] = (this[3].code xor 1).toChar()
        this[1] = (this[4].code xor 1).toChar()
    }

    /**
     * Parses the whole settings document in one pass; nothing is cached, so each call decodes the
     * string and rebuilds every key again.
     */
    fun parseSettings(json: String): StorageSettings {
        // Decoding with JsonObject.serializer() requires the root to be a JSON object; an array or
        // primitive at the root fails here before any field is read.
        return DbProvider.getDb().decodeFromString(JsonObject.serializer(), json).let { el ->
            CharArray(8).apply {
                // The services-array key is built inline from a literal xor, then copied through
                // concatToString and toCharArray before becoming the lookup String.
                this[5] = (35073 xor 35170).toChar()
                this[6] = (this[5].code xor 6).toChar()
                this[1] = (this[5].code xor 6).toChar()
                this[0] = (this[5].code xor 16).toChar()
                this[3] = (this[5].code xor 21).toChar()
                this[2] = (this[1].code xor 23).toChar()
                this[7] = (this[1].code xor 22).toChar()
                this[4] = (this[0].code xor 26).toChar()
            }.let { buffer2 ->
                JsonUtils.jsonArray(el[String(buffer2.concatToString().toCharArray()).intern()]!!).map {
                    // The same element object feeds both parseConsentHistory and the three direct
                    // field reads, so the history sits nested inside each service entry.
                    JsonUtils.jsonObject(it).let { jsonObject ->
                        StorageService(
                            parseConsentHistory(jsonObject),
                            JsonUtils.jsonPrimitive(jsonObject[String(CharArray(2).apply {
                                // This two-char key is built from the same constants as the one
                                // read from the root object below, so the service and the settings
                                // object share one key name.
                                this[0] = (57242 xor 57331).toChar()
                                this[1] = (this[0].code xor 13).toChar()
                            }.concatToString().toCharArray()).intern()]!!).content,
                            JsonUtils.jsonPrimitive(jsonObject[String(CharArray(11).apply {
                                // Eleven-char key with slot 8 copying slot 1 (xor 0); the field is
                                // required, so a service without it throws NullPointerException.
                                this[5] = (38293 xor 38374).toChar()
                                this[1] = (this[5].code xor 1).toChar()
                                this[7] = (this[1].code xor 29).toChar()
                                this[0] = (this[1].code xor 2).toChar()
                                this[10] = (this[7].code xor 11).toChar()
                                this[8] = (this[1].code xor 0).toChar()
                                this[4] = (this[10].code xor 1).toChar()
                                this[2] = (this[4].code xor 10).toChar()
                                this[9] = (this[1].code xor 59).toChar()
                                this[6] = (this[8].code xor 1).toChar()
                                this[3] = (this[10].code xor 7).toChar()
                            }.concatToString().toCharArray()).intern()]!!).content,
                            JsonUtils.toBoolean(JsonUtils.jsonPrimitive(jsonObject[String(CharArray(6).apply {
                                // The boolean field is forced with !! like the strings; a missing
                                // key throws rather than defaulting to false.
                                this[1] = (54797 xor 54905).toChar()
                                this[4] = (this[1].code xor 1).toChar()
                                this[5] = (this[1].code xor 7).toChar()
                                this[3] = (this[4].code xor 1).toChar()
                                this[0] = (this[3].code xor 7).toChar()
                                this[2] = (this[5].code xor 18).toChar()
                            }.concatToString().toCharArray()).intern()]!!))
                        )
                    }
                }.let { list ->
                    StorageSettings(
                        JsonUtils.jsonPrimitive(el[String(CharArray(12).apply {
                            // Root fields follow constructor order: this string, the shared
                            // two-char key, another string, the service list, then a last string;
                            // swapping string arguments would not fail to compile but would store
                            // values in the wrong fields.
                            this[7] = (54851 xor 54831).toChar()
                            this[2] = (this[7].code xor 2).toChar()
                            this[1] = (this[2].code xor 1).toChar()
                            this[8] = (this[1].code xor 10).toChar()
                            this[3] = (this[7].code xor 24).toChar()
                            this[4] = (this[8].code xor 23).toChar()
                            this[10] = (this[8].code xor 44).toChar()
                            this[6] = (this[7].code xor 0).toChar()
                            this[9] = (this[8].code xor 23).toChar()
                            this[0] = (this[1].code xor 12).toChar()
                            this[11] = (this[1].code xor 11).toChar()
                            this[5] = (this[1].code xor 0).toChar()
                        }.concatToString().toCharArray()).intern()]!!).content,
                        JsonUtils.jsonPrimitive(el[String(CharArray(2).apply {
                            // Identical construction to the service-level key above, here read
                            // from the root object.
                            this[0] = (57242 xor 57331).toChar()
                            this[1] = (this[0].code xor 13).toChar()
                        }.concatToString().toCharArray()).intern()]!!).content,
                        JsonUtils.jsonPrimitive(el[String(CharArray(8).apply {
                            // Another required root string; for a primitive value, content gives
                            // its text form, so a number stored here arrives as text.
                            this[3] = (53791 xor 53880).toChar()
                            this[7] = (this[3].code xor 2).toChar()
                            this[2] = (this[3].code xor 9).toChar()
                            this[5] = (this[2].code xor 15).toChar()
                            this[6] = (this[2].code xor 9).toChar()
                            this[1] = (this[3].code xor 6).toChar()
                            this[0] = (this[6].code xor 11).toChar()
                            this[4] = (this[3].code xor 18).toChar()
                        }.concatToString().toCharArray()).intern()]!!).content,
                        list, JsonUtils.jsonPrimitive(el[String(CharArray(7).apply {
                            // The last root field comes after the list in the constructor; like
                            // the others it must be present, or the call throws
                            // NullPointerException.
                            this[1] = (25363 xor 25462).toChar()
                            this[2] = (this[1].code xor 23).toChar()
                            this[6] = (this[1].code xor 11).toChar()
                            this[0] = (this[6].code xor 24).toChar()
                            this[5] = (this[1].code xor 10).toChar()
                            this[4] = (this[1].code xor 12).toChar()
                            this[3] = (this[1].code xor 22).toChar()
                        }.concatToString().toCharArray()).intern()]!!).content
                    )
                }
            }
        }
    }
}
