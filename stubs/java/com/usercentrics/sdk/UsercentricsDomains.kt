// Stands in for the consent SDK's custom-domains option (public model of com.usercentrics.sdk): the
// servers the SDK's APIs are reached at instead of the defaults.
package com.usercentrics.sdk

data class UsercentricsDomains(
    val aggregatorCdnUrl: String = "",
    val cdnUrl: String = "",
    val analyticsUrl: String = "",
    val saveConsentsUrl: String = "",
    val getConsentsUrl: String = ""
) {
    fun d(): String = cdnUrl
    fun e(): String = analyticsUrl
    fun f(): String = aggregatorCdnUrl
    fun g(): String = saveConsentsUrl
    fun h(): Boolean = listOf(aggregatorCdnUrl, cdnUrl, analyticsUrl, saveConsentsUrl, getConsentsUrl).any { it.isNotBlank() }
}
