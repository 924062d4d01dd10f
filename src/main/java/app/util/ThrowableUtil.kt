package app.util

/**
 * Text of a throwable for the SDK's log lines.
 */
object ThrowableUtil {
    fun stackTraceString(throwable: Throwable): String = throwable.stackTraceToString()
}
