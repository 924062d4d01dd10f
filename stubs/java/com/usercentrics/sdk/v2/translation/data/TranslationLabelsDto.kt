// Stands in for the consent SDK's texts of a translation (public model of com.usercentrics.sdk).
// Each text is kept under the letter of the accessor the SDK code reads it by.
package com.usercentrics.sdk.v2.translation.data

import kotlinx.serialization.Serializable

@Serializable
data class TranslationLabelsDto(
    val label_a: String = "",
    val label_b: String = "",
    val label_c: String = "",
    val label_d: String = "",
    val label_e: String = "",
    val label_f: String = "",
    val label_g: String = ""
) {
    fun a(): String = label_a
    fun b(): String = label_b
    fun c(): String = label_c
    fun d(): String = label_d
    fun e(): String = label_e
    fun f(): String = label_f
    fun g(): String = label_g
}
