package data.model

import app.consent.layer.ActionItem
import app.consent.layer.ConsentSection

/**
 * One section of a second-layer tab: an optional title, its cards, and an optional action row
 * below them.
 */
internal class SectionData(
    val title: String?,
    val items: List<ConsentSection>,
    val action: ActionItem?
)
