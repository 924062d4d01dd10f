// Stands in for the TCF vendor list's vendor (a model of the consent SDK's TCF code): field names as the IAB vendor list's JSON gives them.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Vendor(
    val id: Int,
    val name: String,
    val purposes: List<Int> = emptyList(),
    val legIntPurposes: List<Int> = emptyList(),
    val flexiblePurposes: List<Int> = emptyList(),
    val specialPurposes: List<Int> = emptyList(),
    val features: List<Int> = emptyList(),
    val specialFeatures: List<Int> = emptyList(),
    val policyUrl: String = "",
    val urls: List<VendorUrl> = emptyList(),
    val deletedDate: String? = null,
    val dataRetention: DataRetention? = null,
    val cookieMaxAgeSeconds: Double? = null,
    val cookieRefresh: Boolean? = null,
    val usesCookies: Boolean? = null,
    val usesNonCookieAccess: Boolean? = null,
    val deviceStorageDisclosureUrl: String? = null
) {
    fun f(): String? = deletedDate
    fun i(): List<Int> = flexiblePurposes
    fun j(): Int = id
    fun k(): List<Int> = legIntPurposes
    fun n(): List<Int> = purposes
    fun p(): List<Int> = specialPurposes
}
