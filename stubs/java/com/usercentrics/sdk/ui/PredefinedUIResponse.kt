// Stands in for the consent SDK's UI response (com.usercentrics.sdk.ui.PredefinedUIResponse, renamed
// accessors): how the user left the dialog, the services' consents after it, and the controller id.
package com.usercentrics.sdk.ui

import app.session.RawInteractionType
import com.usercentrics.sdk.UsercentricsServiceConsent

class PredefinedUIResponse(
    private val interaction: RawInteractionType,
    private val consents: List<UsercentricsServiceConsent>,
    private val controllerId: String
) {
    fun d(): RawInteractionType = interaction
    fun b(): List<UsercentricsServiceConsent> = consents
    fun c(): String = controllerId
}
