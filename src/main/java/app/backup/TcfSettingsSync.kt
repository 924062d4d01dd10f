/*
 * Moves a stored settings payload and a stored TCF record from fixed keys to keys that end with
 * the settings id. The settings move reads a JSON object from context.second and pulls an id field
 * out of it. It rewrites the payload under the id-based key and returns the id. Only with that id
 * does the TCF move run: it decodes the record, replaces its third field with a value from
 * context.first, writes it under the id-based key and records the id.
 */
package app.backup

import app.prefs.StorageKey
import app.prefs.StorePair
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Moves the stored settings and TCF data to keys that include the settings id.
 */
class TcfSettingsSync(
    pair: StorePair,
    val configParser: ConfigParser
) : ParserBase(pair, 0x6) {
    /**
     * The TCF step needs the id returned by the settings step. When no id is found, the TCF record
     * stays at its old key.
     */
    override fun process() {
        val settingsId = loadSettingsId()
        if (settingsId != null) {
            saveTcfSettings(settingsId)
        }
    }

    /**
     * A missing or blank payload, or a blank id, returns null and writes nothing. Otherwise the
     * payload is re-stored and the old key dropped before the id is returned.
     */
    fun loadSettingsId(): String? {
        val prefs = context.second
        val keyChars = CharArray(8)
        keyChars[0] = (0x3ee4 xor 0x3e97).toChar()
        keyChars[6] = (keyChars[0].code xor 0x14).toChar()
        keyChars[3] = (keyChars[0].code xor 7).toChar()
        keyChars[4] = (keyChars[0].code xor 0x1a).toChar()
        keyChars[5] = (keyChars[3].code xor 0x1a).toChar()
        keyChars[7] = (keyChars[4].code xor 0x1a).toChar()
        keyChars[1] = (keyChars[4].code xor 0xc).toChar()
        keyChars[2] = (keyChars[7].code xor 7).toChar()
        val storedSettingsKey = String(keyChars).intern()

        val rawPayload = prefs.getString(storedSettingsKey, null)
        if (!rawPayload.isNullOrBlank()) {
            val dbConfig = DbProvider.getDb()
            // Malformed JSON throws here and nothing catches it, so the exception leaves process
            // with the old key untouched.
            val settingsObject = dbConfig.decodeFromString<JsonObject>(rawPayload)

            val fieldChars = CharArray(2)
            fieldChars[1] = (0x1f47 xor 0x1f23).toChar()
            fieldChars[0] = (fieldChars[1].code xor 0xd).toChar()
            // An absent field gives null. A field holding an object or array makes jsonPrimitive
            // throw.
            val settingsId = settingsObject[String(fieldChars).intern()]?.jsonPrimitive?.content

            if (!settingsId.isNullOrBlank()) {
                val target = context.second
                // The raw payload is copied unchanged; for example, id "abc" stores it under
                // SETTINGS_PATTERN.key + "abc". The write comes before the removal, so the data is
                // never missing from both keys.
                target.putString(StorageKey.SETTINGS_PATTERN.key + settingsId, rawPayload)
                target.remove(storedSettingsKey)
                return settingsId
            }
        }
        return null
    }

    /**
     * Does nothing when the old TCF key holds no text. A record that fails to decode throws out of
     * process, after the settings move has already been written.
     */
    fun saveTcfSettings(actualSettingsId: String) {
        val prefs = context.second
        val tcfKey = String(buildStorageKey(1740775930 + 218766407 + 114)).intern()

        val storedTcf = prefs.getString(tcfKey, null)
        if (!storedTcf.isNullOrBlank()) {
            val dbConfig = DbProvider.getDb()
            val currentTcfData = dbConfig.decodeFromString<StorageTCF>(storedTcf)

            val otherPrefs = context.first
            // If context.first has no entry under this key, the value from buildDefaultValue is
            // used instead.
            val valueKey = String(buildTcfKey((0x3fcc6e64 xor 0x23b6db27) + 55)).intern()
            // Only the third field is replaced; the first two are kept.
            val updatedData = currentTcfData.copy(
                currentTcfData.component1(),
                currentTcfData.component2(),
                otherPrefs.getString(valueKey, String(buildDefaultValue(1660791007 - 1251050313 - 67)).intern())
            )

            val encodeConfig = DbProvider.getDb()
            val updatedJson = encodeConfig.encodeToString(updatedData)

            val target = context.second
            target.putString(StorageKey.TCF_PATTERN.key + actualSettingsId, updatedJson)
            // Stores the id in the same store as the moved record, before the old TCF key is
            // removed.
            target.putString(StorageKey.ACTUAL_TCF_SETTINGS_ID.key, actualSettingsId)
            target.remove(tcfKey)
        }
    }

    /**
     * Each character comes from the seed or from a character set earlier, so the assignments must
     * run in this order.
     */
    private fun buildStorageKey(seed: Int): CharArray {
        val plain = CharArray(3)
        plain[2] = (0x3ed5 xor seed).toChar()
        plain[1] = (plain[2].code xor 5).toChar()
        plain[0] = (plain[2].code xor 0x12).toChar()
        return plain
    }

    /**
     * The same chained scheme builds nineteen characters. Each step reads a slot that an earlier
     * line has already filled.
     */
    private fun buildTcfKey(seed: Int): CharArray {
        val plain = CharArray(19)
        plain[3] = (0xffffb52e.toInt() xor seed).toChar()
        plain[13] = (plain[3].code xor 0x3b).toChar()
        plain[4] = (plain[3].code xor 0x17).toChar()
        plain[14] = (plain[4].code xor 0x2d).toChar()
        plain[1] = (plain[3].code xor 0x15).toChar()
        plain[16] = (plain[3].code xor 0x31).toChar()
        plain[15] = (plain[1].code xor 0x32).toChar()
        plain[0] = (plain[15].code xor 0x3a).toChar()
        plain[8] = (plain[3].code xor 0x30).toChar()
        plain[5] = (plain[15].code xor 0x35).toChar()
        plain[12] = (plain[0].code xor 0xa).toChar()
        plain[10] = (plain[4].code xor 0x37).toChar()
        plain[11] = (plain[5].code xor 0x2a).toChar()
        plain[17] = (plain[1].code xor 0x2f).toChar()
        plain[18] = (plain[16].code xor 0x11).toChar()
        plain[7] = (plain[4].code xor 2).toChar()
        plain[9] = (plain[18].code xor 0x10).toChar()
        plain[6] = (plain[9].code xor 0x3b).toChar()
        plain[2] = (plain[14].code xor 0x2c).toChar()
        return plain
    }

    /**
     * Supplies the fallback for the third TCF field when context.first lacks the value key.
     */
    private fun buildDefaultValue(seed: Int): CharArray {
        return CharArray(0)
    }

}
