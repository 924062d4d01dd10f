package domain

import app.consent4.CategoryConsent
import app.consent4.SpecialFeatureConsent
import app.consent4.StackConsent
import app.consent4.TcfPurposeConsent
import app.consent4.TcfVendorConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import app.model.ServiceConfig
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

object ConsentConverter {
    /**
     * The categories, in the settings' order, each with its services (a service names its
     * category's slug, kept in dpsDisabledSlugs); a category without services is left out.
     */
    fun categoryConsents(categories: List<UsercentricsCategory>, services: List<ServiceConfig>): List<CategoryConsent> =
        categories.mapNotNull { category ->
            val inCategory = services.filter { it.dpsDisabledSlugs == category.a() }
            if (inCategory.isEmpty()) null
            else CategoryConsent(category, inCategory.all { it.status.active }, inCategory)
        }

    /** Each TCF purpose with its consent and legitimate interest (none counts as not given). */
    fun purposeConsents(tcfData: TCFData): List<TcfPurposeConsent> =
        tcfData.purposes.map { TcfPurposeConsent(it.consent ?: false, it.legitimateInterestConsent ?: false, it) }

    fun specialFeatureConsents(tcfData: TCFData): List<SpecialFeatureConsent> =
        tcfData.specialFeatures.map { SpecialFeatureConsent(it.consent ?: false, it) }

    fun vendorConsents(tcfData: TCFData): List<TcfVendorConsent> =
        tcfData.vendors.map { TcfVendorConsent(it.consent ?: false, it.legitimateInterestConsent ?: false, it) }

    /** A stack is on while every purpose and special feature in it is. */
    fun stackConsents(tcfData: TCFData): List<StackConsent> =
        tcfData.stacks.map { stack ->
            val purposes = tcfData.purposes.filter { it.id in stack.purposeIds }
            val features = tcfData.specialFeatures.filter { it.id in stack.specialFeatureIds }
            StackConsent(purposes.all { it.consent == true } && features.all { it.consent == true }, stack)
        }
}
