// Stands in for the consent SDK's public mediation model: one consent as it was applied to a mediated ad SDK.
package com.usercentrics.sdk.mediation.data

data class ConsentApplied(
    val label: String,
    val tag: String,
    val flag: Boolean,
    val isActive: Boolean
)
