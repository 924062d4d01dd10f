// Stands in for the consent SDK's TCF data the SDK shows and reports: purposes, features, stacks, vendors and the TC string (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFData(
    val features: List<TCFFeature>,
    val purposes: List<TCFPurpose>,
    val specialFeatures: List<TCFSpecialFeature>,
    val specialPurposes: List<TCFFeature>,
    val stacks: List<TCFStack>,
    val vendors: List<TCFVendor>,
    val tcString: String,
    val thirdPartyCount: Int
) {
    fun a(): List<TCFFeature> = features
    fun b(): List<TCFFeature> = specialPurposes
    fun c(): List<TCFPurpose> = purposes
    fun d(): List<TCFVendor> = vendors
    fun e(): List<TCFSpecialFeature> = specialFeatures
    fun g(): String = tcString
    fun h(): Int = thirdPartyCount
    fun i(): List<TCFStack> = stacks
}
