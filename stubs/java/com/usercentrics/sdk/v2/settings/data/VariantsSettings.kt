// Stands in for the consent SDK's A/B-test variants of the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable
import app.serial2.ConfigParser
import app.serial2.DbProvider
import kotlinx.serialization.json.jsonObject

@Serializable
data class VariantsSettings(
    val enabled: Boolean = false,
    val experimentsJson: String = "{}",
    val activateWith: String = ""
) {
    fun b(): String = activateWith

    fun c(): Boolean = enabled

    // The variant names are the keys of the experiments object, read with the SDK's shared Json.
    fun a(parser: ConfigParser): List<String> = DbProvider.getDb().parseToJsonElement(experimentsJson).jsonObject.keys.toList()
}
