/*
 * Adapts constructor values to DisplayItem, with each interface property reading exactly one
 * stored field. items returns the tags list itself, so changes made through either are seen by
 * both.
 */
package app.model

import consent.ContentImage

class Origin(
    override val title: String,
    override val contentDescription: String,
    val tags: MutableList<String>,
    override val image: ContentImage,
    val subtitle: String?,
    val action: ContentSection?,
    val link: String?,
    val badge: Boolean?,
) : DisplayItem {
    override val items: MutableList<String>
        get() = tags

    override val summary: String?
        get() = subtitle

    override val label: String?
        get() = link

    override val style: ContentSection?
        get() = action

    override val enabled: Boolean?
        get() = badge
}
