/*
 * Sends bridge events to the reporter in work started by the launcher, but only when the stored
 * settings' s() flag is true. Any failure from that work is logged with the error.
 */
package app.events

import app.async.AsyncLauncher
import app.consent3.HistoryRepository
import app.consent4.BridgeRequest
import app.log2.Logger
import app.report.ReportDefaults
import app.report.send.ConsentEventReporter

class ConsentEventHandler(
    private val consentStorage: ConsentEventReporter,
    private val settingsProvider: HistoryRepository,
    private val coroutineLauncher: AsyncLauncher,
    private val logger: Logger
) : EventCallback {

    override fun onEvent(bridgeRequest: BridgeRequest, rid: String, eventName: String?) {
        coroutineLauncher.launchCollect {
            // The double-bang throws if the repository holds no result yet.
            val settings = settingsProvider.result!!.settings
            val shouldStore = settings.s()
            // With the flag off, the event is dropped without reporting or logging.
            if (!shouldStore) return@launchCollect Unit
            // ReportDefaults.current() is read at the moment of reporting, not when the event
            // arrives.
            consentStorage.report(bridgeRequest, rid, eventName, ReportDefaults.current())
        }.onFailure { err ->
            val chars = CharArray(14)
            chars[8] = (0x36be xor 0x36d8).toChar()
            chars[12] = (chars[8].code xor 0x3).toChar()
            chars[9] = (chars[12].code xor 0x4).toChar()
            chars[3] = (chars[8].code xor 0x13).toChar()
            chars[11] = (chars[3].code xor 0x19).toChar()
            chars[0] = (chars[3].code xor 0x27).toChar()
            chars[4] = (chars[12].code xor 0x0).toChar()
            chars[13] = (chars[3].code xor 0x11).toChar()
            chars[2] = (chars[11].code xor 0x1d).toChar()
            chars[10] = (chars[0].code xor 0x3b).toChar()
            chars[7] = (chars[12].code xor 0x45).toChar()
            chars[5] = (chars[13].code xor 0x17).toChar()
            chars[1] = (chars[0].code xor 0x37).toChar()
            chars[6] = (chars[1].code xor 0x11).toChar()
            // intern hands back the pooled instance of the assembled message.
            logger.error(String(chars).intern(), err)
        }
    }
}
