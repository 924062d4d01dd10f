/*
 * Wraps a BaseException, reusing its message and making it the cause.
 */
package app.error

class WrappedException(val wrapped: BaseException) : Exception(wrapped.message, wrapped) {
    companion object
}
