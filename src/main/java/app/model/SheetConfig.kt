/*
 * The model of a first layer: its layout, its header and text, its buttons and links, and the
 * sections shown below them.
 */
package app.model

data class SheetConfig(
    val themeStyle: PlatformType,
    val message: DisplayItem,
    val consentLinks: ConsentLinks,
    val infoLinksBottom: List<Query2>
) {
    companion object {
        fun defaultThemeStyle(): PlatformType = PlatformType.SHEET
    }
}
