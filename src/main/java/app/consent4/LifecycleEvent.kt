package app.consent4

/**
 * The first layer's header image the app may set.
 */
class LifecycleEvent
