// Stands in for the consent SDK's US privacy law a setting is made for (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
enum class USAFramework {
    CCPA,
    VCDPA,
    CPA,
    CTDPA,
    UCPA
}
