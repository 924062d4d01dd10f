/*
 * Pairs an on/off flag with an integer that may be null regardless of the flag.
 */
package app.model

data class BoolIntPair (
    val enabled: Boolean,
    val value: Int?
)
