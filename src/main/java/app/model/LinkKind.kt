/*
 * What a layer's link opens: a web page, the settings layer, or the vendor list.
 */
package app.model

enum class LinkKind {
    URL,
    MANAGE_SETTINGS,
    VENDOR_LIST
}
