/*
 * Category entry: name, description and status are optional; options default to empty.
 */
package app.consent.layer

import app.util2.CollectionUtils
import views.ButtonItem

internal class CategoryItem(
    val name: String? = null,
    val description: String? = null,
    val status: ButtonItem? = null,
    val options: List<String> = CollectionUtils.emptyList()
) : BaseItem()
