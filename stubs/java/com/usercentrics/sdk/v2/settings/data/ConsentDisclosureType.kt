// Stands in for the consent SDK's kind of a stored-data disclosure (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
enum class ConsentDisclosureType {
    COOKIE,
    WEB,
    APP
}
