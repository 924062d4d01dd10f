// Stands in for the consent SDK's TCF data the SDK shows and reports: purposes, features, stacks, vendors and the TC string (public model of com.usercentrics.sdk).
// Letters as the SDK code reads them: c() purposes (ConsentManager, the layer builders), i() vendors (ConsentManager's TcfConsent, the vendor section), d() special features, e() special purposes, b() features, h() the vendor count.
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
    fun b(): List<TCFFeature> = features
    fun c(): List<TCFPurpose> = purposes
    fun d(): List<TCFSpecialFeature> = specialFeatures
    fun e(): List<TCFFeature> = specialPurposes
    fun g(): String = tcString
    fun h(): Int = thirdPartyCount
    fun i(): List<TCFVendor> = vendors
}
