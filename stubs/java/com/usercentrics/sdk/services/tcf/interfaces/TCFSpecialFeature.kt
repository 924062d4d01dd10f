// Stands in for the consent SDK's TCF special feature with the user's choice (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFSpecialFeature(
    val id: Int,
    val name: String,
    val purposeDescription: String,
    val consent: Boolean?,
    val stackId: Int?
) {
    fun a(): Boolean? = consent
    fun b(): Int = id
    fun e(): String = name
    fun c(): String = purposeDescription
}
