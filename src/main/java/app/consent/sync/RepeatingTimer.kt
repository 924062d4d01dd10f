/*
 * Runs a task once at start, then at a fixed rate on a daemon Timer until stop cancels it.
 */
package app.consent.sync

import java.util.Timer
import java.util.TimerTask

class RepeatingTimer(
    private val intervalMillis: Long,
    private val task: () -> Unit,
) : Scheduler {

    private var timer: Timer? = null

    override fun start() {
        task()
        timer = Timer(true)
        timer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    task()
                }
            },
            intervalMillis,
            intervalMillis,
        )
    }

    override fun stop() {
        timer?.cancel()
        // A cancelled Timer cannot schedule again, so start builds a new one.
        timer = null
    }
}
