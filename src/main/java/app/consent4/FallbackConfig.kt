package app.consent4

/**
 * The first layer's message the app may set.
 */
class FallbackConfig
