package domain

import app.consent4.CategoryConsent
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
}
