package app.errors

/**
 * Thrown when a consent string's text or bits can't be encoded or decoded.
 */
class CodecException(message: String) : Exception(message)
