// Stands in for the consent SDK's binding of its toggle widget to toggle settings (UCToggle.t):
// the toggle shows the service's state, follows it, and moves it when switched.
package com.usercentrics.sdk.ui.components

import consent4.ConsentItem

/** Binds the toggle to the settings' service, unbinding it from the one it showed before. */
fun UCToggle.t(settings: i_2) {
    (tag as? ToggleItem)?.let { it.service?.detachChild(it) }
    isEnabled = settings.isEnabled
    setCurrentState(settings.currentState)
    val item = ToggleItem(this, settings)
    tag = item
    settings.service?.attachChild(item)
}

private class ToggleItem(private val toggle: UCToggle, settings: i_2) : ConsentItem {
    val service = settings.service

    override var currentState: Boolean
        get() = toggle.isChecked
        set(value) = toggle.setCurrentState(value)

    override fun setListener(listener: ((Boolean) -> Unit)?) = toggle.setListener(listener ?: {})

    override fun dispose() = toggle.setListener {}
}
