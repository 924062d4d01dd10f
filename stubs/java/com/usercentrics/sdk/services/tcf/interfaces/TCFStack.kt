// Stands in for the consent SDK's TCF stack of purposes (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFStack(
    val id: Int,
    val name: String,
    val description: String,
    val purposeIds: List<Int>,
    val specialFeatureIds: List<Int>
) {
    fun b(): Int = id
    fun e(): String = name
    fun c(): String = description
    fun d(): List<Int> = purposeIds
    fun f(): List<Int> = specialFeatureIds
}
