package app.consent4

/**
 * How the user answered the consent dialog, as the SDK hands it to the app.
 */
enum class InteractionType {
    ACCEPT_ALL,
    DENY_ALL,
    GRANULAR,
    NO_INTERACTION
}
