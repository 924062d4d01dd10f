/*
 * Coordinates consent setup through services held by the component. initialize picks the language,
 * settings id and enabled service set, either straight from the options or from a rule returned by
 * a suspend call. fetchTemplate clears stored TCF data and sends a network request. On success it
 * runs a chain: applySettings, then saveConsent, then reloadSettings, then resolveLanguage or
 * prepareLanguage; each step returns a Result and the chain stops at the first failure. All of
 * these steps share the mutable language, settings id, readiness and service fields, which hold
 * empty or false starting values until initialize runs.
 */
package app.consent11

import app.consent.state.Store
import app.consent4.PendingValue
import app.consent9.UsercentricsComponent
import app.error.BaseException
import app.location2.LocationResult2
import com.usercentrics.sdk.UsercentricsOptions
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/**
 * Keeps no service instances of its own; each method reaches its collaborators through the
 * component at the moment it runs.
 */
class ConsentManager(private val services: UsercentricsComponent) : ConsentRepository {

    /**
     * Set by initialize or setCurrentLanguage; it is also what controllerId returns, so it is
     * passed as the controller id to storage and to the state manager.
     */
    private var currentLanguage = ""
    /**
     * Replaced by initialize from the options, by applySettings from the network result, and by
     * saveConsent whenever it receives a non-null language code; saveConsent falls back to it when
     * its own code is null.
     */
    private var fallbackLanguage = ""
    /**
     * Empty until initialize; it keeps the value from the options unless that value is blank, in
     * which case a built-in default is used.
     */
    private var settingsId = ""
    /**
     * Written only through setReady, which initialize calls on the rule-based path; the
     * direct-language path leaves it unchanged.
     */
    private var ready = false
    /**
     * Recorded by applyLanguageAndServices; fetchTemplate passes it to storage for removal before
     * each request.
     */
    private var enabledServices: Set<String> = emptySet()

    /**
     * Returns currentLanguage, so its value changes whenever setCurrentLanguage is called.
     */
    override val controllerId: String get() = currentLanguage
    /**
     * Receives the chosen language through publish each time applyLanguageAndServices runs.
     */
    override val settings = PendingValue()
    override val isReady: Boolean get() = ready

    /**
     * Follows one of two paths. A non-blank language in the options wins outright, and the method
     * returns before the rule is fetched, so ready and the location store are left untouched.
     * Otherwise the rule from the suspend call supplies the language, the service set, the
     * readiness flag and a value for the location store, applied in that order.
     */
    override suspend fun initialize(options: UsercentricsOptions) {
        setFallbackLanguage(options.e())

        // ifBlank also treats a whitespace-only value as missing, so "  " falls back to the
        // default id.
        settingsId = options.m().ifBlank {
            // Builds the six-character default id. Each slot is derived by XOR from a slot filled
            // earlier, so these assignments must keep their order.
            val cs = CharArray(6)
            cs[0] = (0x715b xor 0x7137).toChar()
            cs[3] = (cs[0].code xor 9).toChar()
            cs[1] = (cs[3].code xor 4).toChar()
            cs[5] = (cs[1].code xor 0x15).toChar()
            cs[2] = (cs[5].code xor 0).toChar()
            cs[4] = (cs[5].code xor 7).toChar()
            String(cs).intern()
        }

        val lang = options.k()
        if (lang.isNotBlank()) {
            // Here the enabled services are recorded as a set holding only the language itself.
            applyLanguageAndServices(lang, setOf(lang))
            return
        }

        // Suspends until the rule arrives. An exception from this call leaves initialize after the
        // fallback language and settings id have already been changed.
        val rule = services.suspendCaller.value.call(options.j())
        applyLanguageAndServices(rule.b(), rule.c())
        setReady(rule.e())
        services.subtitle.value.update(rule.d())
    }

