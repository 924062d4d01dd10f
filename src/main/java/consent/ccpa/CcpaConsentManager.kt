/*
 * Keeps the user's CCPA choice as a US privacy string and gives it back.
 */
package consent.ccpa

import com.usercentrics.ccpa.CCPAData

interface CcpaConsentManager {
    fun reset()

    fun saveConsent(accepted: Boolean, gpcOverride: Boolean?)

    fun setGpc(gpc: Boolean?)

    fun getData(): CCPAData
}
