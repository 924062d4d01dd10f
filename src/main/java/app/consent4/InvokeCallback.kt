/*
 * Function object that runs the wrapped callback each time it is invoked or executed.
 */
package app.consent4

class InvokeCallback(
  private val callback: () -> Unit,
) : () -> Unit {

  public override operator fun invoke() {
    execute()
  }

  public fun execute(): Unit = callback()
}
