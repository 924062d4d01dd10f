// Stands in for the consent SDK's toggle settings (com.usercentrics.sdk.ui.components, renamed
// i_2): a switch's settings and the registry's service the switch is bound to.
package com.usercentrics.sdk.ui.components

import app.model.OptionState
import consent4.ConsentService

class i_2(val option: OptionState, val service: ConsentService?) {
    val id: String get() = option.title
    val label: String? get() = option.subtitle
    /** A required switch (an essential service) can't be switched off. */
    val isEnabled: Boolean get() = !option.required
    val currentState: Boolean get() = service?.currentState ?: option.enabled
}
