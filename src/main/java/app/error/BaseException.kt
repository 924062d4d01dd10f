/*
 * Exception with a non-null message; wrap() packs it into WrappedException.
 */
package app.error

open class BaseException(
    override val message: String,
    cause: Throwable? = null,
) : Exception(message, cause) {
    fun wrap(): WrappedException {
        return WrappedException(this)
    }
}
