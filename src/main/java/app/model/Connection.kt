/*
 * A plain holder linking a BannerTheme to a Priority, with an optional label and an index.
 */
package app.model

class Connection(
    val source: BannerTheme,
    val target: Priority,
    val label: String?,
    val index: Int,
)
