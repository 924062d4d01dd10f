package app.util

/**
 * Text of a throwable for the SDK's log lines.
 */
object ThrowableUtil {
    fun stackTraceString(throwable: Throwable): String = throwable.stackTraceToString()

    /** Records [other] as suppressed by [throwable]. */
    @JvmStatic
    fun addSuppressed(throwable: Throwable, other: Throwable) = throwable.addSuppressed(other)
}
