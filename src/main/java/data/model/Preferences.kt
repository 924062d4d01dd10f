package data.model

/**
 * The second layer's tabs and the one shown first.
 */
internal class Preferences(
    val selectedTab: Int,
    val tabs: List<TabInfo>
)
