// Stands in for the consent SDK's choice of how much of a service the second layer shows (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
enum class DpsDisplayFormat {
    ALL,
    SHORT
}
