package app.consent.layer

/**
 * All three properties are read-only and non-null, fixed at construction.
 */
class FlaggedText(
    val enabled: Boolean,
    val title: String,
    val description: String
)
