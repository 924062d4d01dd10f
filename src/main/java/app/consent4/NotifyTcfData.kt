/*
 * Holds TCF data, possibly null, and passes it unchanged to the callback each time it is run.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFData

class NotifyTcfData(
  private val callback: (TCFData?) -> Unit,
  private val data: TCFData?,
) : () -> Unit {

  public override operator fun invoke() {
    execute()
  }

  public fun execute(): Unit = callback(data)
}
