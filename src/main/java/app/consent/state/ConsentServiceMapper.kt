package app.consent.state

import app.model.ConsentSettings
import app.model.KeyValuePair
import app.model.Quad
import app.model.SelectionState
import app.model.ServiceConfig
import app.model.Triplet
import app.text3.TextUtils2
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.SubConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.ServiceSource

class ConsentServiceMapper(private val languageCode: TokenSource) : LegalBasisFilter {

    override fun filter(
        settings: UsercentricsSettings,
        allServices: List<UsercentricsService>,
        legalBasisLabels: LegalBasisLocalization
    ): List<ServiceConfig> {
        // Categories are keyed by their a() value. A null category list gives an empty map, so
        // every template then finds no category, gets an empty categorySlug and has isEssential
        // false.
        val categoryMap = settings.e()?.associateBy { it.a() } ?: emptyMap()
        // The sort key is language, which buildConsentServiceModel fills from controllerId, not
        // from a language code.
        return TextUtils2.sortedWithSelector(settings.h().map { source ->
            buildConsentServiceModel(source, allServices, legalBasisLabels, categoryMap)
        }) { it.language }
    }

    // Fallback used when no configured service matches the template.
    fun createDefaultService(source: ServiceSource): UsercentricsService = UsercentricsService(
        descriptionOfService = source.description,
        id = source.id(),
        category = source.category(),
        isEssential = source.isEssential(),
        isHidden = source.hidden(),
        settingsId = source.settingsId()
    )

    /**
     * A service matches only when both id and settingsId are equal, and the first match wins if
     * there are duplicates. When nothing matches, the fallback is returned, so the result is never
     * null.
     */
    fun findMatchingService(source: ServiceSource, services: List<UsercentricsService>): UsercentricsService =
        services.firstOrNull { it.z() == source.id() && it.C() == source.settingsId() }
            ?: createDefaultService(source)

    fun buildServiceModel(
        source: ServiceSource,
        allServices: List<UsercentricsService>,
        legalBasisLabels: LegalBasisLocalization
    ): ConsentSettings {
        val svc = findMatchingService(source, allServices)
        // Categories come from k() and fall back to j() when k() is empty. A null or blank h()
        // becomes an empty privacyPolicyUrl. ccpaActive is read only from ServiceConsentTemplate
        // sources, so sub-consent templates always get false.
        return ConsentSettings(
            services = svc.g(),
            layout = KeyValuePair(svc.t(), svc.A()),
            categories = svc.k().ifEmpty { svc.j() },
            vendors = svc.l(),
            controllerId = svc.m(),
            version = source.id(),
            translations = resolveLocalizedNames(source, svc, legalBasisLabels),
            privacyPolicyUrl = if (!svc.h().isNullOrBlank()) svc.h() else "",
            ccpaActive = if (source is ServiceConsentTemplate) source.h() else false,
            optionsConfig = Triplet(svc.d(), svc.i(), svc.u()),
            cookiePolicy = svc.x(),
            dataProcessors = svc.y(),
            geolocationRules = Quad(svc.f(), svc.s(), svc.v(), svc.w()),
            settingsId = source.settingsId(),
            timestamp = svc.e(),
            hideBanner = svc.B(),
            templateId = svc.o(),
            disclosure = svc.n(),
            definitionHash = svc.p(),
            forceConsent = svc.D()
        )
    }

    fun buildConsentServiceModel(
        source: ServiceConsentTemplate,
        allServices: List<UsercentricsService>,
        legalBasisLabels: LegalBasisLocalization,
        categoryMap: Map<String, UsercentricsCategory>
    ): ServiceConfig {
        // This value is both the category key and the dpsDisabledSlugs field. A template with no
        // matching category gets a null category here.
        val category = categoryMap[source.c()]
        val base = buildServiceModel(source, allServices, legalBasisLabels)
        // The category's d() flag sets isEssential and also feeds the consent flag.
        return ServiceConfig(
            services = base.services,
            layout = base.layout,
            categories = base.categories,
            vendors = base.vendors,
            language = base.controllerId,
            id = base.version,
            translations = base.translations,
            privacyPolicyUrl = base.privacyPolicyUrl,
            optionsConfig = base.optionsConfig,
            cookiePolicy = base.cookiePolicy,
            dataProcessors = base.dataProcessors,
            geolocationRules = base.geolocationRules,
            version = base.settingsId,
            dpsDisabledSlugs = source.c() ?: "",
            categorySlug = category?.c() ?: "",
            status = SelectionState(
                entries = emptyList(),
                active = isEssential(source, category)
            ),
            isEssential = category?.d() ?: false,
            isHidden = base.hideBanner ?: false,
            processorId = languageCode.accessToken,
            subServices = buildSubServices(source.j(), allServices, legalBasisLabels),
            retentionPeriod = base.timestamp,
            optOut = base.ccpaActive,
            cookieName = base.templateId,
            disclosure = base.disclosure,
            isForceConsent = base.forceConsent,
            consentDefault = source.g()
        )
    }

    /**
     * The template counts as active if either flag is true. For example, category d() false with
     * g() true gives true, and no category with g() null gives false.
     */
    fun isEssential(source: ServiceConsentTemplate, category: UsercentricsCategory?): Boolean =
        category?.d() == true || source.g() == true

    /**
     * Each sub-template is resolved against the same service list, so it gets the same fallback
     * when nothing matches.
     */
    fun buildSubServices(
        templates: List<SubConsentTemplate>,
        allServices: List<UsercentricsService>,
        legalBasisLabels: LegalBasisLocalization
    ): List<ConsentSettings> =
        templates.map { tmpl -> buildServiceModel(tmpl, allServices, legalBasisLabels) }

    /**
     * Template-supplied codes take priority. Each code is swapped for its label from b(), and a
     * code with no label, or a null b(), keeps the raw code. For example, codes [x, y] where only
     * x has label X give [X, y].
     */
    fun resolveLocalizedNames(
        source: ServiceSource,
        svc: UsercentricsService,
        legalBasisLabels: LegalBasisLocalization
    ): List<String> {
        if (source is ServiceConsentTemplate && !source.i().isNullOrEmpty()) {
            return source.i()!!.map { code -> legalBasisLabels.b()?.get(code) ?: code }
        }
        // Without template codes, the service's q() list is used, or a single-item list holding
        // r() when q() is empty.
        return svc.q().ifEmpty { listOf(svc.r()) }
    }
}
