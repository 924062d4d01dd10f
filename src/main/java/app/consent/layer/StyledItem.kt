/*
 * BaseItem carrying an id, a name and an optional i_2 style.
 */
package app.consent.layer

import com.usercentrics.sdk.ui.components.i_2

internal class StyledItem(
    val id: String,
    val name: String,
    val style: i_2?
) : BaseItem()
