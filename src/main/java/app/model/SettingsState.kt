/*
 * What a service's card shows when opened: the service's details.
 */
package app.model

import com.usercentrics.sdk.models.settings.c_2

class SettingsState(val settings: c_2) : AbstractNotice()
