// Stands in for the TCF vendor list's retention periods of a vendor, in days by purpose id (a model of the consent SDK's TCF code).
package com.usercentrics.tcf.core.model.gvl

data class RetentionPeriod(val idAndPeriod: Map<Int, Int> = emptyMap()) {
    fun b(): Map<Int, Int> = idAndPeriod
}
