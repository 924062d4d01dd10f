package lifecycle

/**
 * Runs the SDK's repeating work while the app runs: start and stop.
 */
typealias AppLifecycleObserver = app.consent.sync.Scheduler
