package app.errors

/**
 * Thrown when a consent string's data has the wrong form.
 */
class FormatException(message: String) : Exception(message)
