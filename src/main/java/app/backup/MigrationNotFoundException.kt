package app.backup

/**
 * Thrown when no migration leads from one storage version to the next.
 */
internal class MigrationNotFoundException(from: Int, to: Int) : Exception("No migration from version $from to $to")
