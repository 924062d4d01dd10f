// Stands in for the consent SDK's dependant switch (com.usercentrics.sdk.models.settings, renamed
// b_2): the id of a service a group's switch moves, and that service's switch.
package com.usercentrics.sdk.models.settings

import app.model.OptionState

class b_2(private val id: String, private val switchSettings: OptionState) {
    fun a(): String = id
    fun b(): OptionState = switchSettings
}
