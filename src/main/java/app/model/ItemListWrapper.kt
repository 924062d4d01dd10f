/*
 * What a category's card shows when opened: the details of its services.
 */
package app.model

import com.usercentrics.sdk.models.settings.c_2

class ItemListWrapper(val items: List<c_2>) : AbstractNotice()
