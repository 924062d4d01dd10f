/*
 * A second layer's header: its description and title, its legal links, the image position, the
 * logo, the languages offered, and an optional flag and subtitle.
 */
package app.model

import consent.ContentImage

class ListItem(
    val message: String,
    val topic: String,
    override val items: List<InfoLink>,
    override val image: ContentImage,
    val button: String?,
    val domains: ContentSection?,
    val status: Boolean?,
    val details: String?
) : DisplayItem {
    override val title: String get() = topic
    override val contentDescription: String get() = message
    override val style: ContentSection? get() = domains
    override val label: String? get() = button
    override val enabled: Boolean? get() = status
    override val summary: String? get() = details
}
