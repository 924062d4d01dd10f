/*
 * Where in the US the CCPA settings apply: California only, the whole US, or everywhere.
 */
package region

import kotlinx.serialization.Serializable

@Serializable
enum class ConsentField {
    US_CA_ONLY,
    US,
    ALL
}
