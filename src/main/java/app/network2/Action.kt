/*
 * Wraps a no-argument lambda that run() invokes each time it is called.
 */
package app.network2

class Action(
    private val action: () -> Unit
) {

    fun run() {
        action.invoke()
    }

}