    /**
     * Clears stored TCF data and settings for the recorded services, then asks the network layer
     * for data. It hands the result to applySettings and turns that outcome into this method's
     * Result.
     */
    override suspend fun fetchTemplate(languageCode: String): Result<Unit> {
        services.storage().value.removeTcfAndSettings(enabledServices)

        // isFresh is read before the request. When it reports a fresh location, the last request
        // argument is false; otherwise it is true.
        val cachedLocation = services.subtitle.value.isFresh()
        val networkResult = services.networkLazy.value.sendRequest(
            currentLanguage, settingsId, fallbackLanguage, !cachedLocation
        )

        // A failed request, or one that succeeded with null, ends here. It returns a BaseException
        // whose cause is the request's exception, or null when there was none.
        val result = networkResult.getOrNull() ?: run {
            // Assembles the 60-character failure message from one seed slot. Each slot reads a
            // slot set earlier, so the statement order fixes the text.
            val cs = CharArray(60)
            cs[36] = (0xffffc97b.toInt() xor 0xffffc90f.toInt()).toChar()
            cs[49] = (cs[36].code xor 0x54).toChar()
            cs[17] = (cs[36].code xor 0x1b).toChar()
            cs[31] = (cs[49].code xor 0x48).toChar()
            cs[39] = (cs[49].code xor 0).toChar()
            cs[48] = (cs[17].code xor 0xa).toChar()
            cs[53] = (cs[49].code xor 0x47).toChar()
            cs[22] = (cs[48].code xor 0xd).toChar()
            cs[20] = (cs[39].code xor 0).toChar()
            cs[29] = (cs[17].code xor 0x1b).toChar()
            cs[46] = (cs[17].code xor 0xd).toChar()
            cs[44] = (cs[29].code xor 0x18).toChar()
            cs[30] = (cs[36].code xor 0x17).toChar()
            cs[18] = (cs[48].code xor 0xb).toChar()
            cs[14] = (cs[39].code xor 0).toChar()
            cs[34] = (cs[48].code xor 2).toChar()
            cs[19] = (cs[20].code xor 0x47).toChar()
            cs[13] = (cs[39].code xor 0x54).toChar()
            cs[28] = (cs[30].code xor 6).toChar()
            cs[2] = (cs[46].code xor 0xf).toChar()
            cs[52] = (cs[20].code xor 0x4e).toChar()
            cs[59] = (cs[22].code xor 0x46).toChar()
            cs[26] = (cs[36].code xor 0x54).toChar()
            cs[15] = (cs[48].code xor 0x12).toChar()
            cs[23] = (cs[17].code xor 6).toChar()
            cs[33] = (cs[17].code xor 1).toChar()
            cs[4] = (cs[34].code xor 0x13).toChar()
            cs[57] = (cs[29].code xor 0x11).toChar()
            cs[25] = (cs[34].code xor 2).toChar()
            cs[42] = (cs[2].code xor 0xc).toChar()
            cs[40] = (cs[25].code xor 4).toChar()
            cs[38] = (cs[52].code xor 0xb).toChar()
            cs[51] = (cs[38].code xor 4).toChar()
            cs[0] = (cs[51].code xor 0x32).toChar()
            cs[32] = (cs[38].code xor 0xc).toChar()
            cs[16] = (cs[28].code xor 0x17).toChar()
            cs[10] = (cs[23].code xor 0x1e).toChar()
            cs[1] = (cs[23].code xor 6).toChar()
            cs[6] = (cs[46].code xor 0xb).toChar()
            cs[11] = (cs[33].code xor 0xb).toChar()
            cs[50] = (cs[18].code xor 2).toChar()
            cs[47] = (cs[46].code xor 0xe).toChar()
            cs[9] = (cs[2].code xor 0x4d).toChar()
            cs[54] = (cs[16].code xor 7).toChar()
            cs[56] = (cs[2].code xor 0xa).toChar()
            cs[55] = (cs[52].code xor 0xf).toChar()
            cs[8] = (cs[10].code xor 0x10).toChar()
            cs[35] = (cs[13].code xor 0x54).toChar()
            cs[3] = (cs[35].code xor 0x45).toChar()
            cs[43] = (cs[16].code xor 0x1b).toChar()
            cs[5] = (cs[38].code xor 0xd).toChar()
            cs[7] = (cs[15].code xor 0x19).toChar()
            cs[27] = (cs[35].code xor 0x46).toChar()
            cs[37] = (cs[46].code xor 0xa).toChar()
            cs[21] = (cs[15].code xor 0).toChar()
            cs[24] = (cs[35].code xor 0x4c).toChar()
            cs[58] = (cs[53].code xor 0x14).toChar()
            cs[12] = (cs[25].code xor 0xb).toChar()
            cs[41] = (cs[10].code xor 1).toChar()
            cs[45] = (cs[29].code xor 0x15).toChar()
            return Result.failure(BaseException(String(cs).intern(), networkResult.exceptionOrNull()))
        }

        // Maps success to Unit and passes any failure through unchanged.
        return applySettings(languageCode, result).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Loads consent through the state manager, using the current language as controller id and the
     * stored settings id. When languageCode is null, the fallback language is used in its place.
     */
    override suspend fun saveConsent(
        consent: String,
        languageCode: String?
    ): Result<Unit> = services.stateManager().value.load(
        controllerId, settingsId, languageCode ?: fallbackLanguage, consent
    ).onFailure { return Result.failure(it) }.also {
        // onFailure returns from saveConsent itself, so this line runs only after a successful
        // load. A non-null code then becomes the new fallback language; for example,
        // saveConsent("x", "de") loads with "de" and then sets the fallback to "de".
        if (languageCode != null) setFallbackLanguage(languageCode)
    }

    /**
     * Customization takes precedence over theme, so when both are set only the customization list
     * is searched. Entries are compared by digest: an id "b" against digests ["a", "b"] returns
     * true. With neither set, the result is false.
     */
    override fun isServiceEnabled(serviceId: String): Boolean {
        val state = services.stateManager().value.state
        return when {
            state.customization != null -> state.customization.viewModel.languages.map { it.digest }.contains(serviceId)
            state.theme != null -> state.theme.kind.languages.map { it.digest }.contains(serviceId)
            else -> serviceId in emptyList<String>()
        }
    }

    /**
     * True only when the id equals the current fallback language value, so its answer changes with
     * every setFallbackLanguage call.
     */
    override fun isServiceDenied(serviceId: String): Boolean = serviceId == fallbackLanguage

    override fun getFallbackLanguageValue(): String = fallbackLanguage

    /**
     * Sets the language before loadSettings because controllerId reads currentLanguage; swapping
     * the two lines would load settings for the previous language. The parameter named services
     * shadows the field, which is why the field is reached as this.services.
     */
    private fun applyLanguageAndServices(lang: String, services: Set<String>) {
        setCurrentLanguage(lang)
        enabledServices = services
        this.services.storage().value.loadSettings(controllerId)
        settings.publish(lang)
    }

    /**
     * Runs after a successful request. It updates the location, stores the result value as the
     * fallback language and logs it, then saves consent. It reloads settings only if that save
     * succeeds.
     */
    private suspend fun applySettings(
        languageCode: String,
        result: LocationResult2
    ): Result<Unit> {
        applyPrivacySettings(result)
        // The cast throws ClassCastException when the value is not a String. Nothing here or in
        // fetchTemplate catches it, so it escapes as an exception rather than as a failed Result.
        val resolvedLanguage = result.value as String
        setFallbackLanguage(resolvedLanguage)
        // The key is an Int sum evaluated on each call. logPrefixChars XORs it into one slot and
        // keeps only the low 16 bits of that result for the char.
        services.logger().error(String(logPrefixChars(464075399 + 314415653 - 32)).intern() + resolvedLanguage)
        // Calls saveConsent with the language code as its only argument.
        return saveConsent(languageCode).fold(
            onSuccess = { reloadSettings(languageCode) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Branches on whether the store reported itself enabled at entry. wasEnabled is captured once
     * so the finally block judges by the same answer. If enabled, it returns resolveLanguage's
     * Result as is. If not, it wipes the TCF id and consent keys, passes the store's flag to the
     * CCPA service when the store is loaded, and then calls prepareLanguage.
     */
    private suspend fun reloadSettings(languageCode: String): Result<Unit> {
        val store = services.stateManager().value
        val wasEnabled = store.isEnabled()
        try {
            if (wasEnabled) return resolveLanguage(store, languageCode)
            resetStorage()
        } finally {
            // Runs on every exit, including the early return. When the job is cancelled and the
            // store was not enabled, storage is reset a second time. When wasEnabled is true the
            // condition is false, so resolveLanguage's outcome is never followed by a reset.
            if (currentCoroutineContext().job.isCancelled && !wasEnabled) resetStorage()
        }
        // Skipped when the store is not loaded, which leaves the CCPA value as it was.
        if (store.isLoaded()) services.ccpa().value.setGpc(store.getFlag())
        return prepareLanguage(languageCode)
    }

    /**
     * Starts TCF with the current language and stops at its failure. Categories load only when the
     * store is ready, and a failure there also returns before prepareLanguage.
     */
    private suspend fun resolveLanguage(store: Store, languageCode: String): Result<Unit> {
        services.tcf().value.initialize(currentLanguage).onFailure { return Result.failure(it) }
        if (store.isReady()) loadCategories().onFailure { return Result.failure(it) }
        return prepareLanguage(languageCode)
    }

    /**
     * Runs the consent facade with a flag that is true for a blank code, then checks the location
     * and the consent mode. Any Exception from either step becomes a failure that wraps it.
     */
    private suspend fun prepareLanguage(languageCode: String): Result<Unit> = try {
        services.consentFacade().value.execute(languageCode.isBlank(), languageCode)
        // Throws when the location store is empty or the facade has no consent mode; the catch
        // below turns that into a failed Result.
        checkSettingsLoaded()
        Result.success(Unit)
    } catch (e: Exception) {
        // Builds the 45-character failure message. Each slot depends on one assigned earlier, so
        // the statement order is fixed.
        val cs = CharArray(45)
        cs[28] = (0xffffcd36.toInt() xor 0xffffcd5e.toInt()).toChar()
        cs[38] = (cs[28].code xor 1).toChar()
        cs[35] = (cs[28].code xor 1).toChar()
        cs[32] = (cs[28].code xor 6).toChar()
        cs[24] = (cs[32].code xor 0).toChar()
        cs[12] = (cs[32].code xor 8).toChar()
        cs[44] = (cs[24].code xor 0).toChar()
        cs[2] = (cs[44].code xor 0xb).toChar()
        cs[14] = (cs[2].code xor 0xc).toChar()
        cs[20] = (cs[24].code xor 0xa).toChar()
        cs[7] = (cs[12].code xor 7).toChar()
        cs[31] = (cs[44].code xor 7).toChar()
        cs[23] = (cs[14].code xor 0).toChar()
        cs[27] = (cs[35].code xor 0x1d).toChar()
        cs[11] = (cs[38].code xor 0x49).toChar()
        cs[43] = (cs[24].code xor 1).toChar()
        cs[5] = (cs[27].code xor 0x54).toChar()
        cs[3] = (cs[38].code xor 0x1b).toChar()
        cs[40] = (cs[7].code xor 0).toChar()
        cs[0] = (cs[2].code xor 0x31).toChar()
        cs[4] = (cs[31].code xor 0xc).toChar()
        cs[8] = (cs[20].code xor 0x17).toChar()
        cs[41] = (cs[40].code xor 0x15).toChar()
        cs[13] = (cs[0].code xor 0x35).toChar()
        cs[19] = (cs[0].code xor 0x74).toChar()
        cs[15] = (cs[32].code xor 2).toChar()
        cs[34] = (cs[5].code xor 0x54).toChar()
        cs[33] = (cs[2].code xor 0xc).toChar()
        cs[36] = (cs[27].code xor 0x15).toChar()
        cs[25] = (cs[15].code xor 0xb).toChar()
        cs[42] = (cs[27].code xor 0x1d).toChar()
        cs[39] = (cs[8].code xor 9).toChar()
        cs[30] = (cs[43].code xor 0x4f).toChar()
        cs[18] = (cs[5].code xor 0x45).toChar()
        cs[22] = (cs[25].code xor 0x15).toChar()
        cs[9] = (cs[12].code xor 0x46).toChar()
        cs[37] = (cs[0].code xor 0x38).toChar()
        cs[10] = (cs[4].code xor 4).toChar()
        cs[29] = (cs[0].code xor 0x31).toChar()
        cs[17] = (cs[8].code xor 1).toChar()
        cs[26] = (cs[30].code xor 0).toChar()
        cs[1] = (cs[12].code xor 0xe).toChar()
        cs[16] = (cs[7].code xor 0x14).toChar()
        cs[6] = (cs[20].code xor 0x13).toChar()
        cs[21] = (cs[19].code xor 0x55).toChar()
        Result.failure(BaseException(String(cs).intern(), e))
    } finally {
        // After success or failure, a cancelled job combined with a blank language code logs and
        // clears all storage. A non-blank code never triggers a clear here.
        if (currentCoroutineContext().job.isCancelled && languageCode.isBlank()) clearState()
    }

    /**
     * Reads the item keys from the state manager and fetches them all through the additional
     * consent repository. An Exception from either call is wrapped in a BaseException with a fixed
     * 49-character message.
     */
    private suspend fun loadCategories(): Result<Unit> = try {
        val syncKeys = services.stateManager().value.getItems()
        services.additionalConsentRepository().value.fetchAll(syncKeys)
        Result.success(Unit)
    } catch (e: Exception) {
        // The message characters come from one seed through XOR chains, so reordering the
        // assignments would change the text.
        val cs = CharArray(49)
        cs[43] = (0x7ee1 xor 0x7ec1).toChar()
        cs[13] = (cs[43].code xor 0x54).toChar()
        cs[22] = (cs[13].code xor 0x1c).toChar()
        cs[5] = (cs[22].code xor 0).toChar()
        cs[15] = (cs[5].code xor 0x1f).toChar()
        cs[30] = (cs[15].code xor 0x14).toChar()
        cs[21] = (cs[30].code xor 0x14).toChar()
        cs[45] = (cs[21].code xor 0x16).toChar()
        cs[18] = (cs[45].code xor 0xf).toChar()
        cs[7] = (cs[18].code xor 0).toChar()
        cs[27] = (cs[5].code xor 0xe).toChar()
        cs[4] = (cs[43].code xor 0x54).toChar()
        cs[17] = (cs[27].code xor 9).toChar()
        cs[8] = (cs[13].code xor 0x13).toChar()
        cs[29] = (cs[22].code xor 0x1c).toChar()
        cs[28] = (cs[7].code xor 0xb).toChar()
        cs[12] = (cs[15].code xor 0x19).toChar()
        cs[9] = (cs[43].code xor 0).toChar()
        cs[36] = (cs[22].code xor 0x1c).toChar()
        cs[2] = (cs[13].code xor 0x19).toChar()
        cs[24] = (cs[43].code xor 0x4c).toChar()
        cs[44] = (cs[18].code xor 0xa).toChar()
        cs[20] = (cs[15].code xor 0x57).toChar()
        cs[38] = (cs[22].code xor 0xd).toChar()
        cs[40] = (cs[17].code xor 0x3b).toChar()
        cs[31] = (cs[12].code xor 6).toChar()
        cs[1] = (cs[27].code xor 9).toChar()
        cs[42] = (cs[30].code xor 0x25).toChar()
        cs[33] = (cs[22].code xor 6).toChar()
        cs[19] = (cs[29].code xor 0x13).toChar()
        cs[46] = (cs[40].code xor 0x20).toChar()
        cs[11] = (cs[44].code xor 1).toChar()
        cs[26] = (cs[13].code xor 0x54).toChar()
        cs[34] = (cs[17].code xor 8).toChar()
        cs[25] = (cs[17].code xor 0xa).toChar()
        cs[41] = (cs[33].code xor 0x2d).toChar()
        cs[48] = (cs[1].code xor 0x41).toChar()
        cs[32] = (cs[19].code xor 0xe).toChar()
        cs[47] = (cs[42].code xor 0x27).toChar()
        cs[37] = (cs[21].code xor 0x1f).toChar()
        cs[23] = (cs[18].code xor 7).toChar()
        cs[0] = (cs[18].code xor 0x3d).toChar()
        cs[6] = (cs[7].code xor 7).toChar()
        cs[16] = (cs[19].code xor 0x15).toChar()
        cs[14] = (cs[38].code xor 0x45).toChar()
        cs[10] = (cs[38].code xor 0x12).toChar()
        cs[39] = (cs[14].code xor 0).toChar()
        cs[35] = (cs[8].code xor 0x47).toChar()
        cs[3] = (cs[29].code xor 0x11).toChar()
        Result.failure(BaseException(String(cs).intern(), e))
    }

    /**
     * Writes the result location into the location store only when it is non-empty, so an empty
     * location keeps whatever was stored before.
     */
    private fun applyPrivacySettings(result: LocationResult2) {
        val geoStore = services.subtitle.value
        geoStore.isFresh()
        if (!result.location.isEmpty()) {
            geoStore.update(result.location)
        }
    }

    /**
     * Checks run in a fixed order: an empty current location throws first, and only then is the
     * consent mode checked for null. Both throw IllegalStateException with fixed messages, which
     * prepareLanguage catches.
     */
    private fun checkSettingsLoaded() {
        if (services.subtitle.value.getCurrentLocation().isEmpty()) {
            // Builds the 24-character message by XOR from a single seed slot.
            val cs = CharArray(24)
            cs[20] = (0xeb8 xor 0xed5).toChar()
            cs[3] = (cs[20].code xor 0xc).toChar()
            cs[22] = (cs[20].code xor 0x19).toChar()
            cs[2] = (cs[22].code xor 0x17).toChar()
            cs[23] = (cs[20].code xor 0x14).toChar()
            cs[10] = (cs[2].code xor 2).toChar()
            cs[0] = (cs[23].code xor 0x35).toChar()
            cs[19] = (cs[2].code xor 6).toChar()
            cs[15] = (cs[20].code xor 0x4d).toChar()
            cs[18] = (cs[3].code xor 0x41).toChar()
            cs[5] = (cs[20].code xor 4).toChar()
            cs[4] = (cs[20].code xor 0x19).toChar()
            cs[14] = (cs[10].code xor 0x15).toChar()
            cs[21] = (cs[0].code xor 0x3c).toChar()
            cs[9] = (cs[22].code xor 0x17).toChar()
            cs[13] = (cs[21].code xor 0x1f).toChar()
            cs[11] = (cs[14].code xor 0x1a).toChar()
            cs[7] = (cs[19].code xor 0xb).toChar()
            cs[12] = (cs[14].code xor 0x1a).toChar()
            cs[16] = (cs[13].code xor 0xd).toChar()
            cs[6] = (cs[7].code xor 1).toChar()
            cs[17] = (cs[22].code xor 0x11).toChar()
            cs[1] = (cs[4].code xor 0x1b).toChar()
            cs[8] = (cs[18].code xor 0).toChar()
            throw IllegalStateException(String(cs).intern())
        }
        if (services.consentFacade().value.consentMode == null) {
            // Builds the 16-character message the same way, from its own seed.
            val cs = CharArray(16)
            cs[4] = (0x911 xor 0x970).toChar()
            cs[1] = (cs[4].code xor 0xe).toChar()
            cs[13] = (cs[4].code xor 0xd).toChar()
            cs[7] = (cs[13].code xor 0xd).toChar()
            cs[6] = (cs[13].code xor 5).toChar()
            cs[8] = (cs[1].code xor 1).toChar()
            cs[14] = (cs[4].code xor 0x14).toChar()
            cs[9] = (cs[6].code xor 0x1d).toChar()
            cs[11] = (cs[14].code xor 3).toChar()
            cs[0] = (cs[6].code xor 0x27).toChar()
            cs[5] = (cs[9].code xor 6).toChar()
            cs[2] = (cs[1].code xor 0x4f).toChar()
            cs[15] = (cs[8].code xor 0xb).toChar()
            cs[10] = (cs[4].code xor 0x41).toChar()
            cs[3] = (cs[0].code xor 0x38).toChar()
            cs[12] = (cs[13].code xor 0xd).toChar()
            throw IllegalStateException(String(cs).intern())
        }
    }

    /**
     * Called only from the finally block of prepareLanguage, when the job is cancelled and the
     * code is blank. It logs a fixed 75-character message at error level, then clears storage.
     */
    private fun clearState() {
        val cs = CharArray(75)
        cs[1] = (0x65c9 xor 0x65bd).toChar()
        cs[59] = (cs[1].code xor 6).toChar()
        cs[7] = (cs[1].code xor 0x54).toChar()
        cs[0] = (cs[7].code xor 0x73).toChar()
        cs[22] = (cs[0].code xor 0x36).toChar()
        cs[44] = (cs[7].code xor 0x4f).toChar()
        cs[13] = (cs[0].code xor 0x73).toChar()
        cs[35] = (cs[59].code xor 6).toChar()
        cs[21] = (cs[7].code xor 0x56).toChar()
        cs[57] = (cs[21].code xor 2).toChar()
        cs[46] = (cs[35].code xor 0x54).toChar()
        cs[55] = (cs[35].code xor 0x1d).toChar()
        cs[23] = (cs[1].code xor 0x1a).toChar()
        cs[49] = (cs[7].code xor 0x44).toChar()
        cs[30] = (cs[35].code xor 0x10).toChar()
        cs[53] = (cs[21].code xor 2).toChar()
        cs[37] = (cs[59].code xor 0x13).toChar()
        cs[48] = (cs[30].code xor 0xa).toChar()
        cs[47] = (cs[48].code xor 0xf).toChar()
        cs[28] = (cs[57].code xor 0x18).toChar()
        cs[3] = (cs[0].code xor 0x21).toChar()
        cs[71] = (cs[47].code xor 0x41).toChar()
        cs[33] = (cs[49].code xor 0xa).toChar()
        cs[9] = (cs[49].code xor 0xd).toChar()
        cs[17] = (cs[3].code xor 0x5e).toChar()
        cs[51] = (cs[71].code xor 0x11).toChar()
        cs[69] = (cs[59].code xor 6).toChar()
        cs[45] = (cs[44].code xor 1).toChar()
        cs[62] = (cs[48].code xor 0x1a).toChar()
        cs[12] = (cs[57].code xor 0x10).toChar()
        cs[63] = (cs[28].code xor 5).toChar()
        cs[67] = (cs[62].code xor 3).toChar()
        cs[70] = (cs[30].code xor 0xc).toChar()
        cs[54] = (cs[12].code xor 0x44).toChar()
        cs[25] = (cs[33].code xor 8).toChar()
        cs[18] = (cs[9].code xor 0x49).toChar()
        cs[16] = (cs[35].code xor 0).toChar()
        cs[65] = (cs[13].code xor 0x4e).toChar()
        cs[8] = (cs[22].code xor 0x12).toChar()
        cs[41] = (cs[49].code xor 5).toChar()
        cs[6] = (cs[8].code xor 0x12).toChar()
        cs[52] = (cs[12].code xor 0x17).toChar()
        cs[58] = (cs[57].code xor 0x11).toChar()
        cs[32] = (cs[45].code xor 7).toChar()
        cs[60] = (cs[7].code xor 0x41).toChar()
        cs[10] = (cs[57].code xor 4).toChar()
        cs[14] = (cs[44].code xor 0).toChar()
        cs[36] = (cs[12].code xor 0xd).toChar()
        cs[56] = (cs[53].code xor 0x1a).toChar()
        cs[39] = (cs[69].code xor 0x1d).toChar()
        cs[72] = (cs[14].code xor 0x3c).toChar()
        cs[64] = (cs[3].code xor 0x1d).toChar()
        cs[20] = (cs[36].code xor 0).toChar()
        cs[19] = (cs[45].code xor 9).toChar()
        cs[38] = (cs[54].code xor 0x4c).toChar()
        cs[31] = (cs[35].code xor 0x54).toChar()
        cs[11] = (cs[13].code xor 0x45).toChar()
        cs[5] = (cs[72].code xor 0x34).toChar()
        cs[2] = (cs[1].code xor 0x1b).toChar()
        cs[42] = (cs[56].code xor 0x1a).toChar()
        cs[4] = (cs[32].code xor 8).toChar()
        cs[15] = (cs[22].code xor 0x10).toChar()
        cs[26] = (cs[42].code xor 0x15).toChar()
        cs[40] = (cs[41].code xor 0x1b).toChar()
        cs[73] = (cs[52].code xor 0x37).toChar()
        cs[74] = (cs[17].code xor 0x67).toChar()
        cs[66] = (cs[69].code xor 0x54).toChar()
        cs[50] = (cs[56].code xor 0x4e).toChar()
        cs[27] = (cs[48].code xor 7).toChar()
        cs[24] = (cs[58].code xor 0x45).toChar()
        cs[34] = (cs[23].code xor 7).toChar()
        cs[29] = (cs[11].code xor 0).toChar()
        cs[43] = (cs[38].code xor 5).toChar()
        cs[68] = (cs[3].code xor 0x1b).toChar()
        cs[61] = (cs[35].code xor 0x17).toChar()
        services.logger().error(String(cs).intern())
        // Runs after the log call, so the message is already written before storage is cleared.
        services.storage().value.clear()
    }

    /**
     * Writes an empty TCF settings id and clears the consent keys. reloadSettings can call this
     * twice in one run when the job is cancelled.
     */
    private fun resetStorage() {
        services.storage().value.saveTcfSettingsId("")
        services.storage().value.clearConsentKeys()
    }

    // Characters of the log prefix written before the resolved language
    private fun logPrefixChars(key: Int): CharArray {
        // Only slot 7 reads the key; every other slot is XORed from a slot set earlier. A
        // different key therefore changes all ten characters.
        val cs = CharArray(10)
        cs[7] = (0xffffd4e9.toInt() xor key).toChar()
        cs[2] = (cs[7].code xor 0xb).toChar()
        cs[9] = (cs[2].code xor 0x4e).toChar()
        cs[6] = (cs[2].code xor 9).toChar()
        cs[3] = (cs[7].code xor 2).toChar()
        cs[1] = (cs[3].code xor 6).toChar()
        cs[4] = (cs[6].code xor 0x12).toChar()
        cs[0] = (cs[9].code xor 0x6c).toChar()
        cs[8] = (cs[3].code xor 0x5d).toChar()
        cs[5] = (cs[8].code xor 0x5b).toChar()
        return cs
    }

    /**
     * Writes the language that controllerId returns, without publishing settings or reloading
     * storage as applyLanguageAndServices does.
     */
    fun setCurrentLanguage(value: String) {
        currentLanguage = value
    }

    /**
     * Changing this also changes what isServiceDenied and getFallbackLanguageValue return, and the
     * language saveConsent uses when given null.
     */
    fun setFallbackLanguage(value: String) {
        fallbackLanguage = value
    }

    /**
     * The only writer of ready; isReady reads it directly.
     */
    fun setReady(value: Boolean) {
        ready = value
    }
}
