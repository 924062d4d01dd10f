// Stands in for the consent SDK's record of one consent handed to a mediated ad SDK (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.mediation.data

data class ConsentApplied(val label: String, val tag: String, val flag: Boolean, val isActive: Boolean)
