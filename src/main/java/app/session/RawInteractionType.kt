package app.session

/**
 * How the user left the consent dialog.
 */
enum class RawInteractionType {
    ACCEPT_ALL,
    DENY_ALL,
    GRANULAR,
    NO_INTERACTION
}
