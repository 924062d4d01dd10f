/*
 * Picks the text for each consent label. When custom domains are configured their values win;
 * otherwise a fixed constant is chosen for the world or EU region. Each getter makes this choice
 * on its own call.
 */
package app.net.client

import app.consent4.StringConstants
import app.region.Region
import com.usercentrics.sdk.UsercentricsDomains

class DomainProvider(
    private val region: Region,
    private val domains: UsercentricsDomains
) : LabelSet {

    /**
     * This is a getter, so it is re-checked on every label read rather than fixed when the object
     * is built.
     */
    val hasCustomDomains get() = domains.h()

    override fun getTitle(): String =
        when {
            hasCustomDomains -> domains.d()
            else -> when (region) {
                Region.WORLD -> StringConstants.worldTitle
                Region.EU -> StringConstants.euTitle
            }
        }

    override fun getDescription(): String =
        when {
            hasCustomDomains -> domains.g()
            else -> when (region) {
                Region.WORLD -> StringConstants.worldDescription
                Region.EU -> StringConstants.euDescription
            }
        }

    override fun getAcceptLabel(): String =
        when {
            hasCustomDomains -> domains.f()
            else -> when (region) {
                Region.WORLD -> StringConstants.worldAcceptLabel
                Region.EU -> StringConstants.euAcceptLabel
            }
        }

    // Custom domains do not apply here; the value always depends on the region.
    override fun getDenyLabel(): String =
        when (region) {
            Region.WORLD -> StringConstants.worldDenyLabel
            Region.EU -> StringConstants.euDenyLabel
        }

    override fun getSaveLabel(): String =
        when {
            hasCustomDomains -> domains.e()
            else -> when (region) {
                Region.WORLD -> StringConstants.worldSaveLabel
                Region.EU -> StringConstants.euSaveLabel
            }
        }

}
