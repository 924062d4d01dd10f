/*
 * Rewrites the stored StorageSettings so that no service's d() list is longer than
 * ConsentController.maxItemsPerLayer. process() reads the encoded settings and five other values
 * from context.second, calls retainKeys with an empty list, then writes back the trimmed settings
 * and the captured values. The private decodeKey functions rebuild every stored name from a fixed
 * seed, and each read uses the same seed expression as its write-back.
 */
package app.backup

import app.consent12.ConsentController
import app.prefs.StorePair
import app.serial2.ConfigParser
import app.serial2.DbProvider
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings

/**
 * enabled turns process() off completely; migrationSource is passed to SettingsParser together
 * with 3 and the store context.
 */
class StorageSettingsMigration(context: StorePair, val migrationSource: ConfigParser, val enabled: Boolean) :
    SettingsParser(3, context, migrationSource) {

    // Saves the stored settings again with trimmed service lists; the other values read here are written back after the clear.
    override fun process() {
        if (!enabled) return

        val storageSettingsKey = String(decodeKeyE((0x6ca69781 xor 0x6755244e) + 86)).intern()
        // If the settings entry is missing, the step ends before anything is touched, so every
        // entry stays in the store.
        val oldExistingSettings: String = context.second.getString(storageSettingsKey, null) ?: return

        // A blank string is handled like a missing one and left in place.
        if( oldExistingSettings.isBlank() ) { return }

        // -1 is the default for a missing int, so a stored -1 cannot be told apart from an absent
        // value, and the check further down does not write it back.
        val keptInt = context.second.getInt(String(decodeKeyF((-56 - 1774695122) xor 0xd96a7c3d.toInt())).intern(), -1)
        val firstKeptString = context.second.getString(String(decodeKeyC(1980507878 - -24536641 + 110)).intern(), null)
        val secondKeptString = context.second.getString(String(decodeKeyA((67 - 1346673983) xor 0xebcdb4c8.toInt())).intern(), null)
        val thirdKeptString = context.second.getString(String(decodeKeyD(1537306461 - -439470378 + 49)).intern(), null)
        val fourthKeptString = context.second.getString(String(decodeKeyB((-67 - 1923035199) xor 0x9f714af7.toInt())).intern(), null)

        // Every value to keep must be read before this call, because only those values and the
        // settings are put back afterwards; any entry not read above is not restored by this
        // method.
        context.second.retainKeys(emptyList())

        // Parsing uses the local copy taken before the clear, so it does not depend on what
        // retainKeys left in the store.
        val fixedExistingSettings = limitServices(parseSettings(oldExistingSettings))

        // The trimmed object is encoded with the serializer from DbProvider.getDb() and stored
        // under the name it was read from.
        context.second.putString(
            storageSettingsKey,
            DbProvider.getDb().encodeToString(StorageSettings.serializer(), fixedExistingSettings)
        )
        // Each write-back repeats the exact seed expression of its read; if only one is changed,
        // the value is stored under a different name.
        if (keptInt != -1) context.second.putInt(
            String(decodeKeyF((-56 - 1774695122) xor 0xd96a7c3d.toInt())).intern(),
            keptInt
        )
        if (firstKeptString != null) context.second.putString(
            String(decodeKeyC(1980507878 - -24536641 + 110)).intern(),
            firstKeptString
        )
        if (secondKeptString != null) context.second.putString(
            String(decodeKeyA((67 - 1346673983) xor 0xebcdb4c8.toInt())).intern(),
            secondKeptString
        )
        if (thirdKeptString != null) context.second.putString(
            String(decodeKeyD(1537306461 - -439470378 + 49)).intern(),
            thirdKeptString
        )
        if (fourthKeptString != null) context.second.putString(
            String(decodeKeyB((-67 - 1923035199) xor 0x9f714af7.toInt())).intern(),
            fourthKeptString
        )
    }

    /**
     * Caps each service's d() list at ConsentController.maxItemsPerLayer entries and keeps the first ones.
     * For example, with a limit of 3, a list of 5 keeps entries 0 to 2. Shorter lists, the service
     * count and the service order are unchanged.
     */
    fun limitServices(oldStorageSettings: StorageSettings): StorageSettings {
        // h() gives the service list; map returns one output per input, so the count and the order
        // are kept.
        val oldServices = oldStorageSettings.h()
        val limitedServices = oldServices.map { service ->
            if (service.d().size > ConsentController.maxItemsPerLayer) {
                // take returns a new list of the first maxItemsPerLayer entries; a limit of 0
                // empties any non-empty list, and a negative limit makes take throw
                // IllegalArgumentException.
                service.copy(service.d().take(ConsentController.maxItemsPerLayer))
            } else {
                service
            }
        }
        // copy replaces only services, so all other fields keep the values that were read.
        return oldStorageSettings.copy(services = limitedServices)
    }

    // The decodeKey functions rebuild an encoded key string from the given seed.
    private fun decodeKeyA(keyLength: Int): CharArray {
        // Slot 0 is seeded from the argument; every other slot is an earlier slot xored with a
        // small constant, so each must be assigned after the slot it reads.
        val arr = CharArray(15)
        // toChar keeps the low 16 bits, so only the lower half of the constant and the seed
        // affects the result.
        arr[0] = (0xffffd7af.toInt().xor(keyLength)).toChar()
        arr[5] = (arr[0].code xor 0xd).toChar()
        arr[3] = (arr[0].code xor 0x10).toChar()
        arr[9] = (arr[3].code xor 0x11).toChar()
        arr[1] = (arr[9].code xor 0xd).toChar()
        arr[6] = (arr[1].code xor 0x1b).toChar()
        arr[8] = (arr[6].code xor 0x2b).toChar()
        arr[4] = (arr[5].code xor 0xb).toChar()
        arr[11] = (arr[0].code xor 5).toChar()
        arr[12] = (arr[1].code xor 9).toChar()
        arr[2] = (arr[5].code xor 0x0).toChar()
        arr[10] = (arr[3].code xor 0x6).toChar()
        arr[13] = (arr[0].code xor 0x6).toChar()
        arr[14] = (arr[9].code xor 0x10).toChar()
        arr[7] = (arr[4].code xor 0x16).toChar()
        return arr
    }

    private fun decodeKeyB(keyLength: Int): CharArray {
        val arr = CharArray(3)

        // Slot 1 is seeded, and slots 0 and 2 both come from it.
        arr[1] = (0xffff85ea.toInt().xor(keyLength)).toChar()

        arr[0] = (arr[1].code xor 0x17).toChar()
        arr[2] = (arr[1].code xor 0x5).toChar()

        return arr
    }

    private fun decodeKeyC(keyLength: Int): CharArray {
        val arr = CharArray(21)
        // All 21 slots come from slot 2, either directly or through a chain.
        arr[2] = (0xffff8de5.toInt().xor(keyLength)).toChar()
        arr[20] = (arr[2].code xor 0x3).toChar()
        arr[14] = (arr[2].code xor 0x2f).toChar()
        arr[4] = (arr[20].code xor 0x2c).toChar()
        arr[3] = (arr[4].code xor 0x3e).toChar()
        arr[11] = (arr[2].code xor 0x11).toChar()
        arr[19] = (arr[11].code xor 0x8).toChar()
        arr[9] = (arr[3].code xor 0x12).toChar()
        arr[17] = (arr[14].code xor 0x33).toChar()
        arr[18] = (arr[9].code xor 0x1f).toChar()
        arr[0] = (arr[17].code xor 0xf).toChar()
        arr[10] = (arr[11].code xor 0x15).toChar()
        arr[8] = (arr[18].code xor 0x9).toChar()
        arr[12] = (arr[17].code xor 0x1).toChar()
        arr[16] = (arr[8].code xor 0xc).toChar()
        arr[15] = (arr[17].code xor 0x1).toChar()
        arr[5] = (arr[14].code xor 0x2b).toChar()
        arr[1] = (arr[15].code xor 0xe).toChar()
        arr[7] = (arr[20].code xor 0x1e).toChar()
        arr[6] = (arr[9].code xor 0x1a).toChar()
        arr[13] = (arr[2].code xor 0x0).toChar()
        return arr
    }

    private fun decodeKeyD(keyLength: Int) : CharArray {
        val arr = CharArray(17)
        // Here the seed constant is a plain positive Int, not a sign-extended one, but after
        // toChar only its low 16 bits count either way.
        arr[7] = (0x38e7.xor(keyLength)).toChar()
        arr[13] = (arr[7].code xor 0x2b).toChar()
        arr[16] = (arr[13].code xor 0x4).toChar()
        arr[4] = (arr[13].code xor 0x1d).toChar()
        arr[9] = (arr[13].code xor 0x1d).toChar()
        arr[15] = (arr[13].code xor 0x19).toChar()
        arr[3] = (arr[9].code xor 0x1a).toChar()
        arr[10] = (arr[7].code xor 0x32).toChar()
        arr[14] = (arr[4].code xor 0x8).toChar()
        arr[11] = (arr[13].code xor 0x11).toChar()
        arr[0] = (arr[15].code xor 0x1e).toChar()
        arr[6] = (arr[16].code xor 0x1e).toChar()
        arr[5] = (arr[16].code xor 0x1f).toChar()
        arr[8] = (arr[3].code xor 0x7).toChar()
        arr[12] = (arr[14].code xor 0x12).toChar()
        arr[1] = (arr[3].code xor 0x16).toChar()
        arr[2] = (arr[8].code xor 0x7).toChar()
        return arr
    }

    private fun decodeKeyE(keyLength: Int) : CharArray {
        val arr = CharArray(8)
        // Slots 0 and 7 both hold slot 6 xor 0x14, so they always contain the same char.
        arr[6] = (0xffffb442.toInt().xor(keyLength)).toChar()
        arr[7] = (arr[6].code xor 0x14).toChar()
        arr[0] = (arr[6].code xor 0x14).toChar()
        arr[1] = (arr[6].code xor 0x2).toChar()
        arr[5] = (arr[1].code xor 0xb).toChar()
        arr[3] = (arr[7].code xor 0x7).toChar()
        arr[4] = (arr[3].code xor 0x1d).toChar()
        arr[2] = (arr[5].code xor 0x1a).toChar()
        return arr
    }

    private fun decodeKeyF(keyLength: Int) : CharArray {
        val arr = CharArray(15)
        // As in decodeKeyD, the constant is a plain Int; slots 9 and 6 both hold slot 4 xor 0x4,
        // so they always match.
        arr[4] = (0x30aa .xor(keyLength)).toChar()
        arr[9] = (arr[4].code xor 0x4).toChar()
        arr[14] = (arr[9].code xor 0xb).toChar()
        arr[13] = (arr[9].code xor 0xa).toChar()
        arr[6] = (arr[4].code xor 0x4).toChar()
        arr[0] = (arr[4].code xor 0x12).toChar()
        arr[7] = (arr[0].code xor 0x2c).toChar()
        arr[10] = (arr[14].code xor 0x1c).toChar()
        arr[8] = (arr[4].code xor 0x17).toChar()
        arr[3] = (arr[13].code xor 0x1d).toChar()
        arr[5] = (arr[9].code xor 0x2).toChar()
        arr[12] = (arr[3].code xor 0x1b).toChar()
        arr[11] = (arr[5].code xor 0x14).toChar()
        arr[1] = (arr[10].code xor 0x6).toChar()
        arr[2] = (arr[14].code xor 0x1).toChar()
        return arr
    }
}
