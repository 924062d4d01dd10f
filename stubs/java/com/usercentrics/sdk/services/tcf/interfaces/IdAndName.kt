// Stands in for the consent SDK's TCF id with its name (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class IdAndName(
    val id: Int,
    val name: String
) {
    fun a(): Int = id
    fun b(): String = name
}
