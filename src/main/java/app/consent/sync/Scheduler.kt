package app.consent.sync

/**
 * A task that runs again and again between start and stop.
 */
interface Scheduler {
    fun start()
    fun stop()
}
