// Stands in for the consent SDK's user decision on one service (public model of com.usercentrics.sdk).
package com.usercentrics.sdk

data class UserDecision(val serviceId: String, val consent: Boolean)
