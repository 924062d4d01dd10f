package data.model

/**
 * One tab of the second layer: its title and its sections.
 */
internal class TabInfo(
    val title: String,
    val items: List<SectionData>
)
