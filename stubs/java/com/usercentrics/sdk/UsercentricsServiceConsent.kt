// Stands in for the consent SDK's consent of one service (public model of com.usercentrics.sdk),
// with the short accessor names the app calls.
package com.usercentrics.sdk

import app.model.ServiceFilter

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val history: List<UsercentricsConsentHistoryEntry>,
    val type: ServiceFilter?,
    val dataProcessor: String,
    val version: String,
    val isEssential: Boolean
) {
    fun b(): Boolean = status
    fun c(): String = templateId
    fun d(): String = version
}
