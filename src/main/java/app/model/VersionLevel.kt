package app.model

/**
 * The parts of a settings version whose change asks the user again.
 */
enum class VersionLevel {
    MAJOR,
    MINOR,
    PATCH
}
