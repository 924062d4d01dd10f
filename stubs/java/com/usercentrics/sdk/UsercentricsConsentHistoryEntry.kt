// Stands in for the consent SDK's history entry of a service's consent (public model of com.usercentrics.sdk).
package com.usercentrics.sdk

import app.model.ServiceFilter

data class UsercentricsConsentHistoryEntry(
    val status: Boolean,
    val type: ServiceFilter,
    val timestampInMillis: Long
)
