/*
 * Open base serialization exception that carries only a message string.
 */
package app.radix

import kotlinx.serialization.SerializationException

open class SerialException(message: String) : SerializationException(message) {
}
