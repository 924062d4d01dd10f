// Stands in for the TCF vendor list's declarations in one language (a model of the consent SDK's TCF code): the texts of purposes, features, stacks and data categories.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Declarations(
    val purposes: Map<String, Purpose> = emptyMap(),
    val specialPurposes: Map<String, Purpose> = emptyMap(),
    val features: Map<String, Feature> = emptyMap(),
    val specialFeatures: Map<String, Feature> = emptyMap(),
    val stacks: Map<String, Stack> = emptyMap(),
    val dataCategories: Map<String, DataCategory> = emptyMap()
) {
    fun b(): Map<String, Stack> = stacks
    fun c(): Map<String, Feature> = features
    fun d(): Map<String, Purpose> = purposes
    fun e(): Map<String, Feature> = specialFeatures
    fun f(): Map<String, Purpose> = specialPurposes
    fun g(): Map<String, DataCategory> = dataCategories
}
