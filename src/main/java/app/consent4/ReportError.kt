/*
 * Deferred error reporter that wraps the stored throwable and passes it to the given function
 * without logging anything.
 */
package app.consent4

import app.error.BaseException
import app.error.WrappedException

class ReportError(
  private val function: (WrappedException) -> Unit,
  private val e: Throwable,
) : () -> Unit {

  override operator fun invoke(): Unit {
    execute()
  }

  public fun execute() {
    val message: String = ""
    val baseException: BaseException = BaseException(message, e)
    // Unlike LogAndReportError, this uses the WrappedException constructor directly instead of
    // calling wrap().
    val wrappedException: WrappedException = WrappedException(baseException)
    function(wrappedException)
  }
}
