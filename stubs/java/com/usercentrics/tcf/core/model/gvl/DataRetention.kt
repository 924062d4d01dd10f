// Stands in for the TCF vendor list's data retention of a vendor (a model of the consent SDK's TCF code): the standard period and the periods by purpose and by special purpose, in days.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class DataRetention(
    val stdRetention: Int? = null,
    val purposes: Map<Int, Int> = emptyMap(),
    val specialPurposes: Map<Int, Int> = emptyMap()
) {
    fun a(): RetentionPeriod = RetentionPeriod(purposes)
    fun b(): RetentionPeriod = RetentionPeriod(specialPurposes)
    fun c(): Int? = stdRetention
}
