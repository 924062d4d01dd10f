package app.consent4

/**
 * A general layout value the app may pass; the settings don't keep it.
 */
class Detail
