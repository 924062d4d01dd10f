// Stands in for the TCF vendor list's purpose (public model of com.usercentrics.tcf.core).
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    val id: Int,
    val name: String,
    val description: String = ""
)
