// Stands in for the consent SDK's CCPA data (com.usercentrics.ccpa): the parts of the IAB US
// privacy string, each of which may be unknown (null).
package com.usercentrics.ccpa

data class CCPAData(
    val version: Int,
    val noticeGiven: Boolean?,
    val optedOut: Boolean?,
    val lspact: Boolean?
) {
    fun a(): Boolean? = optedOut

    // The US privacy string: the version digit, then Y, N or - for each part.
    fun b(): String = "$version" + flag(noticeGiven) + flag(optedOut) + flag(lspact)

    private fun flag(value: Boolean?): Char = when (value) {
        true -> 'Y'
        false -> 'N'
        null -> '-'
    }

    companion object {
        // Reads a US privacy string of the given version; null when it is not one.
        fun a(version: Int, text: String): CCPAData? {
            if (text.length != 4 || text[0] != version.digitToChar()) return null
            val parts = text.substring(1).map {
                when (it) {
                    'Y' -> true
                    'N' -> false
                    '-' -> null
                    else -> return null
                }
            }
            return CCPAData(version, parts[0], parts[1], parts[2])
        }
    }
}
