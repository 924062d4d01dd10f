/*
 * Exception type that requires both a message and a non-null cause.
 */
package app.backup

internal class ParseException(override val message: String, override val cause: Throwable) : Exception(message, cause)
