package app.consent.layer

/**
 * links holds TextItem values, whose equality depends only on their text.
 */
internal class TextGroup(
    val title: String,
    val links: List<TextItem>,
    val description: String,
    val label: String
) : BaseItem()
