// Stands in for the TCF vendor list's data category (a model of the consent SDK's TCF code).
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class DataCategory(
    val id: Int,
    val name: String,
    val description: String = ""
)
