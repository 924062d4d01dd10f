// Stands in for the consent SDK's TCF feature (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFFeature(
    val id: Int,
    val name: String,
    val purposeDescription: String
) {
    fun b(): Int = id
    fun e(): String = name
    fun c(): String = purposeDescription
}
