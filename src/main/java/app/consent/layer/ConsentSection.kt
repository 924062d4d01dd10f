/*
 * Section holding possibly null BaseItem entries under an id and a name.
 */
package app.consent.layer

import com.usercentrics.sdk.ui.components.i_2

internal class ConsentSection(
    val id: String,
    val name: String,
    val subtitle: String?,
    val style: i_2?,
    val items: List<BaseItem?>,
    val children: List<i_2>?
) : SectionItems()
