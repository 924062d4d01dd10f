/*
 * Holds one text string; open for subclassing, constructible only within this module.
 */
package app.model

open class Label internal constructor(
    val text: String,
)
