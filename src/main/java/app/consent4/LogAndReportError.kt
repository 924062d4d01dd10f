/*
 * Deferred error handler that, when run, wraps the stored throwable with a message built at run
 * time. It logs the wrapped failure through the manager's logger and then passes it to the
 * callback. Invoking the object and calling execute do the same work, and each run builds a new
 * exception.
 */
package app.consent4

import app.error.BaseException
import app.error.WrappedException

class LogAndReportError(
  private val e: Throwable,
  private val manager: ConsentManager,
  private val callback: (WrappedException) -> Unit,
) : () -> Unit {

  override operator fun invoke(): Unit {
    execute()
  }

  public fun execute() {
    // The message is filled slot by slot, each from an earlier slot XOR a constant, starting from
    // slot 19, so the assignment order must be kept.
    val cs = CharArray(25)
    cs[19] = (0x5463 xor 0x5405).toChar()
    cs[14] = (cs[19].code xor 0x15).toChar()
    cs[10] = (cs[14].code xor 0x53).toChar()
    cs[24] = (cs[14].code xor 0x17).toChar()
    cs[5] = (cs[24].code xor 0x44).toChar()
    cs[1] = (cs[19].code xor 0xa).toChar()
    cs[3] = (cs[24].code xor 5).toChar()
    cs[21] = (cs[5].code xor 0x49).toChar()
    cs[12] = (cs[10].code xor 0x45).toChar()
    cs[22] = (cs[10].code xor 0x4c).toChar()
    cs[20] = (cs[19].code xor 7).toChar()
    cs[8] = (cs[19].code xor 3).toChar()
    cs[2] = (cs[21].code xor 0xc).toChar()
    cs[13] = (cs[8].code xor 0x16).toChar()
    cs[23] = (cs[12].code xor 0).toChar()
    cs[4] = (cs[22].code xor 0x1e).toChar()
    cs[17] = (cs[21].code xor 7).toChar()
    cs[9] = (cs[13].code xor 1).toChar()
    cs[16] = (cs[10].code xor 0x4f).toChar()
    cs[7] = (cs[16].code xor 0x1c).toChar()
    cs[11] = (cs[7].code xor 0x20).toChar()
    cs[18] = (cs[7].code xor 0x53).toChar()
    cs[0] = (cs[11].code xor 0x10).toChar()
    cs[15] = (cs[22].code xor 5).toChar()
    cs[6] = (cs[18].code xor 0x75).toChar()
    val message: String = String(cs).intern()
    val baseException: BaseException = BaseException(message, e)
    // wrap produces the wrapped exception that both the logger and the callback receive.
    val wrappedException: WrappedException = baseException.wrap()
    // Logging comes before the callback, so the failure is recorded even if the callback throws.
    ConsentManager.getServicesOf(manager).logger().logFailure(wrappedException)
    callback(wrappedException)
  }
}
