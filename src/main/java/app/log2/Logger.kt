/*
 * Declares the three level methods, where a throwable is optional, plus a default that logs a
 * WrappedException's inner exception at error level.
 */
package app.log2

import app.error.WrappedException

interface Logger {
    fun error(message: String, throwable: Throwable? = null)
    fun warn(message: String, throwable: Throwable? = null)
    fun debug(message: String, throwable: Throwable? = null)
    fun logFailure(wrapper: WrappedException) {
        // The inner exception supplies both the message and the throwable passed to error.
        val exception = wrapper.wrapped
        this.error(exception.message, exception)
    }
}
