// Stands in for the consent SDK's A/B-test variants of the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

@Serializable
data class VariantsSettings(
    val enabled: Boolean = false,
    val experimentsJson: String = "{}",
    val activateWith: String = ""
) {
    fun c(): Boolean = enabled

    fun b(): String = activateWith

    // The variant names are the keys of the experiments object.
    fun a(json: Json): List<String> = json.parseToJsonElement(experimentsJson).jsonObject.keys.toList()
}
