package lifecycle

import app.consent.sync.TimerFactory

/**
 * The observer runs the given action at once on start and then every three minutes until stop.
 */
class AppLifecycleObserverFactory {
    fun create(action: () -> Unit): AppLifecycleObserver = TimerFactory().createTimer(action)
}
