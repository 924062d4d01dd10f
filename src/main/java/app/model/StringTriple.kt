/*
 * Immutable holder of three strings; it is not a data class, so equality is identity.
 */
package app.model

class StringTriple(
    val first: String,
    val second: String,
    val third: String
)
