/*
 * An immutable value pairing a title and description with an enabled flag.
 */
package app.consent.layer

class FlaggedText(
    val isEnabled: Boolean,
    val title: String,
    val description: String
)
