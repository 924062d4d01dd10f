// Stands in for the TCF vendor list's stack of purposes and special features (a model of the consent SDK's TCF code).
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Stack(
    val id: Int,
    val name: String,
    val description: String = "",
    val purposes: List<Int> = emptyList(),
    val specialFeatures: List<Int> = emptyList()
)
