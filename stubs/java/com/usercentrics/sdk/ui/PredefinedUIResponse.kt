// Stands in for the consent SDK's public answer of its predefined UI (com.usercentrics.sdk.ui): how the user
// closed it, the consents that resulted and the controller id they were stored under.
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
