// Stands in for the consent SDK's translation of the legal bases and the SDK texts (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.translation.data

import kotlinx.serialization.Serializable

@Serializable
data class LegalBasisLocalization(
    val labels: TranslationLabelsDto = TranslationLabelsDto(),
    val labelsAria: TranslationAriaLabels? = null,
    val data: Map<String, String>? = null
) {
    fun c(): TranslationLabelsDto = labels
    fun d(): TranslationAriaLabels? = labelsAria
    fun b(): Map<String, String>? = data
}
