/*
 * Implements the SDK bridge's consent operations: reading stored services, applying accept-all,
 * deny-all, per-service and CCPA decisions, clearing the session and opening the consent UI.
 * Decision methods copy the stored services with a new SelectionState, pass them to
 * settingsInitializer().updateConsents with a ConsentAction, and end, directly or through another
 * method, in loadServices. loadServices rereads the services and pushes them both to mediation and
 * to an UpdatedConsentPayload. Asynchronous work goes through dispatcher().launchCollect, and user
 * callbacks come back through dispatcher().launchAction. The controllerId field is the one piece
 * of shared state: loadSettings restores it from storage before fetching the template, and
 * resetConsents blanks it.
 */
package app.consent4

import app.consent9.SdkComponents
import app.common.Layer
import app.errors.LanguageUnavailableException
import app.error.WrappedException
import app.error.BaseException
import app.groups.AdTechProviderDecision
import app.groups.ListGroup
import app.text.Settings2
import app.text.TcfConsent
import app.model.PlatformType
import app.session.Binding
import app.model.ConsentAction
import app.model.SelectionState
import app.model.ServiceConfig
import app.model.ServiceFilter
import app.model.SessionContext
import app.model.mergeByKey
import app.serial2.DbProvider
import app.consent14.ConsentLayer
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.GeolocationRuleset
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.VariantsSettings
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every collaborator is fetched from components at the moment it is used, never cached in a field.
 * A call therefore always sees whatever instance the component graph holds at that point.
 */
