// Stands in for the consent SDK's user location (public model of com.usercentrics.sdk): a country
// and region code.
package com.usercentrics.sdk.v2.location.data

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsLocation(val countryCode: String = "", val regionCode: String = "") {
    /** In California. */
    fun d(): Boolean = f() && regionCode.uppercase() in setOf("CA", "US-CA")
    /** In the European Union. */
    fun e(): Boolean = countryCode.uppercase() in EU
    /** In the United States. */
    fun f(): Boolean = countryCode.uppercase() == "US"

    /** No country known (nothing located yet). */
    fun isEmpty(): Boolean = countryCode.isBlank()

    private companion object {
        val EU = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
        )
    }
}
