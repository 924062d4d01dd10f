/*
 * Result handed to ad-load callbacks: interaction status, service consents and message.
 */
package app.consent4

import com.usercentrics.sdk.UsercentricsServiceConsent

data class AdLoadError(
    val status: InteractionType,
    val consents: List<UsercentricsServiceConsent>,
    val message: String
)