class ConsentManager(
    private val components: SdkComponents,
    private val options: UsercentricsOptions,
) : SdkBridge() {

    /**
     * Starts empty. restoreControllerId fills it only from a non-blank stored value, and
     * resetConsents sets it back to empty. Internal calls pass this raw field, so they may receive
     * an empty id; only getControllerId falls back to the state manager's id.
     */
    private var controllerId: String = ""

    /**
     * Reread on every access. The !! throws a NullPointerException if the language repository has
     * no result yet, so callers such as setupMediation need loadSettings to have produced one
     * first.
     */
    private val settingsServices
        get() = components.languageRepository().result!!.services

    /**
     * A getter rather than a stored reference, so it always returns the current
     * components.tcf().value. resetConsents calls that same accessor directly.
     */
    private val consentRepository
        get() = components.tcf().value

    /**
     * Evaluated each time sendUpdatedPayload builds a payload. When isCcpaEnabled() is false the
     * value is an empty string; otherwise it is getCCPAData().b().
     */
    private val cacheDirectory: String
        get() = if (isCcpaEnabled()) getCCPAData().b() else ""

    /**
     * Despite its name, this reports the state manager's isLoaded(). It gates the CCPA path in
     * getConsentedServices, the CCPA flag in saveConsents and cacheDirectory.
     */
    private fun isCcpaEnabled(): Boolean = components.stateManager().value.isLoaded()

    /**
     * Reports the state manager's isEnabled(). Each method that also touches the TCF or
     * additional-consent repositories checks this first.
     */
    private fun isTcfEnabled(): Boolean = components.stateManager().value.isEnabled()

    override fun getABTestingVariant(): String? = components.storage().value.abTestingVariant

    override fun getAdditionalConsentModeData(): ConsentGroup =
        components.additionalConsentRepository().value.getState()

    /**
     * A blank field, including one holding only whitespace, defers to the state manager's stored
     * controllerId. For example, a field of "" returns state.controllerId, while a field of "abc"
     * returns "abc".
     */
    override fun getControllerId(): String {
        val id = controllerId
        return if (id.isBlank()) components.stateManager().value.state.controllerId else id
    }

    /**
     * The fetch runs inside launchCollect, and the callback is then posted through launchAction.
     * The callback is reached only through onSuccess; no onFailure handler is attached here.
     */
    override fun getTCFData(callback: (TCFData) -> Unit) {
        components.dispatcher().launchCollect {
            consentRepository.getTCFData()
        }.onSuccess<TCFData> { data ->
            components.dispatcher().launchAction { callback(data) }
        }
    }

    override fun getCCPAData(): CCPAData = components.ccpa().value.getData()

    /**
     * Does nothing for a blank variant or for one equal to the stored variant, so repeated calls
     * with the same value write nothing. Any other value is logged together with the configured
     * variant list and then stored.
     */
    override fun setABTestingVariant(variant: String) {
        if (!variant.isBlank() && variant != getABTestingVariant()) {
            val variants: VariantsSettings? = components.languageRepository().result?.settings?.E()
            variants?.c()
            // Falls back to an empty list when there are no language results, no settings or no
            // variants. The list is used only inside the debug message below.
            val variantList = variants?.a(DbProvider.getDb()) ?: emptyList()
            val logger = components.logger()
            val chars = CharArray(27)
            chars[16] = (0xffffbf15 xor 0xffffbf72).toInt().toChar()
            chars[4] = (chars[16].code xor 4).toChar()
            chars[24] = (chars[4].code xor 0x17).toChar()
            chars[0] = (chars[24].code xor 0x27).toChar()
            chars[8] = (chars[24].code xor 0x36).toChar()
            chars[19] = (chars[16].code xor 6).toChar()
            chars[7] = (chars[4].code xor 0x22).toChar()
            chars[18] = (chars[0].code xor 5).toChar()
            chars[3] = (chars[4].code xor 6).toChar()
            chars[15] = (chars[24].code xor 0x1a).toChar()
            chars[14] = (chars[18].code xor 0x3f).toChar()
            chars[23] = (chars[8].code xor 0x2c).toChar()
            chars[2] = (chars[16].code xor 0xb).toChar()
            chars[26] = (chars[7].code xor 0x66).toChar()
            chars[1] = (chars[4].code xor 6).toChar()
            chars[6] = (chars[4].code xor 0x43).toChar()
            chars[25] = (chars[24].code xor 0x54).toChar()
            chars[5] = (chars[0].code xor 0x27).toChar()
            chars[10] = (chars[7].code xor 0x15).toChar()
            chars[9] = (chars[2].code xor 0x4c).toChar()
            chars[22] = (chars[1].code xor 4).toChar()
            chars[13] = (chars[14].code xor 0x1d).toChar()
            chars[11] = (chars[24].code xor 0x11).toChar()
            chars[17] = (chars[19].code xor 0x41).toChar()
            chars[21] = (chars[22].code xor 8).toChar()
            chars[12] = (chars[2].code xor 0x1f).toChar()
            chars[20] = (chars[11].code xor 0x17).toChar()
            // intern() returns the pooled canonical instance of the assembled text, which then
            // serves as the log prefix.
            val prefix = String(chars).intern()
            // The text placed between the variant and the list is built the same way, each slot
            // derived from one set before it.
            val tailChars = CharArray(25)
            tailChars[21] = (0xffffce46 xor 0xffffce35).toInt().toChar()
            tailChars[0] = (tailChars[21].code xor 0x54).toChar()
            tailChars[7] = (tailChars[21].code xor 0x1d).toChar()
            tailChars[1] = (tailChars[7].code xor 0x40).toChar()
            tailChars[3] = (tailChars[7].code xor 0x2f).toChar()
            tailChars[11] = (tailChars[21].code xor 7).toChar()
            tailChars[13] = (tailChars[21].code xor 1).toChar()
            tailChars[2] = (tailChars[3].code xor 0x61).toChar()
            tailChars[9] = (tailChars[2].code xor 0x69).toChar()
            tailChars[17] = (tailChars[7].code xor 0xb).toChar()
            tailChars[14] = (tailChars[13].code xor 0x14).toChar()
            tailChars[12] = (tailChars[21].code xor 0x16).toChar()
            tailChars[8] = (tailChars[11].code xor 0x54).toChar()
            tailChars[19] = (tailChars[8].code xor 0x4c).toChar()
            tailChars[15] = (tailChars[7].code xor 0xf).toChar()
            tailChars[5] = (tailChars[1].code xor 0x43).toChar()
            tailChars[4] = (tailChars[15].code xor 5).toChar()
            tailChars[6] = (tailChars[8].code xor 0x49).toChar()
            tailChars[23] = (tailChars[11].code xor 0x4e).toChar()
            tailChars[10] = (tailChars[11].code xor 0x1a).toChar()
            tailChars[22] = (tailChars[8].code xor 0x54).toChar()
            tailChars[16] = (tailChars[12].code xor 6).toChar()
            tailChars[18] = (tailChars[12].code xor 0x45).toChar()
            tailChars[24] = (tailChars[10].code xor 0x4e).toChar()
            tailChars[20] = (tailChars[7].code xor 7).toChar()
            // The variant list is inserted through its toString, so an empty list appears as "[]".
            logger.debug(prefix + variant + String(tailChars).intern() + variantList + ".")
            variantList.contains(variant)
            // Storage is written last, after logging. getABTestingVariant reads this value back on
            // later calls.
            components.storage().value.setAbTestingVariant(variant)
        }
    }

    /**
     * Returns true when the consent facade's settings layer is anything other than Layer.NONE.
     * runCatching turns any exception, including one from the .value access, into false.
     */
    override fun shouldCollectConsent(): Boolean =
        runCatching {
            components.consentFacade().value.settings != Layer.NONE
        }.getOrElse { false }

    /**
     * Accept-all. Every stored service is copied with its entries kept and its active flag set to
     * true, whether essential or not. For example, [essential, A=false, B=false] becomes all true
     * before updateConsents runs with ACCEPT_ALL_SERVICES.
     */
    override fun getActiveServices(filter: ServiceFilter): List<UsercentricsServiceConsent> {
        val updated = components.stateManager().value.state.services.map {
            it.copy(status = SelectionState(it.status.entries, true))
        }
        components.settingsInitializer().updateConsents(controllerId, updated, ConsentAction.ACCEPT_ALL_SERVICES, filter)
        // Returns the services as reread after the update, not the local copies, and also triggers
        // the mediation and payload pushes.
        return loadServices()
    }

    /**
     * With TCF enabled, this accepts everything in the TCF repository for the given layer. It also
     * accepts all additional consent, but only when the state manager isReady(). With TCF disabled
     * it logs a warning. Both branches then accept every service through getActiveServices.
     */
    override fun getCategoryServices(layer: ConsentLayer, filter: ServiceFilter): List<UsercentricsServiceConsent> {
        if (isTcfEnabled()) {
            if (components.stateManager().value.isReady()) {
                components.additionalConsentRepository().value.acceptAll()
            }
            consentRepository.acceptAll(layer)
        } else {
            // The text appended to tcfRequiredMessage's fixed warning is assembled here with the
            // same chained XOR steps.
            val logger = components.logger()
            val chars = CharArray(15)
            chars[10] = (0x7efd xor 0x7e92).toChar()
            chars[9] = (chars[10].code xor 0x29).toChar()
            chars[0] = (chars[10].code xor 0xe).toChar()
            chars[11] = (chars[10].code xor 0x1d).toChar()
            chars[3] = (chars[0].code xor 4).toChar()
            chars[6] = (chars[9].code xor 7).toChar()
            chars[7] = (chars[0].code xor 0xd).toChar()
            chars[4] = (chars[10].code xor 0x1f).toChar()
            chars[5] = (chars[10].code xor 0x1b).toChar()
            chars[1] = (chars[7].code xor 0xf).toChar()
            chars[14] = (chars[0].code xor 0x27).toChar()
            chars[2] = (chars[10].code xor 0xc).toChar()
            chars[13] = (chars[4].code xor 0x33).toChar()
            chars[12] = (chars[4].code xor 0x24).toChar()
            chars[8] = (chars[13].code xor 0x2f).toChar()
            logger.warn(Companion.tcfRequiredMessage(String(chars).intern()))
        }
        return getActiveServices(filter)
    }

    /**
     * Has three outcomes. A denied language calls onSuccess at once, on the caller's thread, with
     * nothing loaded. A language that is not enabled calls onFailure synchronously. Only the
     * remaining case saves the language and reprocesses settings asynchronously. The denied check
     * runs first, so it wins when both checks would match.
     */
    override fun fetchWithCallback(language: String, onSuccess: () -> Unit, onFailure: (WrappedException) -> Unit) {
        val orchestrator = components.serviceLocator().value
        if (orchestrator.isServiceDenied(language)) {
            onSuccess()
            return
        }
        if (!orchestrator.isServiceEnabled(language)) {
            onFailure(LanguageUnavailableException(language).wrap())
            return
        }
        components.dispatcher().launchCollect {
            orchestrator.saveConsent(controllerId, language)
            // getOrThrow turns a failed Result into a throw, which routes the failure to onFailure
            // below. Without it, a failed processSettings would still reach onSuccess.
            processSettings(controllerId).getOrThrow()
        }.onSuccess<Any?> {
            components.dispatcher().launchAction { onSuccess() }
        }.onFailure { error ->
            components.dispatcher().launchAction {
                // A null message becomes an empty string. The original error is kept as the cause
                // of the BaseException, which is wrapped before it is handed back.
                onFailure(BaseException(error.message.orEmpty(), error).wrap())
            }
        }
    }

    /**
     * Clears the controller id, storage, state and, with TCF, the TCF data, then republishes the
     * services. On success the caller receives the ready status computed after the reset.
     */
    override fun clearUserSession(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (WrappedException) -> Unit) {
        components.dispatcher().launchCollect {
            // The main-thread check runs inside the launched block, ahead of resetConsents, so the
            // reset begins only after the check returns.
            ThreadUtils.requireMainThread()
            resetConsents()
        }.onSuccess<Any?> {
            // getReadyStatus is evaluated inside the posted action, so it reflects the cleared
            // state rather than the state from before the call.
            components.dispatcher().launchAction { onSuccess(getReadyStatus()) }
        }.onFailure { error ->
            components.dispatcher().launchAction {
                onFailure(BaseException(error.message.orEmpty(), error).wrap())
            }
        }
    }

    /**
     * Deny-all. Each service's active flag becomes its isEssential value. For example, [essential,
     * A=true, B=true] becomes [true, false, false], so essential services stay consented.
     */
    override fun getInactiveServices(filter: ServiceFilter): List<UsercentricsServiceConsent> {
        val updated = components.stateManager().value.state.services.map {
            val essential = it.isEssential
            it.copy(status = SelectionState(it.status.entries, essential))
        }
        components.settingsInitializer().updateConsents(controllerId, updated, ConsentAction.DENY_ALL_SERVICES, filter)
        return loadServices()
    }

    /**
     * Mirror of getCategoryServices. With TCF enabled it denies everything in the TCF repository,
     * and also denies additional consent when the state is ready. Otherwise it logs the warning.
     * It always finishes by denying services through getInactiveServices.
     */
    override fun getEntityServices(layer: ConsentLayer, filter: ServiceFilter): List<UsercentricsServiceConsent> {
        if (isTcfEnabled()) {
            if (components.stateManager().value.isReady()) {
                components.additionalConsentRepository().value.denyAll()
            }
            consentRepository.denyAll(layer)
        } else {
            val logger = components.logger()
            val chars = CharArray(13)
            chars[11] = (0xffffd9f4 xor 0xffffd9b7).toInt().toChar()
            chars[4] = (chars[11].code xor 2).toChar()
            chars[2] = (chars[4].code xor 0x2f).toChar()
            chars[12] = (chars[11].code xor 5).toChar()
            chars[5] = (chars[11].code xor 0x2f).toChar()
            chars[7] = (chars[12].code xor 0).toChar()
            chars[6] = (chars[7].code xor 0x2a).toChar()
            chars[8] = (chars[7].code xor 0x29).toChar()
            chars[0] = (chars[2].code xor 0xa).toChar()
            chars[10] = (chars[0].code xor 0x30).toChar()
            chars[9] = (chars[5].code xor 0x1e).toChar()
            chars[3] = (chars[7].code xor 0x3f).toChar()
            chars[1] = (chars[8].code xor 0xa).toChar()
            logger.warn(Companion.tcfRequiredMessage(String(chars).intern()))
        }
        return getInactiveServices(filter)
    }

    /**
     * Converts the current stored services with toServiceConsent, in stored order. loadServices
     * and getReadyStatus both build their lists from here.
     */
    override fun getAllServices(): List<UsercentricsServiceConsent> =
        components.stateManager().value.state.services.map { it.toServiceConsent() }

    override fun sendRequest(variant: String?, layout: PlatformType?, callback: (Binding) -> Unit) {
        // This must be called on the main thread. It throws BaseException when no consent mode is
        // set, before any variant or tracking change is made.
        ThreadUtils.assertMainThread()
        val consentMode = components.consentFacade().value.consentMode
            ?: throw BaseException(String(errorMessageChars(596957923 - 585526624 - 65)).intern())
        // The variant is applied before anything else reads it, so the session report made by
        // updateSettings at the end already sees the new value.
        if (variant != null) {
            setABTestingVariant(variant)
        }
        // Uses getControllerId, so a blank field falls back to the state manager's id. Most other
        // calls in this class pass the raw field instead.
        val currentControllerId = getControllerId()
        val settingsRepository = components.languageRepository()
        val resources = components.ruleSetRepository()
        val ccpaService = components.ccpa().value
        val settingsService = components.stateManager().value
        val tcfService = consentRepository
        val acmService = components.additionalConsentRepository().value
        val dispatcher = components.dispatcher()
        val logger = components.logger()
        // SyncClient receives the consent mode and the current services directly, instead of a
        // reference to components.
        SyncClient(
            this, consentMode, currentControllerId, logger, settingsRepository, resources,
            ccpaService, settingsService, tcfService, acmService, dispatcher,
        ).refresh { content ->
            storeLanguage(layout, content.target.handler)
            callback(Binding(content, components.diagnostics()))
        }
        // The CMP_SHOWN event is reported right after refresh is started, without waiting for the
        // refresh callback to run.
        updateSettings(BridgeRequest.CMP_SHOWN)
    }

    override suspend fun loadSettings(isFirstInitialization: Boolean): Result<Unit> {
        // The update-needed flag is set from isFirstInitialization before initialization, so it is
        // set even when initialize fails.
        components.updateState.value.setUpdateNeeded(isFirstInitialization)
        val orchestrator = components.serviceLocator().value
        try {
            orchestrator.initialize(options)
        } catch (e: BaseException) {
            return Result.failure(e)
        }
        // Must come before fetchTemplate, which receives this field. When storage holds no id,
        // fetchTemplate gets whatever the field already holds.
        restoreControllerId()
        val result = try {
            orchestrator.fetchTemplate(controllerId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A throw from orchestrator.loadSettings, other than a cancellation, is returned to the
            // caller as a failure. For initialize(), only BaseException failures are returned as a
            // failure; other throwables from initialize() propagate.
            return Result.failure(e)
        }
        // On success this continues into TCF data loading, mediation setup and A/B variant
        // initialization.
        return handleResult(result)
    }

    /**
     * A GeolocationRuleset is built only when options.j() is non-blank. Its second argument is the
     * negation of the orchestrator's isReady, and in every other case the ruleset is null.
     */
    override fun getReadyStatus(): UsercentricsReadyStatus {
        val orchestrator = components.serviceLocator().value
        val ruleset = if (!options.j().isBlank()) {
            GeolocationRuleset(orchestrator.controllerId, !orchestrator.isReady)
        } else {
            null
        }
        return UsercentricsReadyStatus(
            shouldCollectConsent(), getAllServices(), ruleset,
            components.locationService.value.location,
        )
    }

    /**
     * Applies per-service decisions. With TCF enabled, an empty decisions list and
     * shouldUpdateAll() true, every stored service gets one shared decision instead. Duplicate
     * serviceIds keep the last decision, because associate overwrites earlier keys.
     */
    override fun filterServicesBy(decisions: List<UserDecision>, filter: ServiceFilter): List<UsercentricsServiceConsent> {
        var effectiveDecisions = decisions
        val storedServices = components.stateManager().value.state.services
        val updateAll = consentRepository.shouldUpdateAll()
        if (isTcfEnabled() && decisions.isEmpty() && updateAll) {
            effectiveDecisions = toUserDecisions(storedServices)
        }
        // For example, stored services [A essential, B, C] with decisions [B=false, A=false,
        // X=true] update A to true and B to false. C is left out, and X is ignored because no
        // stored service has that id.
        val decisionMap = effectiveDecisions.associate { decision -> decision.serviceId to decision.consent }
        // Only services that have a decision are passed to updateConsents. Services without one
        // keep the status they already have.
        val filteredServices = storedServices.filter { decisionMap.containsKey(it.id) }
        val updatedServices = filteredServices.map {
            // Essential services are forced to true, whatever the decision says.
            val consent = if (!it.isEssential) {
                decisionMap[it.id] ?: it.status.active
            } else {
                true
            }
            it.copy(status = SelectionState(it.status.entries, consent))
        }
        // When no decision matches a stored service, updateConsents is skipped, but loadServices
        // still runs and still pushes the payloads.
        if (updatedServices.isNotEmpty()) {
            components.settingsInitializer().updateConsents(controllerId, updatedServices, ConsentAction.UPDATE_SERVICES, filter)
        }
        return loadServices()
    }

    /**
     * Combines TCF choices with per-service decisions. With TCF enabled, the additional-consent
     * ids are saved first, and only when the state is ready. The TCF repository then records the
     * choices for the layer. The service decisions always go through filterServicesBy afterward.
     */
    override fun getServicesForCategory(
        tcfDecisions: ListGroup,
        layer: ConsentLayer,
        serviceDecisions: List<UserDecision>,
        filter: ServiceFilter,
    ): List<UsercentricsServiceConsent> {
        if (isTcfEnabled()) {
            if (components.stateManager().value.isReady()) {
                // filterIsInstance keeps only the AdTechProviderDecision entries in
                // tcfDecisions.fallback. updateSelectedIds then saves the ids of those with
                // consent.
                updateSelectedIds(tcfDecisions.fallback.filterIsInstance<AdTechProviderDecision>())
            }
            consentRepository.updateChoices(tcfDecisions, layer)
        } else {
            val logger = components.logger()
            val chars = CharArray(19)
            chars[10] = (0x4d9f xor 0x4df0).toChar()
            chars[12] = (chars[10].code xor 0x1c).toChar()
            chars[13] = (chars[12].code xor 0x35).toChar()
            chars[18] = (chars[10].code xor 0x29).toChar()
            chars[4] = (chars[10].code xor 0x2b).toChar()
            chars[2] = (chars[10].code xor 0x19).toChar()
            chars[7] = (chars[10].code xor 6).toChar()
            chars[1] = (chars[13].code xor 0x27).toChar()
            chars[16] = (chars[10].code xor 0x3b).toChar()
            chars[0] = (chars[12].code xor 0).toChar()
            chars[14] = (chars[12].code xor 0x1c).toChar()
            chars[3] = (chars[7].code xor 0xc).toChar()
            chars[8] = (chars[2].code xor 5).toChar()
            chars[6] = (chars[13].code xor 0x25).toChar()
            chars[11] = (chars[2].code xor 0x18).toChar()
            chars[9] = (chars[12].code xor 0x1a).toChar()
            chars[17] = (chars[3].code xor 0x26).toChar()
            chars[15] = (chars[3].code xor 0x17).toChar()
            chars[5] = (chars[2].code xor 0x13).toChar()
            logger.warn(Companion.tcfRequiredMessage(String(chars).intern()))
        }
        return filterServicesBy(serviceDecisions, filter)
    }

    /**
     * Without CCPA, this logs a warning and falls back to deny-all when isOptedOut is true, or
     * accept-all when it is false. With CCPA, it first records the opt-out through the CCPA
     * service, then applies the matching statuses directly.
     */
    override fun getConsentedServices(isOptedOut: Boolean, filter: ServiceFilter): List<UsercentricsServiceConsent> {
        if (!isCcpaEnabled()) {
            val logger = components.logger()
            logger.warn(String(warningChars((30 - 563586168) xor 0x93b9f781.toInt())).intern())
            return if (isOptedOut) getInactiveServices(filter) else getActiveServices(filter)
        }
        components.ccpa().value.saveConsent(isOptedOut, null)
        val action = if (isOptedOut) ConsentAction.DENY_ALL_SERVICES else ConsentAction.ACCEPT_ALL_SERVICES
        // Opted out means essential services stay true and the others become false; not opted out
        // means every service is true. These are the same outcomes as getInactiveServices and
        // getActiveServices.
        val updated = components.stateManager().value.state.services.map {
            val essential = it.isEssential
            var consent = true
            if (!essential && isOptedOut) {
                consent = false
            }
            it.copy(status = SelectionState(it.status.entries, consent))
        }
        components.settingsInitializer().updateConsents(controllerId, updated, action, filter)
        return loadServices()
    }

    /**
     * The settings id comes from the service locator, not from the controllerId field. The event
     * is sent together with the currently stored A/B variant, which may be null.
     */
    override fun updateSettings(event: BridgeRequest) {
        val settingsId = components.serviceLocator().value.controllerId
        components.sessionReporter().value.onEvent(event, settingsId, getABTestingVariant())
    }

    /**
     * A failed result is returned unchanged, while a null result counts as success and continues.
     * The TCF fetch, mediation setup, mediation push and A/B variant initialization then run in
     * that order.
     */
    private fun handleResult(result: Result<Unit>?): Result<Unit> {
        if (result?.exceptionOrNull() != null) {
            return result
        }
        if (isTcfEnabled()) {
            consentRepository.getTCFData()
        }
        setupMediation()
        applyMediation()
        initAbTestingVariant()
        return Result.success(Unit)
    }

    /**
     * Builds the state from settingsInitializer and merges the current services with the stored
     * ones through mergeByKey. It writes the merged state and saves it to storage. The state is
     * written before the TCF check, so the non-TCF path updates it too.
     */
    private suspend fun processSettings(id: String): Result<Unit> {
        val storedData = components.settingsInitializer().buildState()
        val settingsData = storedData.config
        val storedServices = storedData.first
        components.stateManager().value.state = (
            settingsData.copy(
                services = mergeByKey(components.stateManager().value.state.services, storedServices)
            )
        )
        components.storage().value.settingsToSave(settingsData, storedServices)
        if (!isTcfEnabled()) {
            return Result.success(Unit)
        }
        // Only with TCF enabled does the TCF repository initialize for this id. A failure from it
        // is returned as this method's failure.
        val result = consentRepository.initialize(id)
        val error = result.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        return Result.success(Unit)
    }

    /**
     * Every service receives the same consent value, which is the negation of isConsentDenied().
     * For example, when consent is not denied, three services become three decisions of true.
     */
    private fun toUserDecisions(services: List<ServiceConfig>): List<UserDecision> {
        val consent = !consentRepository.isConsentDenied()
        return services.map { UserDecision(it.id, consent) }
    }

    /**
     * Takes a snapshot of the services, then publishes it. Without TCF, it saves consents to
     * mediation and sends the payload with empty TCF and additional-consent strings. With TCF,
     * both steps wait for the asynchronous TCF data, and the snapshot is returned before they run.
     */
    private fun loadServices(): List<UsercentricsServiceConsent> {
        val allServices = getAllServices()
        if (!isTcfEnabled()) {
            saveConsents(allServices, null)
            sendUpdatedPayload(allServices)
            return allServices
        }
        getTCFData { data ->
            saveConsents(allServices, createTcfPayload(data))
            // The TCF payload carries data.g() and the additional-consent state's title in place
            // of the default empty strings.
            sendUpdatedPayload(allServices, data.g(), getAdditionalConsentModeData().title)
        }
        return allServices
    }

    /**
     * A blank stored id leaves the field unchanged, so an id already in memory survives.
     */
    private fun restoreControllerId() {
        val stored = components.storage().value.controllerId
        if (!stored.isBlank()) {
            controllerId = stored
        }
    }

    /**
     * Logs a debug line built at runtime. It then blanks the controller id, clears storage and
     * state, resets TCF data, flips the consent facade flag and clears the session store. The
     * isTcfEnabled and isReady checks run after stateManager().value.clear(), so they read the
     * cleared state.
     */
    private fun resetConsents() {
        val logger = components.logger()
        val chars = CharArray(21)
        chars[18] = (0xffff818b xor 0xffff81e2).toInt().toChar()
        chars[15] = (chars[18].code xor 0xc).toChar()
        chars[6] = (chars[15].code xor 0xb).toChar()
        chars[14] = (chars[18].code xor 0x3a).toChar()
        chars[0] = (chars[18].code xor 0x2a).toChar()
        chars[8] = (chars[6].code xor 0x4e).toChar()
        chars[7] = (chars[18].code xor 0xe).toChar()
        chars[4] = (chars[6].code xor 0x1c).toChar()
        chars[1] = (chars[6].code xor 2).toChar()
        chars[20] = (chars[8].code xor 0x4e).toChar()
        chars[16] = (chars[20].code xor 0x1d).toChar()
        chars[5] = (chars[1].code xor 5).toChar()
        chars[12] = (chars[16].code xor 1).toChar()
        chars[3] = (chars[8].code xor 0x41).toChar()
        chars[2] = (chars[1].code xor 9).toChar()
        chars[19] = (chars[15].code xor 0xa).toChar()
        chars[10] = (chars[3].code xor 0x12).toChar()
        chars[9] = (chars[16].code xor 0x26).toChar()
        chars[17] = (chars[16].code xor 0).toChar()
        chars[11] = (chars[14].code xor 0x36).toChar()
        chars[13] = (chars[11].code xor 0x45).toChar()
        logger.debug(String(chars).intern())
        // The same empty value is written to the field and passed to setFlag, so both hold the
        // same cleared id.
        val clearedId = ""
        controllerId = clearedId
        components.storage().value.clear()
        components.stateManager().value.clear()
        if (isTcfEnabled()) {
            components.tcf().value.resetTCFData()
            if (components.stateManager().value.isReady()) {
                components.additionalConsentRepository().value.reset()
            }
        }
        components.consentFacade().value.setFlag(true, clearedId)
        // The session store is cleared only when options.p() returns false.
        if (!options.p()) {
            components.sessionStore.clear()
        }
        // Publishes the cleared services to mediation and to the consent payload. It runs last,
        // after every store has been cleared.
        loadServices()
    }

    /**
     * Runs only when options.d() is true. It reads settingsServices, which throws if the language
     * repository has no result.
     */
    private fun setupMediation() {
        if (options.d()) {
            components.platformBridge().value.reportResults(settingsServices)
        }
    }

    /**
     * Combines the location's e() value with the TCF data's c() and i() values into the TCF part
     * of the mediation payload.
     */
    private fun createTcfPayload(data: TCFData): TcfConsent =
        TcfConsent(components.locationService.value.location.e(), data.c(), data.i())

    /**
     * Gated on the same options.d() check that saveConsents repeats internally. It sends the
     * current services to mediation, with TCF data when TCF is enabled, and does not send an
     * UpdatedConsentPayload.
     */
    private fun applyMediation() {
        if (!options.d()) {
            return
        }
        val allServices = getAllServices()
        if (isTcfEnabled()) {
            getTCFData { data ->
                saveConsents(allServices, createTcfPayload(data))
            }
        } else {
            saveConsents(allServices, null)
        }
    }

    private fun updateSelectedIds(decisions: List<AdTechProviderDecision>) {
        // Keeps only the ids of consented decisions. For example, [(1,true),(2,false),(3,true)]
        // saves [1,3], and an empty list saves an empty list.
        val ids = decisions.mapNotNull { decision -> if (!decision.consent) null else decision.id }
        components.additionalConsentRepository().value.save(ids)
    }

    /**
     * A stored, non-blank variant is logged and kept, and the method returns. Otherwise a variant
     * may be picked at random, but only when the variants settings exist, their c() returns true
     * and their b() equals the runtime-built two-character value.
     */
    private fun initAbTestingVariant() {
        val stored = getABTestingVariant()
        if (stored != null && !stored.isBlank()) {
            val logger = components.logger()
            val chars = CharArray(41)
            chars[15] = (0x2ea6 xor 0x2ec7).toChar()
            chars[16] = (chars[15].code xor 0xf).toChar()
            chars[17] = (chars[16].code xor 0x1a).toChar()
            chars[21] = (chars[17].code xor 7).toChar()
            chars[24] = (chars[15].code xor 0xd).toChar()
            chars[36] = (chars[21].code xor 7).toChar()
            chars[37] = (chars[16].code xor 0xb).toChar()
            chars[18] = (chars[16].code xor 0x4e).toChar()
            chars[22] = (chars[17].code xor 0x54).toChar()
            chars[8] = (chars[17].code xor 0x1a).toChar()
            chars[25] = (chars[15].code xor 0x13).toChar()
            chars[38] = (chars[22].code xor 0x44).toChar()
            chars[30] = (chars[8].code xor 0x4e).toChar()
            chars[29] = (chars[8].code xor 0x17).toChar()
            chars[40] = (chars[30].code xor 7).toChar()
            chars[3] = (chars[17].code xor 0x20).toChar()
            chars[28] = (chars[17].code xor 0x10).toChar()
            chars[39] = (chars[3].code xor 0x74).toChar()
            chars[9] = (chars[40].code xor 0x40).toChar()
            chars[20] = (chars[40].code xor 0x46).toChar()
            chars[14] = (chars[22].code xor 0x49).toChar()
            chars[10] = (chars[30].code xor 0).toChar()
            chars[23] = (chars[39].code xor 0x41).toChar()
            chars[6] = (chars[14].code xor 0x1d).toChar()
            chars[34] = (chars[28].code xor 1).toChar()
            chars[7] = (chars[6].code xor 0x1d).toChar()
            chars[33] = (chars[15].code xor 0xd).toChar()
            chars[4] = (chars[25].code xor 0x17).toChar()
            chars[5] = (chars[33].code xor 0x1f).toChar()
            chars[31] = (chars[22].code xor 0x53).toChar()
            chars[27] = (chars[3].code xor 0x35).toChar()
            chars[1] = (chars[8].code xor 0x2c).toChar()
            chars[12] = (chars[17].code xor 0x15).toChar()
            chars[11] = (chars[37].code xor 0x33).toChar()
            chars[26] = (chars[18].code xor 0x45).toChar()
            chars[13] = (chars[1].code xor 0x30).toChar()
            chars[35] = (chars[5].code xor 0x10).toChar()
            chars[19] = (chars[18].code xor 0x57).toChar()
            chars[2] = (chars[23].code xor 0x41).toChar()
            chars[0] = (chars[6].code xor 0x35).toChar()
            chars[32] = (chars[35].code xor 6).toChar()
            val prefix = String(chars).intern()
            // The two-character suffix that follows the stored variant in the log line is built
            // here.
            val tailChars = CharArray(2)
            tailChars[0] = (0x6ee9 xor 0x6ece).toChar()
            tailChars[1] = (tailChars[0].code xor 9).toChar()
            logger.debug(prefix + stored + String(tailChars).intern())
            return
        }
        val variants: VariantsSettings? = components.languageRepository().result?.settings?.E()
        val enabled = variants != null && variants.c()
        val activation = variants?.b()
        // The comparison value is assembled at runtime, with the second character derived from the
        // first. A null activation never matches it.
        val typeChars = CharArray(2)
        typeChars[0] = (0x51de xor 0x518b).toChar()
        typeChars[1] = (typeChars[0].code xor 0x16).toChar()
        val matches = activation == String(typeChars).intern()
        if (enabled && matches) {
            val logger = components.logger()
            val chars = CharArray(79)
            chars[68] = (0x438c xor 0x43ac).toChar()
            chars[64] = (chars[68].code xor 0x49).toChar()
            chars[12] = (chars[64].code xor 0x28).toChar()
            chars[67] = (chars[68].code xor 0x54).toChar()
            chars[43] = (chars[64].code xor 0).toChar()
            chars[53] = (chars[67].code xor 6).toChar()
            chars[45] = (chars[67].code xor 0x1a).toChar()
            chars[73] = (chars[67].code xor 0x17).toChar()
            chars[8] = (chars[68].code xor 0x4e).toChar()
            chars[71] = (chars[73].code xor 0xf).toChar()
            chars[35] = (chars[71].code xor 5).toChar()
            chars[29] = (chars[71].code xor 0x1e).toChar()
            chars[69] = (chars[68].code xor 0x53).toChar()
            chars[61] = (chars[68].code xor 0x56).toChar()
            chars[14] = (chars[29].code xor 6).toChar()
            chars[39] = (chars[12].code xor 0x61).toChar()
            chars[60] = (chars[29].code xor 0x52).toChar()
            chars[15] = (chars[71].code xor 5).toChar()
            chars[44] = (chars[35].code xor 6).toChar()
            chars[36] = (chars[73].code xor 0).toChar()
            chars[55] = (chars[14].code xor 0x10).toChar()
            chars[26] = (chars[55].code xor 0x31).toChar()
            chars[65] = (chars[73].code xor 2).toChar()
            chars[48] = (chars[45].code xor 0x1c).toChar()
            chars[32] = (chars[12].code xor 0x2f).toChar()
            chars[58] = (chars[39].code xor 0x48).toChar()
            chars[25] = (chars[65].code xor 0x41).toChar()
            chars[22] = (chars[29].code xor 0x1b).toChar()
            chars[18] = (chars[12].code xor 0x35).toChar()
            chars[70] = (chars[65].code xor 4).toChar()
            chars[23] = (chars[73].code xor 0x17).toChar()
            chars[37] = (chars[58].code xor 0x1b).toChar()
            chars[24] = (chars[43].code xor 1).toChar()
            chars[21] = (chars[61].code xor 1).toChar()
            chars[46] = (chars[23].code xor 0x54).toChar()
            chars[34] = (chars[53].code xor 0).toChar()
            chars[0] = (chars[61].code xor 0x37).toChar()
            chars[19] = (chars[22].code xor 0xc).toChar()
            chars[76] = (chars[8].code xor 1).toChar()
            chars[66] = (chars[43].code xor 7).toChar()
            chars[3] = (chars[55].code xor 0x30).toChar()
            chars[13] = (chars[25].code xor 0x43).toChar()
            chars[11] = (chars[60].code xor 7).toChar()
            chars[59] = (chars[58].code xor 0xd).toChar()
            chars[7] = (chars[59].code xor 0xc).toChar()
            chars[41] = (chars[73].code xor 0x13).toChar()
            chars[4] = (chars[46].code xor 0x45).toChar()
            chars[77] = (chars[34].code xor 0x1c).toChar()
            chars[74] = (chars[19].code xor 0x11).toChar()
            chars[1] = (chars[43].code xor 0x2b).toChar()
            chars[50] = (chars[53].code xor 0x15).toChar()
            chars[52] = (chars[7].code xor 0xc).toChar()
            chars[17] = (chars[23].code xor 0x15).toChar()
            chars[51] = (chars[73].code xor 4).toChar()
            chars[56] = (chars[7].code xor 0x49).toChar()
            chars[40] = (chars[76].code xor 0).toChar()
            chars[42] = (chars[12].code xor 0x35).toChar()
            chars[38] = (chars[76].code xor 0x48).toChar()
            chars[54] = (chars[64].code xor 0xc).toChar()
            chars[31] = (chars[0].code xor 0x24).toChar()
            chars[6] = (chars[77].code xor 0x1a).toChar()
            chars[9] = (chars[51].code xor 0).toChar()
            chars[30] = (chars[66].code xor 0xd).toChar()
            chars[49] = (chars[24].code xor 1).toChar()
            chars[47] = (chars[37].code xor 7).toChar()
            chars[75] = (chars[58].code xor 1).toChar()
            chars[33] = (chars[51].code xor 0x13).toChar()
            chars[62] = (chars[25].code xor 0x41).toChar()
            chars[2] = (chars[56].code xor 0).toChar()
            chars[57] = (chars[3].code xor 0x20).toChar()
            chars[16] = (chars[13].code xor 0x15).toChar()
            chars[27] = (chars[68].code xor 0x53).toChar()
            chars[28] = (chars[69].code xor 0x16).toChar()
            chars[10] = (chars[0].code xor 0x61).toChar()
            chars[20] = (chars[59].code xor 0x45).toChar()
            chars[72] = (chars[25].code xor 0x45).toChar()
            chars[63] = (chars[41].code xor 2).toChar()
            chars[78] = (chars[36].code xor 0x4d).toChar()
            chars[5] = (chars[18].code xor 7).toChar()
            logger.debug(String(chars).intern())
            // shuffled() returns a new randomly ordered list, so firstOrNull picks a uniformly
            // random variant. For an empty list it yields "", which setABTestingVariant ignores
            // because it is blank, so nothing is stored.
            val variantList = variants?.a(DbProvider.getDb()) ?: emptyList()
            val chosen = variantList.shuffled().firstOrNull() ?: ""
            setABTestingVariant(chosen)
        }
    }

    /**
     * Despite its name, this stores a layout, not a language. The explicit layout wins; otherwise
     * the session's first-layer theme style is used.
     */
    private fun storeLanguage(layout: PlatformType?, sessionContext: SessionContext) {
        val effectiveLayout = layout ?: sessionContext.firstLayer.themeStyle
        components.layoutHolder.setLayout(effectiveLayout)
    }

    /**
     * Returns immediately unless options.d() is true. The mediation payload is built
     * asynchronously, and on success a SendMediationResult action is posted through the
     * dispatcher.
     */
    private fun saveConsents(consents: List<UsercentricsServiceConsent>, tcfConsent: TcfConsent?) {
        if (!options.d()) {
            return
        }
        components.dispatcher().launchCollect {
            // The flag is tri-state: null when CCPA is disabled, otherwise getCCPAData().a(),
            // defaulting to false when that returns null.
            val ccpaOptedOut = if (isCcpaEnabled()) {
                getCCPAData().a() ?: false
            } else {
                null
            }
            // Each consent is keyed by its c() value and mapped to its b() value. Duplicate keys
            // keep the last entry.
            val consentMap = consents.associate<UsercentricsServiceConsent, Any?, Any?> { it.c() to it.b() }
            components.platformBridge().value.toPayload(Settings2(consentMap, tcfConsent, ccpaOptedOut))
        }.onSuccess { payload: MediationResultPayload ->
            components.dispatcher().launchAction(SendMediationResult(payload))
        }
    }

    /**
     * The default empty strings serve the non-TCF path in loadServices. The TCF path passes the TC
     * string and the additional-consent title.
     */
    private fun sendUpdatedPayload(
        consents: List<UsercentricsServiceConsent>,
        tcString: String = "",
        acString: String = "",
    ) {
        // getControllerId applies its blank fallback here, and cacheDirectory is evaluated at this
        // moment. The payload therefore carries the CCPA-dependent value current when it is built.
        val payload = UpdatedConsentPayload(consents, getControllerId(), tcString, cacheDirectory, acString)
        components.dispatcher().launchAction(UpdateConsentAction(payload))
    }

    // Builds the logged text at runtime from the given key.
    private fun warningChars(key: Int): CharArray {
        // The first slot comes from the key XORed with a constant, and every other slot chains
        // from an earlier one. A different key changes every character in the result.
        val chars = CharArray(23)
        chars[20] = (0xffffac55.toInt() xor key).toChar()
        chars[3] = (chars[20].code xor 0x33).toChar()
        chars[8] = (chars[20].code xor 0x52).toChar()
        chars[15] = (chars[3].code xor 0x2f).toChar()
        chars[1] = (chars[3].code xor 2).toChar()
        chars[2] = (chars[1].code xor 0x13).toChar()
        chars[22] = (chars[20].code xor 0x16).toChar()
        chars[16] = (chars[1].code xor 0x25).toChar()
        chars[4] = (chars[16].code xor 0x46).toChar()
        chars[7] = (chars[2].code xor 0x23).toChar()
        chars[6] = (chars[2].code xor 0x31).toChar()
        chars[11] = (chars[1].code xor 0x37).toChar()
        chars[10] = (chars[4].code xor 0x4f).toChar()
        chars[12] = (chars[10].code xor 0x4f).toChar()
        chars[17] = (chars[7].code xor 0x1a).toChar()
        chars[18] = (chars[17].code xor 0xe).toChar()
        chars[13] = (chars[11].code xor 0x17).toChar()
        chars[21] = (chars[11].code xor 0x11).toChar()
        chars[5] = (chars[2].code xor 0x27).toChar()
        chars[14] = (chars[21].code xor 0xa).toChar()
        chars[9] = (chars[17].code xor 7).toChar()
        chars[19] = (chars[10].code xor 0x1a).toChar()
        chars[0] = (chars[18].code xor 0x24).toChar()
        return chars
    }

    /**
     * These helpers give other code holding a manager access to its private components, to its raw
     * controllerId (without getControllerId's fallback) and to processSettings.
     */
    companion object {
        fun getServicesOf(manager: ConsentManager): SdkComponents = manager.components

        fun getControllerIdOf(manager: ConsentManager): String = manager.controllerId

        suspend fun processSettingsFor(manager: ConsentManager, settingsId: String): Result<Unit> =
            manager.processSettings(settingsId)

        /**
         * Returns a fixed runtime-built text followed by the given action text. The warning
         * branches of the three TCF-guarded methods build their messages with it.
         */
        fun tcfRequiredMessage(action: String): String {
            val chars = CharArray(63)
            chars[49] = (0xfffff2f6 xor 0xfffff29f).toInt().toChar()
            chars[29] = (chars[49].code xor 7).toChar()
            chars[54] = (chars[29].code xor 0xb).toChar()
            chars[44] = (chars[29].code xor 0xa).toChar()
            chars[26] = (chars[49].code xor 0x1d).toChar()
            chars[12] = (chars[26].code xor 0x15).toChar()
            chars[18] = (chars[54].code xor 0).toChar()
            chars[52] = (chars[54].code xor 0xa).toChar()
            chars[47] = (chars[26].code xor 0).toChar()
            chars[40] = (chars[47].code xor 0x54).toChar()
            chars[24] = (chars[54].code xor 0x16).toChar()
            chars[5] = (chars[54].code xor 8).toChar()
            chars[43] = (chars[18].code xor 0x45).toChar()
            chars[8] = (chars[5].code xor 0x19).toChar()
            chars[9] = (chars[52].code xor 0x45).toChar()
            chars[34] = (chars[5].code xor 3).toChar()
            chars[38] = (chars[49].code xor 0xc).toChar()
            chars[32] = (chars[40].code xor 0).toChar()
            chars[28] = (chars[5].code xor 4).toChar()
            chars[41] = (chars[9].code xor 0x5e).toChar()
            chars[36] = (chars[9].code xor 0x48).toChar()
            chars[42] = (chars[47].code xor 0x1b).toChar()
            chars[56] = (chars[49].code xor 8).toChar()
            chars[14] = (chars[49].code xor 0xc).toChar()
            chars[57] = (chars[49].code xor 0x1d).toChar()
            chars[50] = (chars[26].code xor 7).toChar()
            chars[62] = (chars[18].code xor 0x45).toChar()
            chars[17] = (chars[26].code xor 0x1c).toChar()
            chars[35] = (chars[24].code xor 0x12).toChar()
            chars[11] = (chars[42].code xor 7).toChar()
            chars[55] = (chars[18].code xor 0x17).toChar()
            chars[23] = (chars[29].code xor 0x4e).toChar()
            chars[21] = (chars[38].code xor 0x26).toChar()
            chars[4] = (chars[5].code xor 0x47).toChar()
            chars[45] = (chars[8].code xor 0x1b).toChar()
            chars[2] = (chars[8].code xor 1).toChar()
            chars[60] = (chars[38].code xor 0xb).toChar()
            chars[33] = (chars[47].code xor 0x11).toChar()
            chars[59] = (chars[35].code xor 0xe).toChar()
            chars[13] = (chars[47].code xor 2).toChar()
            chars[3] = (chars[56].code xor 0x41).toChar()
            chars[16] = (chars[13].code xor 2).toChar()
            chars[30] = (chars[47].code xor 0x13).toChar()
            chars[0] = (chars[35].code xor 0x38).toChar()
            chars[27] = (chars[13].code xor 2).toChar()
            chars[48] = (chars[60].code xor 6).toChar()
            chars[1] = (chars[36].code xor 0xd).toChar()
            chars[53] = (chars[57].code xor 4).toChar()
            chars[6] = (chars[38].code xor 0x10).toChar()
            chars[15] = (chars[11].code xor 0x48).toChar()
            chars[51] = (chars[24].code xor 0x53).toChar()
            chars[20] = (chars[56].code xor 0x35).toChar()
            chars[22] = (chars[18].code xor 0x23).toChar()
            chars[7] = (chars[21].code xor 0x30).toChar()
            chars[37] = (chars[29].code xor 2).toChar()
            chars[61] = (chars[62].code xor 0x1a).toChar()
            chars[19] = (chars[35].code xor 0x41).toChar()
            chars[58] = (chars[4].code xor 0x43).toChar()
            chars[39] = (chars[8].code xor 0x10).toChar()
            chars[25] = (chars[36].code xor 7).toChar()
            chars[46] = (chars[16].code xor 0x54).toChar()
            chars[31] = (chars[20].code xor 0x27).toChar()
            chars[10] = (chars[18].code xor 0x45).toChar()
            return String(chars).intern() + action
        }

        // Builds the exception text at runtime from the given key.
        private fun errorMessageChars(key: Int): CharArray {
            // Slot 109 is seeded from the key, and the other 115 slots are chained from slots
            // already filled, so the assignment order must stay as it is.
            val chars = CharArray(116)
            chars[109] = (0x6d2c xor key).toChar()
            chars[86] = (chars[109].code xor 1).toChar()
            chars[115] = (chars[86].code xor 0x41).toChar()
            chars[6] = (chars[115].code xor 0x40).toChar()
            chars[40] = (chars[109].code xor 0x1d).toChar()
            chars[32] = (chars[109].code xor 0).toChar()
            chars[92] = (chars[86].code xor 0xa).toChar()
            chars[58] = (chars[32].code xor 0x1c).toChar()
            chars[14] = (chars[92].code xor 0x16).toChar()
            chars[46] = (chars[86].code xor 0xa).toChar()
            chars[51] = (chars[6].code xor 8).toChar()
            chars[88] = (chars[14].code xor 0x16).toChar()
            chars[26] = (chars[6].code xor 7).toChar()
            chars[12] = (chars[88].code xor 0x45).toChar()
            chars[66] = (chars[109].code xor 9).toChar()
            chars[87] = (chars[32].code xor 0x1c).toChar()
            chars[16] = (chars[87].code xor 1).toChar()
            chars[91] = (chars[58].code xor 0x1a).toChar()
            chars[67] = (chars[14].code xor 0x53).toChar()
            chars[99] = (chars[66].code xor 6).toChar()
            chars[50] = (chars[91].code xor 1).toChar()
            chars[94] = (chars[14].code xor 0x13).toChar()
            chars[2] = (chars[66].code xor 2).toChar()
            chars[73] = (chars[67].code xor 0x4f).toChar()
            chars[57] = (chars[16].code xor 0x12).toChar()
            chars[101] = (chars[16].code xor 0xa).toChar()
            chars[42] = (chars[87].code xor 0x5e).toChar()
            chars[112] = (chars[87].code xor 0x19).toChar()
            chars[11] = (chars[58].code xor 1).toChar()
            chars[110] = (chars[11].code xor 5).toChar()
            chars[4] = (chars[6].code xor 0xd).toChar()
            chars[63] = (chars[12].code xor 0x59).toChar()
            chars[17] = (chars[11].code xor 7).toChar()
            chars[5] = (chars[14].code xor 0x16).toChar()
            chars[25] = (chars[4].code xor 0x17).toChar()
            chars[65] = (chars[42].code xor 0x42).toChar()
            chars[55] = (chars[112].code xor 0x1e).toChar()
            chars[48] = (chars[25].code xor 0x1f).toChar()
            chars[49] = (chars[115].code xor 0xe).toChar()
            chars[18] = (chars[115].code xor 0x47).toChar()
            chars[103] = (chars[110].code xor 0x56).toChar()
            chars[62] = (chars[6].code xor 0x1c).toChar()
            chars[76] = (chars[46].code xor 0x11).toChar()
            chars[38] = (chars[46].code xor 0).toChar()
            chars[30] = (chars[92].code xor 0x1f).toChar()
            chars[69] = (chars[2].code xor 0xa).toChar()
            chars[39] = (chars[16].code xor 0x12).toChar()
            chars[80] = (chars[87].code xor 0x27).toChar()
            chars[31] = (chars[63].code xor 0x10).toChar()
            chars[27] = (chars[46].code xor 4).toChar()
            chars[29] = (chars[51].code xor 0xf).toChar()
            chars[41] = (chars[67].code xor 0x45).toChar()
            chars[97] = (chars[27].code xor 0x33).toChar()
            chars[105] = (chars[55].code xor 0x14).toChar()
            chars[60] = (chars[5].code xor 0x45).toChar()
            chars[98] = (chars[109].code xor 0xb).toChar()
            chars[77] = (chars[14].code xor 0x1b).toChar()
            chars[74] = (chars[66].code xor 0x10).toChar()
            chars[44] = (chars[98].code xor 6).toChar()
            chars[19] = (chars[50].code xor 5).toChar()
            chars[61] = (chars[19].code xor 0x18).toChar()
            chars[45] = (chars[74].code xor 0x1f).toChar()
            chars[24] = (chars[19].code xor 5).toChar()
            chars[7] = (chars[94].code xor 0x14).toChar()
            chars[21] = (chars[25].code xor 0x54).toChar()
            chars[56] = (chars[61].code xor 0x54).toChar()
            chars[100] = (chars[18].code xor 0xd).toChar()
            chars[106] = (chars[60].code xor 0x53).toChar()
            chars[89] = (chars[56].code xor 0).toChar()
            chars[68] = (chars[89].code xor 0x54).toChar()
            chars[35] = (chars[31].code xor 0x49).toChar()
            chars[113] = (chars[48].code xor 0xe).toChar()
            chars[33] = (chars[94].code xor 7).toChar()
            chars[84] = (chars[101].code xor 0x1c).toChar()
            chars[107] = (chars[6].code xor 0x4e).toChar()
            chars[108] = (chars[68].code xor 0x1d).toChar()
            chars[59] = (chars[48].code xor 0xe).toChar()
            chars[36] = (chars[110].code xor 0x26).toChar()
            chars[13] = (chars[107].code xor 0x49).toChar()
            chars[3] = (chars[74].code xor 5).toChar()
            chars[28] = (chars[92].code xor 9).toChar()
            chars[54] = (chars[35].code xor 0x4f).toChar()
            chars[20] = (chars[98].code xor 9).toChar()
            chars[15] = (chars[27].code xor 0x41).toChar()
            chars[95] = (chars[6].code xor 7).toChar()
            chars[53] = (chars[97].code xor 0x2b).toChar()
            chars[93] = (chars[54].code xor 0x4f).toChar()
            chars[82] = (chars[108].code xor 0x49).toChar()
            chars[64] = (chars[82].code xor 0x49).toChar()
            chars[85] = (chars[60].code xor 0x46).toChar()
            chars[79] = (chars[92].code xor 0x45).toChar()
            chars[75] = (chars[69].code xor 0x4f).toChar()
            chars[111] = (chars[68].code xor 0x1b).toChar()
            chars[72] = (chars[68].code xor 0x1c).toChar()
            chars[96] = (chars[33].code xor 0x14).toChar()
            chars[78] = (chars[64].code xor 0xc).toChar()
            chars[10] = (chars[44].code xor 0).toChar()
            chars[22] = (chars[77].code xor 1).toChar()
            chars[52] = (chars[7].code xor 0x54).toChar()
            chars[9] = (chars[48].code xor 2).toChar()
            chars[71] = (chars[48].code xor 0x18).toChar()
            chars[83] = (chars[11].code xor 0x11).toChar()
            chars[90] = (chars[97].code xor 0x26).toChar()
            chars[34] = (chars[46].code xor 0x4b).toChar()
            chars[114] = (chars[110].code xor 0x12).toChar()
            chars[70] = (chars[67].code xor 0).toChar()
            chars[0] = (chars[52].code xor 0x75).toChar()
            chars[102] = (chars[18].code xor 9).toChar()
            chars[37] = (chars[62].code xor 0x1e).toChar()
            chars[8] = (chars[44].code xor 0x11).toChar()
            chars[81] = (chars[35].code xor 0x69).toChar()
            chars[1] = (chars[19].code xor 0x1f).toChar()
            chars[104] = (chars[53].code xor 0xe).toChar()
            chars[47] = (chars[60].code xor 0x43).toChar()
            chars[23] = (chars[80].code xor 0x3b).toChar()
            chars[43] = (chars[21].code xor 0).toChar()
            return chars
        }
    }
}
