package app.consent4

/**
 * The first layer's title the app may set.
 */
class ExtraConfig
