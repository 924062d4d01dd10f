package app.model

/**
 * Whether a consent was given by the user's own choice or implied; stored by its name.
 */
enum class ServiceFilter {
    EXPLICIT,
    IMPLICIT
}
