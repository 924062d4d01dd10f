package app.consent.layer

/**
 * A service's consent history: a title, one entry per decision, and the two column headers.
 */
internal class TextGroup(
    val title: String,
    val entries: List<FlaggedText>,
    val decisionHeader: String,
    val dateHeader: String
) : BaseItem()
