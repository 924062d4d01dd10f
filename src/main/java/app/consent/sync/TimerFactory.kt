/*
 * Builds a RepeatingTimer that runs the given action every three minutes.
 */
package app.consent.sync

class TimerFactory {

    fun createTimer(action: () -> Unit): Scheduler =
        RepeatingTimer(
            intervalMillis = 3 * 60 * 1000L,
            task = action
        )

    companion object
}
