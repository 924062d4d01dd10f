/*
 * Turns a ConsentAction into a SaveConsentsData payload and hands it to consentSender, keeping a
 * stored buffer of payloads whose send failed. onResult builds and sends a payload on the
 * launcher. The success callback drops matching buffer entries, and the failure callback logs the
 * error and buffers the payload. onClose replays the buffer in ascending b() order through the
 * same sendConsents path, so an entry leaves the buffer only when a send succeeds. Building or
 * sending a payload reads the settings getter, which throws until settingsProvider holds a result
 * with settings.
 */
package consent.save

import app.async.AsyncLauncher
import app.consent.state.Store
import app.consent3.HistoryRepository
import app.log2.Logger
import app.model.ConsentAction
import app.prefs.Clock
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry
import com.usercentrics.sdk.v2.consent.data.ConsentStringObject
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent2.ConsentMapper
import consent2.ConsentSaveApi

/**
 * EventHandler whose onResult and onClose are the entry points; the other public methods are the
 * steps they run.
 */
class ConsentSaver(
    val coroutineLauncher: AsyncLauncher,
    val logger: Logger,
    val consentMapper: ConsentMapper,
    val consentSender: ConsentSaveApi,
    val deviceStorage: Clock,
    val settingsProvider: HistoryRepository,
    val configProvider: Store
) : EventHandler {

    override fun onResult(action: ConsentAction) {
        // Build and send run inside the launched block, so an IllegalStateException from the
        // settings getter is raised there, not to the caller of onResult.
        coroutineLauncher.launchCollect {
            val saveConsentsData = createSaveConsentsData(action)
            sendConsents(saveConsentsData)
        }
    }

    // Re-sends all buffered consents, oldest first
    override fun onClose() {
        coroutineLauncher.launchCollect {
            // Entries are sorted by their b() values, and sortedWith is stable, so ties keep their
            // stored order. Each send's callbacks edit the buffer again, and an entry that fails
            // again is not duplicated because addToBuffer checks contains first.
            deviceStorage.consentsBuffer.b().sortedWith(EntryTimeComparator()).forEach { bufferEntry ->
                sendConsents(bufferEntry.a())
            }
        }
    }

    fun createSaveConsentsData(action: ConsentAction): SaveConsentsData {
        // Only TCF_STRING_CHANGE takes the TCF path, which sends no services but attaches consent
        // strings. Every other action sends the current services and no consent string object.
        return if (action == ConsentAction.TCF_STRING_CHANGE) {
            createTcfSaveData(action)
        } else {
            createDefaultSaveData(action)
        }
    }

    fun sendConsents(data: SaveConsentsData) {
        // isGdprEnabled and isTcfEnabled read settings when sendConsents is called, so both throw
        // if settings are missing. The first lambda is passed as the success callback and the
        // second as the failure callback; save decides which one runs.
        consentSender.save(
            data,
            isGdprEnabled(),
            isTcfEnabled(),
            { this.removeFromBuffer(data) },
            { throwable ->
                val chars = CharArray(36)
                // Builds the 36-char log message one char at a time. Each char is a constant or an
                // earlier char xored with a number, so a line must stay after the lines that set
                // the chars it reads.
                chars[3] = (0xffff895a.toInt() xor 0xffff8936.toInt()).toChar()
                chars[11] = (chars[3].code xor 9).toChar()
                chars[34] = (chars[11].code xor 0x11).toChar()
                chars[20] = (chars[3].code xor 0x18).toChar()
                chars[15] = (chars[20].code xor 0xd).toChar()
                chars[0] = (chars[34].code xor 0x32).toChar()
                chars[12] = (chars[20].code xor 0x54).toChar()
                chars[24] = (chars[11].code xor 4).toChar()
                chars[31] = (chars[11].code xor 0x16).toChar()
                chars[1] = (chars[20].code xor 0x15).toChar()
                chars[13] = (chars[31].code xor 7).toChar()
                chars[17] = (chars[3].code xor 2).toChar()
                chars[30] = (chars[20].code xor 0x1a).toChar()
                chars[10] = (chars[24].code xor 0xd).toChar()
                chars[35] = (chars[30].code xor 0x1d).toChar()
                chars[2] = (chars[3].code xor 5).toChar()
                chars[21] = (chars[3].code xor 3).toChar()
                chars[6] = (chars[34].code xor 0x54).toChar()
                chars[9] = (chars[13].code xor 0x1d).toChar()
                chars[25] = (chars[35].code xor 5).toChar()
                chars[5] = (chars[0].code xor 0x22).toChar()
                chars[26] = (chars[5].code xor 1).toChar()
                chars[7] = (chars[2].code xor 0x1e).toChar()
                chars[8] = (chars[10].code xor 4).toChar()
                chars[14] = (chars[15].code xor 0xb).toChar()
                chars[33] = (chars[26].code xor 0xb).toChar()
                chars[19] = (chars[17].code xor 0x4e).toChar()
                chars[27] = (chars[11].code xor 0x45).toChar()
                chars[28] = (chars[3].code xor 0xf).toChar()
                chars[18] = (chars[17].code xor 9).toChar()
                chars[32] = (chars[0].code xor 0x23).toChar()
                chars[4] = (chars[11].code xor 0).toChar()
                chars[29] = (chars[18].code xor 8).toChar()
                chars[23] = (chars[10].code xor 0x1f).toChar()
                chars[22] = (chars[25].code xor 0x56).toChar()
                chars[16] = (chars[21].code xor 6).toChar()
                // The payload is buffered only after the error is logged, so a later onClose can
                // retry it.
                logger.error(String(chars).intern(), throwable)
                addToBuffer(data)
            }
        )
    }

    val settings: UsercentricsSettings
        get() {
            // The settings are returned only when both result and its settings are non-null;
            // either null falls through to the throw.
            val translations = this.settingsProvider.result
            if (translations != null) {
                val currentSettings = translations.settings
                if (currentSettings != null) {
                    return currentSettings
                }
            }
            // Assembles the 48-char exception message the same way as in sendConsents, with each
            // char depending on chars set above it.
            val chars = CharArray(48)
            chars[7] = (0xffffe5a2.toInt() xor 0xffffe5d1.toInt()).toChar()
            chars[11] = (chars[7].code xor 1).toChar()
            chars[12] = (chars[11].code xor 4).toChar()
            chars[36] = (chars[11].code xor 6).toChar()
            chars[39] = (chars[11].code xor 0x1c).toChar()
            chars[29] = (chars[12].code xor 0x17).toChar()
            chars[19] = (chars[11].code xor 3).toChar()
            chars[46] = (chars[36].code xor 0).toChar()
            chars[4] = (chars[39].code xor 0xb).toChar()
            chars[1] = (chars[19].code xor 0x1e).toChar()
            chars[28] = (chars[19].code xor 7).toChar()
            chars[30] = (chars[11].code xor 0x1e).toChar()
            chars[43] = (chars[12].code xor 5).toChar()
            chars[21] = (chars[4].code xor 0xc).toChar()
            chars[35] = (chars[19].code xor 0x14).toChar()
            chars[22] = (chars[1].code xor 0x1d).toChar()
            chars[17] = (chars[30].code xor 0x1e).toChar()
            chars[26] = (chars[1].code xor 0xe).toChar()
            chars[38] = (chars[19].code xor 0x18).toChar()
            chars[24] = (chars[7].code xor 0).toChar()
            chars[25] = (chars[1].code xor 0x4f).toChar()
            chars[33] = (chars[43].code xor 0x53).toChar()
            chars[0] = (chars[28].code xor 0x35).toChar()
            chars[2] = (chars[21].code xor 7).toChar()
            chars[18] = (chars[38].code xor 0xc).toChar()
            chars[31] = (chars[4].code xor 0xc).toChar()
            chars[6] = (chars[19].code xor 5).toChar()
            chars[40] = (chars[35].code xor 2).toChar()
            chars[15] = (chars[1].code xor 0xa).toChar()
            chars[47] = (chars[18].code xor 0).toChar()
            chars[14] = (chars[25].code xor 0x43).toChar()
            chars[10] = (chars[19].code xor 0x14).toChar()
            chars[44] = (chars[36].code xor 0).toChar()
            chars[45] = (chars[10].code xor 4).toChar()
            chars[16] = (chars[44].code xor 0x54).toChar()
            chars[41] = (chars[43].code xor 0).toChar()
            chars[9] = (chars[15].code xor 0x36).toChar()
            chars[8] = (chars[21].code xor 0x49).toChar()
            chars[20] = (chars[30].code xor 0x19).toChar()
            chars[27] = (chars[28].code xor 0x56).toChar()
            chars[3] = (chars[19].code xor 2).toChar()
            chars[23] = (chars[19].code xor 0x14).toChar()
            chars[32] = (chars[27].code xor 0x44).toChar()
            chars[42] = (chars[21].code xor 0x49).toChar()
            chars[13] = (chars[43].code xor 0x1a).toChar()
            chars[34] = (chars[30].code xor 0x3f).toChar()
            chars[5] = (chars[38].code xor 7).toChar()
            chars[37] = (chars[1].code xor 0x1b).toChar()
            throw IllegalStateException(String(chars).intern())
        }

    /**
     * Runs on the launcher, so the buffer is read and rewritten after addToBuffer returns, not
     * during the call.
     */
    fun addToBuffer(data: SaveConsentsData) {
        coroutineLauncher.launchCollect {
            val buffer = deviceStorage.consentsBuffer
            val bufferEntry = ConsentsBufferEntry(data.d(), data)
            // Equality is ConsentsBufferEntry's equals, so repeated failures of an equal payload
            // keep one entry rather than stacking copies.
            if (!buffer.b().contains(bufferEntry)) {
                val entries = buffer.b().toMutableList()
                entries.add(bufferEntry)
                // A new ConsentsBuffer is saved with the old entries plus the new one at the end.
                deviceStorage.saveConsentsBuffer(ConsentsBuffer(entries))
            }
        }
    }

    fun removeFromBuffer(data: SaveConsentsData) {
        coroutineLauncher.launchCollect {
            val buffer = deviceStorage.consentsBuffer
            // Keeps only entries whose b() differs from data.d(), so every entry with that key is
            // removed, duplicates included. If none match, the unchanged list is saved back.
            val entries = buffer.b().filter { bufferEntry ->
                bufferEntry.b() != data.d()
            }
            deviceStorage.saveConsentsBuffer(ConsentsBuffer(entries))
        }
    }

    /**
     * Prefers the TCF data: when tcf.e() is not blank, it returns an object built from e() and
     * f(). Otherwise it falls back to legacyValue, and returns null when both are blank. Blank
     * includes whitespace, so an e() of "  " moves on to legacyValue.
     */
    fun getConsentStringObject(): ConsentStringObject? {
        val tcf = deviceStorage.tcfData
        return if (tcf.e().isNotBlank()) {
            ConsentStringObject(tcf.e(), tcf.f())
        } else {
            val consentString = deviceStorage.legacyValue
            if (consentString.isNotBlank()) {
                ConsentStringObject(consentString)
            } else {
                null
            }
        }
    }

    fun isGdprEnabled(): Boolean = settings.g()

    fun isTcfEnabled(): Boolean = settings.i()

    /**
     * Builds the payload from the settings, the state's controllerId and services, and the action
     * with its historyConsent. The null second argument means no consent string object is
     * attached.
     */
    fun createDefaultSaveData(action: ConsentAction): SaveConsentsData {
        val dto = DataTransferObject.b(
            settings,
            configProvider.state.controllerId,
            configProvider.state.services,
            action,
            action.historyConsent
        )

        return SaveConsentsData(dto, null)
    }

    /**
     * Uses the same inputs as createDefaultSaveData but passes an empty service list. The payload
     * also carries getConsentStringObject(), which may be null, and additionalConsentMode as the
     * third argument.
     */
    fun createTcfSaveData(action: ConsentAction): SaveConsentsData {
        val dto = DataTransferObject.b(
            settings,
            configProvider.state.controllerId,
            emptyList(),
            action,
            action.historyConsent
        )

        val consentString = deviceStorage.additionalConsentMode
        return SaveConsentsData(dto, getConsentStringObject(), consentString)
    }

    /**
     * Orders entries by b() through compareValues, which also places null before any non-null
     * value.
     */
    private class EntryTimeComparator : Comparator<ConsentsBufferEntry> {
        override fun compare(p0: ConsentsBufferEntry, p1: ConsentsBufferEntry): Int =
            compareValues(p0.b(), p1.b())
    }
}
