package app.model

import consent.ContentImage

/**
 * Read-only view of a displayed entry; the boxed Boolean enabled may be null.
 */
interface DisplayItem {
    val style: ContentSection?

    val image: ContentImage

    val items: List<*>

    val label: String?

    val enabled: Boolean?

    val summary: String?

    val contentDescription: String

    val title: String
}
