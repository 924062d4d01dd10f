/*
 * The first layer's message card: title, optional subtitle, description, legal links and the
 * image position, with the banner logo, the more-info link text, the ad-info icon flag and the
 * label the callers pass last. The DisplayItem members read one stored field each.
 */
package app.model

import consent.ContentImage

class ConsentItem(
    override val title: String,
    val subtitle: String?,
    val description: String,
    val links: List<InfoLink>,
    val illustration: ContentImage,
    val bannerImage: String?,
    val googleText: String?,
    val googleLink: String?,
    val hideAdConsentUI: Boolean?,
    val hideSelectAll: String,
) : DisplayItem {
    override val summary: String?
        get() = subtitle

    override val contentDescription: String
        get() = description

    override val items: List<InfoLink>
        get() = links

    override val image: ContentImage
        get() = illustration

    // The first layer's message has no language section.
    override val style: ContentSection?
        get() = null

    override val label: String?
        get() = googleLink

    override val enabled: Boolean?
        get() = hideAdConsentUI
}
