/*
 * A link of a layer: its text, the address it opens (for a web page), what it opens, and the
 * event it reports when tapped.
 */
package app.model

import app.consent4.BridgeRequest

data class InfoLink(
    val title: String,
    val url: String?,
    val kind: LinkKind,
    val action: BridgeRequest?
) {
    // A link without text is not shown.
    fun isEmpty(): Boolean = title.isBlank()

    companion object {
        fun createLink(title: String, url: String?, action: BridgeRequest): InfoLink =
            InfoLink(title, url, LinkKind.URL, action)

        fun createSettingsLink(title: String): InfoLink =
            InfoLink(title, null, LinkKind.MANAGE_SETTINGS, null)
    }
}
