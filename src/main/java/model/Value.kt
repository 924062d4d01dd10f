/*
 * A value of the TC string's fields that the binary encoder writes.
 */
package model

sealed class Value {
    // A non-negative whole number, such as a letter's place in the alphabet.
    data class Index(val value: Int) : Value()
}
