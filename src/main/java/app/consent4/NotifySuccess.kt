/*
 * Deferred success notifier that, when run, writes a debug line to the manager's logger and then
 * hands the manager's current ready status to the callback. The status is read at run time rather
 * than when the object is created, so it reflects the manager's state at the moment of invocation.
 */
package app.consent4

import app.log2.Logger
import com.usercentrics.sdk.UsercentricsReadyStatus

class NotifySuccess(
  private val manager: ConsentManager,
  private val callback: (UsercentricsReadyStatus) -> Unit,
) : () -> Unit {

  override operator fun invoke(): Unit {
    execute()
  }

  public fun execute(): Unit {
    // The logger comes from the same service lookup on the manager that LogAndReportError uses.
    val logger: Logger = ConsentManager.getServicesOf(manager).logger()
    val cs = CharArray(40)
    // Slot 7 is seeded from two constants and every other slot derives from an already filled one
    // by XOR, so these assignments depend on their order.
    cs[7] = (0x103e xor 0x104d).toChar()
    cs[28] = (cs[7].code xor 4).toChar()
    cs[0] = (cs[28].code xor 0x34).toChar()
    cs[15] = (cs[7].code xor 0x1a).toChar()
    cs[25] = (cs[28].code xor 0x12).toChar()
    cs[4] = (cs[15].code xor 0x1b).toChar()
    cs[35] = (cs[28].code xor 0x14).toChar()
    cs[12] = (cs[0].code xor 0x26).toChar()
    cs[11] = (cs[4].code xor 0x21).toChar()
    cs[32] = (cs[25].code xor 0x45).toChar()
    cs[22] = (cs[25].code xor 0xc).toChar()
    cs[20] = (cs[15].code xor 0).toChar()
    cs[2] = (cs[7].code xor 0x16).toChar()
    cs[31] = (cs[0].code xor 0x2b).toChar()
    cs[5] = (cs[2].code xor 0x45).toChar()
    cs[33] = (cs[12].code xor 0x16).toChar()
    cs[19] = (cs[28].code xor 0x11).toChar()
    cs[6] = (cs[20].code xor 0x3c).toChar()
    cs[27] = (cs[35].code xor 0x43).toChar()
    cs[39] = (cs[22].code xor 0x1a).toChar()
    cs[29] = (cs[22].code xor 0).toChar()
    cs[3] = (cs[4].code xor 0x13).toChar()
    cs[14] = (cs[5].code xor 0x53).toChar()
    cs[16] = (cs[28].code xor 0x18).toChar()
    cs[9] = (cs[15].code xor 0x1b).toChar()
    cs[36] = (cs[31].code xor 0xb).toChar()
    cs[1] = (cs[32].code xor 0x4c).toChar()
    cs[10] = (cs[31].code xor 0x48).toChar()
    cs[26] = (cs[7].code xor 0x17).toChar()
    cs[18] = (cs[15].code xor 0x49).toChar()
    cs[38] = (cs[4].code xor 1).toChar()
    cs[13] = (cs[18].code xor 0x53).toChar()
    cs[21] = (cs[5].code xor 0x4e).toChar()
    cs[8] = (cs[2].code xor 0).toChar()
    cs[34] = (cs[10].code xor 0x55).toChar()
    cs[37] = (cs[5].code xor 0x45).toChar()
    cs[24] = (cs[20].code xor 1).toChar()
    cs[30] = (cs[25].code xor 0x11).toChar()
    cs[17] = (cs[39].code xor 0x1d).toChar()
    cs[23] = (cs[32].code xor 0x53).toChar()
    val message: String = String(cs).intern()
    logger.debug(message)
    // The callback receives the status only after the debug line has been logged.
    val readyStatus: UsercentricsReadyStatus = manager.getReadyStatus()
    callback(readyStatus)
  }
}
