// Stands in for the TCF global vendor list (a model of the consent SDK's TCF code): field names as the IAB vendor list's JSON gives them.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class VendorList(
    val gvlSpecificationVersion: Int? = null,
    val vendorListVersion: Int? = null,
    val tcfPolicyVersion: Int? = null,
    val lastUpdated: String? = null,
    val purposes: Map<String, Purpose> = emptyMap(),
    val specialPurposes: Map<String, Purpose> = emptyMap(),
    val features: Map<String, Feature> = emptyMap(),
    val specialFeatures: Map<String, Feature> = emptyMap(),
    val stacks: Map<String, Stack> = emptyMap(),
    val dataCategories: Map<String, DataCategory> = emptyMap(),
    val vendors: Map<String, Vendor>? = null
) {
    fun b(): Map<String, Stack> = stacks
    fun c(): Map<String, Feature> = features
    fun d(): Int? = tcfPolicyVersion
    fun e(): String? = lastUpdated
    fun f(): Map<String, Purpose> = purposes
    fun g(): Map<String, Feature> = specialFeatures
    fun h(): Map<String, Purpose> = specialPurposes
    fun i(): Map<String, DataCategory> = dataCategories
    fun j(): Int? = vendorListVersion
    fun k(): Int? = gvlSpecificationVersion
    fun l(): Map<String, Vendor>? = vendors
}
