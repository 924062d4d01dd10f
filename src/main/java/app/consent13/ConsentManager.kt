/*
 * Chooses one of three consent modes from the stored settings and the device location, keeps it in
 * consentMode, and then either answers which layer to show or writes implicit consents for the
 * services. execute is the entry point. refreshRegulation recomputes the mode through
 * determineRegulation and resolveRegulation, and setFlag then grants all services or applies their
 * defaults, depending on shouldShowBanner. The settings getter and shouldShowBanner both return
 * early while consentRepository reports ready, and otherwise hand off per mode to scheduler,
 * tcfFilter or gate. Consent writes go through consentService.updateConsents, followed by
 * syncStore.acceptAll or denyAll when the store is both enabled and ready.
 */
package app.consent13

import consent.adtech2.SyncStore
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import app.data.ListBundle
import app.date.CalendarDate
import app.layer.CacheConfig
import app.layer.CcpaConsent
import app.layer.Filter2
import app.layer.FlagPair
import app.layer.Gate
import app.layer.Scheduler
import app.layer.SessionState
import app.text3.TextUtils2
import location.LocationService
import app.log2.Logger
import config.ConsentMode
import app.common.Layer
import app.model.ConsentAction
import app.model.ConsentSettings2
import app.model.SelectionState
import app.model.ServiceConfig
import app.model.ServiceFilter
import app.prefs.Clock
import region.ConsentField
import app.consent11.ConsentRepository
import app.consent12.ConsentController as ConsentService
import app.consent.state.Store
import app.consent14.TcfDataStore

/**
 * Picks a consent mode (CCPA, TCF or DEFAULT) from the stored settings and location, keeps it in
 * consentMode, and applies implicit consents for that mode; most members need consentMode to be
 * set first.
 */
class ConsentManager(
    private val consentService: ConsentService,
    private val userDataStore: Clock,
    private val store: Store,
    private val locationService: LocationService,
    private val tcfDataStore: TcfDataStore,
    private val scheduler: Scheduler,
    private val tcfFilter: Filter2,
    private val gate: Gate,
    private val consentRepository: ConsentRepository,
    private val syncStore: SyncStore,
    private val logger: Logger
) : ConsentController {

    /**
     * Holds the fallback region and the builder for the text thrown when settings is read with no
     * mode set.
     */
    companion object {
        /**
         * Used by resolveRegulation when ccpaSettings is null or its k() returns null, so such
         * settings resolve exactly like US_CA_ONLY and depend on location.d().
         */
        private val defaultRegion = ConsentField.US_CA_ONLY

        /**
         * Fills a 16-char array by chained XORs. Slot 15 comes from z, and each later assignment
         * XORs a slot set on an earlier line with a constant, so moving a line above its source
         * changes the result. All sixteen indices 0 to 15 are assigned.
         */
        private fun buildErrorMessage(z: Int): CharArray {
            val zArr = CharArray(16)
            // Seed step: the XOR yields an Int, and toChar keeps only its low 16 bits, so bits of
            // z above that range have no effect.
            zArr[15] = (z xor 0x5bbc).toChar()
            zArr[4] = (zArr[15].code xor 0x0004).toChar()
            zArr[6] = (zArr[4].code xor 0x0008).toChar()
            zArr[10] = (zArr[4].code xor 0x41).toChar()
            zArr[2] = (zArr[15].code xor 0x45).toChar()
            zArr[7] = (zArr[15].code xor 0x0004).toChar()
            zArr[8] = (zArr[15].code xor 0x000b).toChar()
            zArr[12] = (zArr[8].code xor 0x000f).toChar()
            zArr[11] = (zArr[8].code xor 0x18).toChar()
            zArr[0] = (zArr[6].code xor 0x27).toChar()
            zArr[5] = (zArr[0].code xor 0x3c).toChar()
            zArr[1] = (zArr[7].code xor 0x000e).toChar()
            zArr[13] = (zArr[6].code xor 0x0005).toChar()
            zArr[14] = (zArr[1].code xor 0x1a).toChar()
            zArr[9] = (zArr[15].code xor 0x11).toChar()
            zArr[3] = (zArr[0].code xor 0x38).toChar()
            // Returns the raw array; settings wraps it in a String to form the exception message.
            return zArr
        }
    }

    /**
     * Null until refreshRegulation runs or a caller assigns it through the interface. settings
     * throws on null, setFlag and applyByRegion fail at !!, notifyCcpaOptOut treats null as not
     * CCPA, and sendRegulationMessage takes its else branch.
     */
    override var consentMode: ConsentMode? = null

    /**
     * Returns whatever the mode's collaborator produces: scheduler.submit for CCPA,
     * tcfFilter.apply for TCF, gate.resolve for DEFAULT. Every branch receives a FlagPair built
     * from the same two checks, and both checks are computed once before the dispatch.
     */
    override val settings: Layer
        get() {
            // Checked before consentMode, so while consentRepository reports ready this returns
            // Layer.NONE even with no mode set.
            if (isOffline()) return Layer.NONE

            // A local copy is needed because Kotlin cannot smart-cast a mutable property. After
            // the null check, mode is non-null for the when below.
            val mode = consentMode
            if (mode == null) {
                // The argument folds to 2121429544 + 1763794 - 33 = 2123193305, which still fits
                // in an Int, so no overflow happens before buildErrorMessage.
                val zArr = buildErrorMessage(2121429544 - -1763794 - 33)
                throw IllegalStateException(String(zArr))
            }

            // The location is only resolved when a branch needs it
            val lazyLocation by lazy { locationService.getLocation() }

            // Read once into currentState, so every branch uses this one reference instead of
            // calling store.state again.
            val currentState = store.state
            val gcLoadedAt = currentState.timeout
            // timeout is treated as seconds and converted to milliseconds. The multiply runs in
            // Long, so 3_000_000 becomes 3_000_000_000 without Int overflow. A null timeout stays
            // null, and isWithinWindow then returns false.
            val loadedAt: Long? = if (gcLoadedAt != null) {
                toMillis(gcLoadedAt.toLong())
            } else {
                null
            }

            // True only when a settings timestamp exists and user action is required; the
            // timestamp's value itself is not compared here.
            val validTimestamp = hasValidTimestamp(userDataStore.settingsTimestamp, userDataStore.isUserActionRequired)
            // Checks the converted timeout against the clock and the stored settings timestamp;
            // see isWithinWindow for the exact comparisons.
            val withinWindow = isWithinWindow(loadedAt)

            // The when has no else, so it covers every ConsentMode value, and a new mode would
            // need its own branch here before this compiles.
            return when (mode) {
                ConsentMode.CCPA -> {
                    // CCPA reads only the ccpa settings and the footer from the state; neither the
                    // location nor tcfDataStore is consulted.
                    val ccpaSettings = currentState.ccpaSettings
                    val footerSettings = currentState.footer
                    // The pair order, timestamp flag first and window flag second, is the same in
                    // all three branches.
                    val consentControlStatus = FlagPair(validTimestamp, withinWindow)
                    val ccpaConsent = CcpaConsent(ccpaSettings, footerSettings, consentControlStatus)
                    // The getter's result for CCPA is whatever scheduler.submit returns for this
                    // CcpaConsent.
                    scheduler.submit(ccpaConsent)
                }
                ConsentMode.TCF -> {
                    // The seven TCF inputs are read fresh on every getter call. Only gate.isReady
                    // comes from outside tcfDataStore.
                    val isExistingCmp = tcfDataStore.isSaved()
                    val isExistingWebVendor = tcfDataStore.isChanged()
                    val gcsAvailable = gate.isReady()
                    val isExpired = tcfDataStore.isExpired()
                    val language = tcfDataStore.getVersion()
                    val isPredefinedVendor = tcfDataStore.isConsentDenied()
                    val isMobileDevice = tcfDataStore.shouldUpdateAll()
                    // Arguments are positional, so their sequence must match the CacheConfig
                    // constructor; swapping two Boolean flags would still compile.
                    val params = CacheConfig(
                        isExistingCmp, isExistingWebVendor, gcsAvailable,
                        isExpired, language, isPredefinedVendor, isMobileDevice,
                        FlagPair(validTimestamp, withinWindow)
                    )
                    // tcfFilter.apply turns the config into the returned layer for TCF.
                    tcfFilter.apply(params)
                }
                ConsentMode.DEFAULT -> {
                    // Only this branch touches lazyLocation, so the location lookup is skipped
                    // entirely for CCPA and TCF.
                    val layer = currentState.layer
                    val isEu = lazyLocation.e()
                    val sessionState = SessionState(layer, isEu, FlagPair(validTimestamp, withinWindow))
                    // The DEFAULT layer comes from gate.resolve; the same gate also answers
                    // gate.accepts in shouldShowBanner.
                    gate.resolve(sessionState)
                }
            }
        }

    /**
     * refreshRegulation must run first, because setFlag reads consentMode through !! and would throw
     * while it is still null.
     */
    override suspend fun execute(hasDecision: Boolean, controllerId: String) {
        refreshRegulation()
        setFlag(hasDecision, controllerId)
    }

    /**
     * With hasDecision true, consents are always written, through applyByRegion. With false, they
     * are written only when reconciliation returns a non-empty first list and the banner check
     * passes. Both paths need consentMode to be set.
     */
    override fun setFlag(hasDecision: Boolean, id: String) {
        val settings = store.state
        // Fetched on every call; both branches use only its e() flag.
        val location = locationService.getLocation()
        // hasDecision decides between writing directly and reconciling first through
        // consentService.
        if (hasDecision) {
            applyByRegion(id, settings, location)
            // Runs after applyByRegion and reads the same consentMode, so scheduler.stop follows the
            // save rather than preceding it.
            notifyCcpaOptOut(settings)
        } else {
            // Read into a local before the !!, so a null mode throws a NullPointerException here
            // before any reconciliation happens.
            val mode = consentMode
            // The banner check runs before fetchConsentData, and its result is also passed into
            // reconcileConsents, so the reconciliation and the save condition share one decision.
            val shouldShow = shouldShowBanner(mode!!, settings, location.e())
            val result = fetchConsentData(id, shouldShow)
            // A null bundle or a null first list leaves vendors null, and nothing is saved.
            val vendors = result?.first
            // Example: shouldShow true with two returned services saves both as granted.
            // shouldShow false, or an empty list, writes nothing here.
            if (vendors != null && vendors.isNotEmpty() && shouldShow) {
                // Saves the returned list rather than store.state.services, so only services from
                // the reconciliation are marked granted.
                saveAndNotify(id, vendors)
            }
        }
    }

    /**
     * Grants every service in the current state. It is reached from applyByRegion when
     * shouldShowBanner is true.
     */
    private fun acceptAllVendors(controllerId: String) {
        val state = store.state
        // Passes the state's own list, so saveAndNotify mutates the ServiceConfig objects held by
        // the store state.
        saveAndNotify(controllerId, state.services)
    }

    /**
     * Marks each given service granted while keeping its existing entries, and records this as an
     * implicit NON_EU_REGION action. It then calls the sync store and logs the mode message. An
     * empty list still reaches updateConsents and the log.
     */
    private fun saveAndNotify(controllerId: String, serviceList: List<ServiceConfig>) {
        // Mutates the items in place, so any other holder of these ServiceConfig objects sees the
        // new status afterwards.
        for (item in serviceList) {
            val status = item.status
            val decisions = status.entries
            item.status = SelectionState(decisions, true)
        }
        // Called only after every status is updated, so consentService receives the granted
        // states, not the previous ones.
        consentService.updateConsents(controllerId, serviceList, ConsentAction.NON_EU_REGION, ServiceFilter.IMPLICIT)
        // setConsentString runs whenever the store is enabled; syncStore.acceptAll also requires
        // isReady.
        if (store.isEnabled()) {
            tcfDataStore.setConsentString("")
            val isReady = store.isReady()
            if (isReady) {
                syncStore.acceptAll()
            }
        }
        // Logged even when the store is disabled; applyDefaultConsents has no such call.
        sendRegulationMessage()
    }

    // Seconds to milliseconds
    private fun toMillis(j: Long): Long {
        // Example: 45 seconds gives 45000; a negative input stays negative.
        return j * 1000
    }

    /**
     * Writes each service's default choice as an implicit INITIAL_PAGE_LOAD action. When the store
     * is enabled and ready, it then calls syncStore.denyAll.
     */
    private fun applyDefaultConsents(controllerId: String) {
        val state = store.state
        val serviceList = state.services
        // Example: an essential service with consentDefault false becomes true, and a
        // non-essential one with consentDefault null becomes false.
        for (item in serviceList) {
            // Essential services are always granted, the rest follow their default
            val flag = if (item.isEssential) true else (item.consentDefault == true)
            // Existing entries are carried over; only the granted flag changes.
            val decisions = item.status.entries
            item.status = SelectionState(decisions, flag)
        }
        // Called after the loop, so every status passed in already holds its default flag.
        consentService.updateConsents(controllerId, serviceList, ConsentAction.INITIAL_PAGE_LOAD, ServiceFilter.IMPLICIT)
        // Same gating as saveAndNotify, but the sync call is denyAll, whatever per-service flags
        // were set above.
        if (store.isEnabled()) {
            tcfDataStore.setConsentString("")
            val isReady = store.isReady()
            if (isReady) {
                syncStore.denyAll()
            }
        }
    }

    /**
     * Returns consentRepository.isReady as it stands; when true, settings gives Layer.NONE and
     * shouldShowBanner gives true.
     */
    private fun isOffline(): Boolean {
        return consentRepository.isReady
    }

    /**
     * Maps the CCPA region field to a mode and returns only CCPA or DEFAULT, never TCF. Example:
     * field US with location.f() false gives DEFAULT, and field ALL gives CCPA whatever the
     * location.
     */
    private fun resolveRegulation(settings: ConsentSettings2, location: UsercentricsLocation): ConsentMode {
        val ccpaSettings = settings.ccpaSettings
        // A null ccpaSettings and a null k() both fall back to defaultRegion.
        val fieldValue = ccpaSettings?.k() ?: defaultRegion
        return when (fieldValue) {
            ConsentField.US_CA_ONLY -> {
                // US_CA_ONLY and US differ only in which location flag they test: d() for the
                // first, f() for the second.
                if (location.d()) ConsentMode.CCPA else ConsentMode.DEFAULT
            }
            ConsentField.US -> {
                if (location.f()) ConsentMode.CCPA else ConsentMode.DEFAULT
            }
            ConsentField.ALL -> ConsentMode.CCPA
        }
    }

    /**
     * Stops the scheduler only when ccpaSettings.r() is true and the current mode is not CCPA; a
     * null consentMode counts as not CCPA.
     */
    private fun notifyCcpaOptOut(settings: ConsentSettings2) {
        val ccpaSettings = settings.ccpaSettings
        if (ccpaSettings != null && ccpaSettings.r()) {
            val isCcpaMode = ConsentMode.CCPA == consentMode
            if (!isCcpaMode) {
                scheduler.stop()
            }
        }
    }

    /**
     * Precondition: consentMode is set, otherwise the !! throws before any consent is written.
     */
    private fun applyByRegion(id: String, settings: ConsentSettings2, location: UsercentricsLocation) {
        val mode = consentMode
        // A true result from shouldShowBanner, including the case where consentRepository is
        // ready, grants all services. A false result applies the per-service defaults.
        if (shouldShowBanner(mode!!, settings, location.e())) {
            acceptAllVendors(id)
        } else {
            applyDefaultConsents(id)
        }
    }

    /**
     * Overwrites consentMode on every call, so a changed location or settings can switch the mode
     * between runs.
     */
    private fun refreshRegulation() {
        // Reads settings and location on every call. Under execute this lookup is separate from
        // the one in setFlag, so the location is requested twice.
        val s = store.state
        val location = locationService.getLocation()
        // The mode is computed fully before the assignment, so consentMode never holds a partial
        // value.
        val mode = determineRegulation(s, location)
        consentMode = mode
    }

    /**
     * Builds a fixed text for the current mode and logs it at error level; a null consentMode falls
     * through to else.
     */
    private fun sendRegulationMessage() {
        // Footer is read for every mode, though only the CCPA branch uses it.
        val footer = store.state.footer
        val mode = consentMode
        // Each mode builds its own fixed text in a fresh array. Only CCPA passes its text through
        // TextUtils2.contains with the footer.
        val message = when (mode) {
            ConsentMode.CCPA -> {
                // 78 slots, filled by chained XORs starting from slot 37. Each assignment reads a
                // slot set on an earlier line, so order matters.
                val zArr = CharArray(78)
                // Seed computed from two constants; every other slot in this array derives from
                // it.
                zArr[37] = (0x4444 xor 0x4430).toChar()
                zArr[42] = (zArr[37].code xor 0x15).toChar()
                zArr[71] = (zArr[42].code xor 8).toChar()
                zArr[16] = (zArr[37].code xor 0x54).toChar()
                zArr[32] = (zArr[71].code xor 0x19).toChar()
                zArr[56] = (zArr[32].code xor 0x15).toChar()
                zArr[40] = (zArr[56].code xor 0x45).toChar()
                zArr[66] = (zArr[40].code xor 0x49).toChar()
                zArr[26] = (zArr[32].code xor 0x11).toChar()
                zArr[75] = (zArr[16].code xor 0x49).toChar()
                zArr[61] = (zArr[75].code xor 0x1a).toChar()
                zArr[48] = (zArr[75].code xor 0x20).toChar()
                zArr[64] = (zArr[56].code xor 0xc).toChar()
                zArr[34] = (zArr[32].code xor 0x19).toChar()
                zArr[57] = (zArr[64].code xor 0x49).toChar()
                zArr[30] = (zArr[16].code xor 0x49).toChar()
                zArr[47] = (zArr[30].code xor 0x49).toChar()
                zArr[9] = (zArr[30].code xor 0xc).toChar()
                // XOR with 0 copies slot 9 unchanged into slot 45. The same pattern copies into
                // slots 59 and 68.
                zArr[45] = (zArr[9].code xor 0).toChar()
                zArr[25] = (zArr[9].code xor 0x45).toChar()
                zArr[0] = (zArr[25].code xor 3).toChar()
                zArr[70] = (zArr[32].code xor 0x1c).toChar()
                zArr[59] = (zArr[66].code xor 0).toChar()
                zArr[10] = (zArr[56].code xor 0x12).toChar()
                zArr[53] = (zArr[45].code xor 0x45).toChar()
                zArr[13] = (zArr[53].code xor 0x4b).toChar()
                zArr[17] = (zArr[71].code xor 0x15).toChar()
                zArr[33] = (zArr[75].code xor 5).toChar()
                zArr[29] = (zArr[10].code xor 0x57).toChar()
                zArr[43] = (zArr[59].code xor 0x1c).toChar()
                zArr[27] = (zArr[71].code xor 5).toChar()
                zArr[11] = (zArr[71].code xor 6).toChar()
                zArr[76] = (zArr[40].code xor 0x4f).toChar()
                zArr[69] = (zArr[75].code xor 8).toChar()
                zArr[5] = (zArr[71].code xor 0xf).toChar()
                zArr[68] = (zArr[59].code xor 0).toChar()
                zArr[72] = (zArr[53].code xor 0x5a).toChar()
                zArr[36] = (zArr[17].code xor 0x15).toChar()
                zArr[22] = (zArr[30].code xor 0xc).toChar()
                zArr[14] = (zArr[33].code xor 0x4f).toChar()
                zArr[73] = (zArr[57].code xor 0x41).toChar()
                zArr[63] = (zArr[10].code xor 0x57).toChar()
                zArr[49] = (zArr[30].code xor 0x1d).toChar()
                zArr[65] = (zArr[37].code xor 0x1a).toChar()
                zArr[67] = (zArr[36].code xor 0x1d).toChar()
                zArr[21] = (zArr[5].code xor 5).toChar()
                zArr[24] = (zArr[69].code xor 0x15).toChar()
                zArr[46] = (zArr[9].code xor 0x5f).toChar()
                zArr[4] = (zArr[25].code xor 0x7f).toChar()
                zArr[20] = (zArr[16].code xor 0x43).toChar()
                zArr[2] = (zArr[25].code xor 0x55).toChar()
                zArr[23] = (zArr[76].code xor 0x1f).toChar()
                zArr[44] = (zArr[65].code xor 0x1d).toChar()
                zArr[19] = (zArr[9].code xor 0x24).toChar()
                zArr[7] = (zArr[25].code xor 0x41).toChar()
                zArr[39] = (zArr[11].code xor 0x16).toChar()
                zArr[6] = (zArr[61].code xor 1).toChar()
                zArr[8] = (zArr[43].code xor 0x18).toChar()
                zArr[35] = (zArr[40].code xor 0x43).toChar()
                zArr[3] = (zArr[2].code xor 6).toChar()
                zArr[62] = (zArr[44].code xor 7).toChar()
                zArr[18] = (zArr[35].code xor 0x43).toChar()
                zArr[54] = (zArr[16].code xor 0x54).toChar()
                zArr[15] = (zArr[47].code xor 3).toChar()
                zArr[77] = (zArr[45].code xor 0xb).toChar()
                zArr[55] = (zArr[36].code xor 1).toChar()
                zArr[12] = (zArr[37].code xor 6).toChar()
                zArr[74] = (zArr[42].code xor 0x15).toChar()
                zArr[58] = (zArr[48].code xor 0x2f).toChar()
                zArr[1] = (zArr[16].code xor 3).toChar()
                zArr[31] = (zArr[62].code xor 0x19).toChar()
                zArr[50] = (zArr[59].code xor 0x49).toChar()
                zArr[28] = (zArr[4].code xor 0x33).toChar()
                zArr[60] = (zArr[4].code xor 0x2d).toChar()
                zArr[38] = (zArr[50].code xor 0x4c).toChar()
                zArr[52] = (zArr[63].code xor 0x53).toChar()
                zArr[51] = (zArr[8].code xor 4).toChar()
                zArr[41] = (zArr[12].code xor 0x11).toChar()
                // The built text and the footer go to TextUtils2.contains, and that call's return
                // value becomes the logged message, not the built text itself.
                TextUtils2.contains(String(zArr), footer)
            }
            ConsentMode.TCF -> {
                // 138 slots for the TCF text, seeded at slot 25 and built by the same chaining
                // rule.
                val zArr = CharArray(138)
                // toInt on these hex literals gives negative Ints. Their identical upper 16 bits
                // cancel in the XOR, and toChar keeps the low 16 bits.
                zArr[25] = (0xffff8751.toInt() xor 0xffff8722.toInt()).toChar()
                zArr[55] = (zArr[25].code xor 0x53).toChar()
                zArr[36] = (zArr[55].code xor 0x50).toChar()
                zArr[8] = (zArr[55].code xor 0x43).toChar()
                zArr[124] = (zArr[8].code xor 0xa).toChar()
                zArr[93] = (zArr[8].code xor 0xa).toChar()
                zArr[104] = (zArr[124].code xor 8).toChar()
                zArr[54] = (zArr[55].code xor 0x45).toChar()
                zArr[24] = (zArr[54].code xor 0x45).toChar()
                zArr[81] = (zArr[24].code xor 0x45).toChar()
                zArr[3] = (zArr[124].code xor 0x49).toChar()
                zArr[53] = (zArr[24].code xor 0x48).toChar()
                zArr[11] = (zArr[93].code xor 0x1d).toChar()
                zArr[125] = (zArr[8].code xor 0xd).toChar()
                zArr[78] = (zArr[25].code xor 0x53).toChar()
                zArr[134] = (zArr[81].code xor 0x11).toChar()
                zArr[135] = (zArr[53].code xor 1).toChar()
                zArr[65] = (zArr[8].code xor 0x33).toChar()
                zArr[50] = (zArr[24].code xor 0x1a).toChar()
                zArr[4] = (zArr[3].code xor 0x5c).toChar()
                zArr[115] = (zArr[104].code xor 9).toChar()
                zArr[75] = (zArr[36].code xor 0x50).toChar()
                zArr[77] = (zArr[75].code xor 0x75).toChar()
                zArr[83] = (zArr[25].code xor 0).toChar()
                zArr[111] = (zArr[8].code xor 0xa).toChar()
                zArr[33] = (zArr[81].code xor 0x45).toChar()
                zArr[91] = (zArr[36].code xor 0x1e).toChar()
                zArr[47] = (zArr[93].code xor 0x1c).toChar()
                zArr[57] = (zArr[25].code xor 0x32).toChar()
                zArr[44] = (zArr[77].code xor 0x75).toChar()
                zArr[26] = (zArr[111].code xor 0xc).toChar()
                zArr[1] = (zArr[11].code xor 0x37).toChar()
                zArr[9] = (zArr[1].code xor 0x26).toChar()
                zArr[20] = (zArr[50].code xor 0x17).toChar()
                zArr[88] = (zArr[124].code xor 0x1d).toChar()
                zArr[59] = (zArr[124].code xor 0x19).toChar()
                zArr[2] = (zArr[44].code xor 0x66).toChar()
                zArr[58] = (zArr[24].code xor 0x50).toChar()
                zArr[109] = (zArr[83].code xor 7).toChar()
                zArr[132] = (zArr[3].code xor 0x5a).toChar()
                zArr[64] = (zArr[111].code xor 0x2d).toChar()
                zArr[92] = (zArr[134].code xor 0x54).toChar()
                zArr[35] = (zArr[93].code xor 4).toChar()
                // Another XOR with 0, copying slot 135 unchanged into slot 108.
                zArr[108] = (zArr[135].code xor 0).toChar()
                zArr[136] = (zArr[88].code xor 0x1b).toChar()
                zArr[66] = (zArr[78].code xor 0x72).toChar()
                zArr[105] = (zArr[109].code xor 0x1a).toChar()
                zArr[102] = (zArr[93].code xor 0xd).toChar()
                zArr[10] = (zArr[102].code xor 0x14).toChar()
                zArr[100] = (zArr[33].code xor 0x4c).toChar()
                zArr[85] = (zArr[11].code xor 0x54).toChar()
                zArr[122] = (zArr[25].code xor 7).toChar()
                zArr[67] = (zArr[25].code xor 0x53).toChar()
                zArr[0] = (zArr[53].code xor 0x3c).toChar()
                zArr[113] = (zArr[108].code xor 0x49).toChar()
                zArr[121] = (zArr[8].code xor 0x10).toChar()
                zArr[40] = (zArr[93].code xor 0).toChar()
                zArr[97] = (zArr[88].code xor 0x1a).toChar()
                zArr[76] = (zArr[100].code xor 0x29).toChar()
                zArr[63] = (zArr[53].code xor 0x2f).toChar()
                zArr[13] = (zArr[92].code xor 0x41).toChar()
                zArr[39] = (zArr[3].code xor 0x43).toChar()
                zArr[72] = (zArr[102].code xor 0x44).toChar()
                zArr[22] = (zArr[111].code xor 0x28).toChar()
                zArr[5] = (zArr[1].code xor 0x63).toChar()
                zArr[60] = (zArr[50].code xor 0x56).toChar()
                zArr[130] = (zArr[59].code xor 0x1c).toChar()
                zArr[15] = (zArr[108].code xor 5).toChar()
                zArr[52] = (zArr[105].code xor 0x3a).toChar()
                zArr[56] = (zArr[54].code xor 0x42).toChar()
                zArr[86] = (zArr[65].code xor 0x3f).toChar()
                zArr[74] = (zArr[0].code xor 0x3b).toChar()
                zArr[129] = (zArr[11].code xor 0x15).toChar()
                zArr[117] = (zArr[55].code xor 0).toChar()
                zArr[119] = (zArr[59].code xor 0x19).toChar()
                zArr[79] = (zArr[13].code xor 0x14).toChar()
                zArr[112] = (zArr[122].code xor 7).toChar()
                zArr[107] = (zArr[97].code xor 0x4e).toChar()
                zArr[51] = (zArr[44].code xor 0).toChar()
                zArr[21] = (zArr[59].code xor 0x39).toChar()
                zArr[29] = (zArr[97].code xor 7).toChar()
                zArr[71] = (zArr[50].code xor 0x43).toChar()
                zArr[31] = (zArr[119].code xor 0xc).toChar()
                zArr[103] = (zArr[15].code xor 0x4c).toChar()
                zArr[120] = (zArr[105].code xor 0x1c).toChar()
                zArr[42] = (zArr[74].code xor 3).toChar()
                zArr[133] = (zArr[11].code xor 0x15).toChar()
                zArr[12] = (zArr[125].code xor 0x4e).toChar()
                zArr[131] = (zArr[52].code xor 0x3d).toChar()
                zArr[101] = (zArr[103].code xor 0x45).toChar()
                zArr[106] = (zArr[21].code xor 0x2d).toChar()
                zArr[123] = (zArr[92].code xor 0).toChar()
                zArr[96] = (zArr[1].code xor 0x26).toChar()
                zArr[94] = (zArr[0].code xor 0x27).toChar()
                zArr[62] = (zArr[102].code xor 0x44).toChar()
                zArr[128] = (zArr[85].code xor 0x49).toChar()
                zArr[68] = (zArr[112].code xor 0x1c).toChar()
                zArr[137] = (zArr[131].code xor 7).toChar()
                zArr[18] = (zArr[15].code xor 3).toChar()
                zArr[28] = (zArr[9].code xor 0x13).toChar()
                zArr[46] = (zArr[4].code xor 0x1d).toChar()
                zArr[16] = (zArr[134].code xor 0x54).toChar()
                zArr[110] = (zArr[47].code xor 0x55).toChar()
                zArr[84] = (zArr[88].code xor 0x53).toChar()
                zArr[27] = (zArr[97].code xor 0x1c).toChar()
                zArr[73] = (zArr[79].code xor 1).toChar()
                zArr[45] = (zArr[33].code xor 0x43).toChar()
                zArr[32] = (zArr[58].code xor 3).toChar()
                zArr[49] = (zArr[113].code xor 0x45).toChar()
                zArr[69] = (zArr[134].code xor 0x1a).toChar()
                zArr[19] = (zArr[53].code xor 6).toChar()
                zArr[98] = (zArr[42].code xor 0xd).toChar()
                zArr[37] = (zArr[2].code xor 0x2a).toChar()
                zArr[38] = (zArr[94].code xor 0x1a).toChar()
                zArr[23] = (zArr[62].code xor 0x62).toChar()
                zArr[6] = (zArr[134].code xor 0x35).toChar()
                zArr[61] = (zArr[128].code xor 0x10).toChar()
                zArr[80] = (zArr[9].code xor 0x16).toChar()
                zArr[99] = (zArr[13].code xor 3).toChar()
                zArr[114] = (zArr[20].code xor 0x59).toChar()
                zArr[116] = (zArr[110].code xor 0x45).toChar()
                zArr[82] = (zArr[103].code xor 0x52).toChar()
                zArr[41] = (zArr[97].code xor 0x1a).toChar()
                zArr[118] = (zArr[62].code xor 0x46).toChar()
                zArr[95] = (zArr[74].code xor 0x4f).toChar()
                zArr[87] = (zArr[86].code xor 0x1f).toChar()
                zArr[89] = (zArr[68].code xor 6).toChar()
                zArr[17] = (zArr[16].code xor 0x4e).toChar()
                zArr[34] = (zArr[92].code xor 0x49).toChar()
                zArr[127] = (zArr[93].code xor 0x1d).toChar()
                zArr[126] = (zArr[77].code xor 0x3c).toChar()
                zArr[14] = (zArr[115].code xor 4).toChar()
                zArr[70] = (zArr[85].code xor 0x4c).toChar()
                zArr[90] = (zArr[93].code xor 6).toChar()
                zArr[30] = (zArr[56].code xor 0x44).toChar()
                zArr[43] = (zArr[133].code xor 0x18).toChar()
                zArr[7] = (zArr[78].code xor 0x43).toChar()
                zArr[48] = (zArr[43].code xor 0xa).toChar()
                // Unlike CCPA, the TCF text is logged as built, without the footer.
                String(zArr)
            }
            ConsentMode.DEFAULT -> {
                // 146 slots for the DEFAULT text, seeded at slot 136 and filled by the same
                // chaining rule.
                val zArr = CharArray(146)
                // Same seeding pattern as TCF: the identical upper halves of the two constants
                // cancel before toChar.
                zArr[136] = (0xfffff166.toInt() xor 0xfffff146.toInt()).toChar()
                zArr[83] = (zArr[136].code xor 0x70).toChar()
                zArr[111] = (zArr[83].code xor 0x23).toChar()
                zArr[100] = (zArr[83].code xor 0x23).toChar()
                zArr[80] = (zArr[100].code xor 0x53).toChar()
                zArr[101] = (zArr[136].code xor 7).toChar()
                zArr[16] = (zArr[80].code xor 0x4c).toChar()
                zArr[140] = (zArr[111].code xor 0x53).toChar()
                zArr[62] = (zArr[16].code xor 0x18).toChar()
                zArr[1] = (zArr[101].code xor 0x63).toChar()
                zArr[142] = (zArr[1].code xor 0x2a).toChar()
                zArr[13] = (zArr[100].code xor 0x53).toChar()
                zArr[33] = (zArr[1].code xor 0x21).toChar()
                zArr[87] = (zArr[1].code xor 0x28).toChar()
                zArr[70] = (zArr[101].code xor 0x42).toChar()
                zArr[97] = (zArr[62].code xor 7).toChar()
                zArr[141] = (zArr[1].code xor 0x2d).toChar()
                zArr[82] = (zArr[13].code xor 0x6d).toChar()
                zArr[108] = (zArr[97].code xor 0x1d).toChar()
                zArr[88] = (zArr[136].code xor 0x59).toChar()
                zArr[114] = (zArr[33].code xor 0xb).toChar()
                zArr[131] = (zArr[87].code xor 9).toChar()
                zArr[93] = (zArr[80].code xor 0x65).toChar()
                zArr[15] = (zArr[111].code xor 0x1f).toChar()
                zArr[50] = (zArr[15].code xor 0x18).toChar()
                zArr[118] = (zArr[140].code xor 0x45).toChar()
                zArr[106] = (zArr[141].code xor 0).toChar()
                zArr[41] = (zArr[16].code xor 0x4c).toChar()
                zArr[11] = (zArr[100].code xor 3).toChar()
                zArr[122] = (zArr[136].code xor 0x4e).toChar()
                zArr[43] = (zArr[101].code xor 0x4f).toChar()
                zArr[66] = (zArr[43].code xor 0x44).toChar()
                zArr[85] = (zArr[15].code xor 3).toChar()
                zArr[73] = (zArr[142].code xor 0x2a).toChar()
                zArr[75] = (zArr[82].code xor 0x3e).toChar()
                zArr[139] = (zArr[136].code xor 0x54).toChar()
                zArr[45] = (zArr[50].code xor 0x54).toChar()
                zArr[23] = (zArr[141].code xor 0xa).toChar()
                zArr[145] = (zArr[13].code xor 0x75).toChar()
                zArr[110] = (zArr[114].code xor 7).toChar()
                zArr[65] = (zArr[139].code xor 0x1a).toChar()
                zArr[3] = (zArr[141].code xor 0x3b).toChar()
                zArr[69] = (zArr[111].code xor 0x1b).toChar()
                zArr[67] = (zArr[15].code xor 0x4c).toChar()
                zArr[84] = (zArr[100].code xor 0x53).toChar()
                zArr[32] = (zArr[108].code xor 0x1d).toChar()
                zArr[56] = (zArr[62].code xor 0x1d).toChar()
                zArr[31] = (zArr[1].code xor 0x31).toChar()
                zArr[103] = (zArr[136].code xor 0x4f).toChar()
                zArr[54] = (zArr[118].code xor 0xc).toChar()
                zArr[37] = (zArr[15].code xor 0x18).toChar()
                zArr[77] = (zArr[65].code xor 2).toChar()
                zArr[91] = (zArr[73].code xor 0x2b).toChar()
                zArr[113] = (zArr[77].code xor 9).toChar()
                zArr[123] = (zArr[145].code xor 0x31).toChar()
                zArr[36] = (zArr[84].code xor 0x69).toChar()
                zArr[99] = (zArr[69].code xor 0x1a).toChar()
                zArr[98] = (zArr[3].code xor 0x37).toChar()
                zArr[47] = (zArr[101].code xor 0x4e).toChar()
                zArr[39] = (zArr[80].code xor 0x49).toChar()
                zArr[6] = (zArr[73].code xor 0x64).toChar()
                zArr[9] = (zArr[1].code xor 0x27).toChar()
                zArr[120] = (zArr[103].code xor 0x4f).toChar()
                zArr[143] = (zArr[103].code xor 0x4f).toChar()
                zArr[109] = (zArr[16].code xor 0x4c).toChar()
                zArr[130] = (zArr[99].code xor 1).toChar()
                zArr[35] = (zArr[32].code xor 0x53).toChar()
                zArr[127] = (zArr[67].code xor 0x45).toChar()
                zArr[49] = (zArr[45].code xor 0x53).toChar()
                zArr[129] = (zArr[113].code xor 0x10).toChar()
                zArr[95] = (zArr[113].code xor 0x45).toChar()
                zArr[59] = (zArr[6].code xor 0x49).toChar()
                zArr[94] = (zArr[54].code xor 0x3c).toChar()
                zArr[135] = (zArr[69].code xor 0x1b).toChar()
                zArr[17] = (zArr[145].code xor 0x75).toChar()
                zArr[61] = (zArr[65].code xor 0xf).toChar()
                zArr[19] = (zArr[45].code xor 0x4d).toChar()
                zArr[10] = (zArr[62].code xor 0x11).toChar()
                zArr[27] = (zArr[94].code xor 0x2c).toChar()
                zArr[79] = (zArr[108].code xor 0x17).toChar()
                zArr[144] = (zArr[32].code xor 0x36).toChar()
                zArr[74] = (zArr[50].code xor 0x1d).toChar()
                zArr[25] = (zArr[36].code xor 0x3d).toChar()
                zArr[134] = (zArr[84].code xor 0x49).toChar()
                zArr[42] = (zArr[50].code xor 0).toChar()
                zArr[14] = (zArr[101].code xor 0x46).toChar()
                zArr[102] = (zArr[101].code xor 7).toChar()
                zArr[30] = (zArr[141].code xor 8).toChar()
                zArr[119] = (zArr[134].code xor 0xd).toChar()
                zArr[8] = (zArr[10].code xor 6).toChar()
                zArr[58] = (zArr[87].code xor 0).toChar()
                zArr[121] = (zArr[99].code xor 0x13).toChar()
                zArr[125] = (zArr[139].code xor 0).toChar()
                zArr[126] = (zArr[31].code xor 0x1d).toChar()
                zArr[76] = (zArr[140].code xor 0x50).toChar()
                zArr[68] = (zArr[39].code xor 0x1d).toChar()
                zArr[57] = (zArr[80].code xor 0x41).toChar()
                zArr[117] = (zArr[103].code xor 3).toChar()
                zArr[40] = (zArr[41].code xor 0x53).toChar()
                zArr[115] = (zArr[61].code xor 0).toChar()
                zArr[78] = (zArr[143].code xor 0x41).toChar()
                zArr[60] = (zArr[27].code xor 3).toChar()
                zArr[138] = (zArr[19].code xor 2).toChar()
                zArr[20] = (zArr[19].code xor 0x1d).toChar()
                zArr[21] = (zArr[109].code xor 0x4c).toChar()
                zArr[12] = (zArr[101].code xor 0x53).toChar()
                zArr[137] = (zArr[101].code xor 0x49).toChar()
                zArr[90] = (zArr[87].code xor 0x18).toChar()
                zArr[29] = (zArr[103].code xor 0xc).toChar()
                zArr[0] = (zArr[57].code xor 0x26).toChar()
                zArr[107] = (zArr[120].code xor 0x4f).toChar()
                zArr[86] = (zArr[3].code xor 0x3c).toChar()
                zArr[128] = (zArr[58].code xor 0x4c).toChar()
                zArr[64] = (zArr[56].code xor 6).toChar()
                zArr[28] = (zArr[101].code xor 7).toChar()
                zArr[44] = (zArr[78].code xor 4).toChar()
                zArr[4] = (zArr[118].code xor 0x45).toChar()
                zArr[132] = (zArr[78].code xor 0x13).toChar()
                zArr[18] = (zArr[107].code xor 6).toChar()
                zArr[104] = (zArr[122].code xor 0x1e).toChar()
                zArr[52] = (zArr[138].code xor 6).toChar()
                zArr[105] = (zArr[25].code xor 0).toChar()
                zArr[116] = (zArr[12].code xor 0x16).toChar()
                zArr[72] = (zArr[84].code xor 7).toChar()
                zArr[96] = (zArr[136].code xor 0x55).toChar()
                zArr[89] = (zArr[132].code xor 0x52).toChar()
                zArr[48] = (zArr[108].code xor 0x1c).toChar()
                zArr[7] = (zArr[89].code xor 0x61).toChar()
                zArr[51] = (zArr[106].code xor 0x49).toChar()
                zArr[24] = (zArr[114].code xor 7).toChar()
                zArr[92] = (zArr[65].code xor 0x4e).toChar()
                zArr[46] = (zArr[61].code xor 7).toChar()
                zArr[112] = (zArr[83].code xor 0x70).toChar()
                zArr[124] = (zArr[11].code xor 0x50).toChar()
                zArr[5] = (zArr[20].code xor 0xc).toChar()
                zArr[55] = (zArr[30].code xor 0x15).toChar()
                zArr[63] = (zArr[132].code xor 0x1b).toChar()
                zArr[133] = (zArr[86].code xor 0x4e).toChar()
                zArr[81] = (zArr[16].code xor 0x2f).toChar()
                zArr[26] = (zArr[92].code xor 0x4c).toChar()
                zArr[2] = (zArr[102].code xor 0x70).toChar()
                zArr[71] = (zArr[50].code xor 0x54).toChar()
                zArr[34] = (zArr[27].code xor 0x43).toChar()
                zArr[22] = (zArr[81].code xor 0x2a).toChar()
                zArr[53] = (zArr[13].code xor 0x4e).toChar()
                zArr[38] = (zArr[5].code xor 0x5c).toChar()
                // Logged directly, as in the TCF branch.
                String(zArr)
            }
            else -> ""
        }
        // In saveAndNotify this runs after updateConsents, so the log always follows the consent
        // write.
        logger.error(message)
    }

    /**
     * Delegates to reconcileConsents, passing on the banner decision from setFlag unchanged; a
     * null return means there is nothing to save.
     */
    private fun fetchConsentData(id: String, shouldShow: Boolean): ListBundle? {
        return consentService.reconcileConsents(id, shouldShow)
    }

    /**
     * Example: (null, true) gives false, (1000, false) gives false, and (1000, true) gives true.
     * After the null check the result is simply actionRequired.
     */
    private fun hasValidTimestamp(timestamp: Long?, actionRequired: Boolean): Boolean {
        if (timestamp == null) return false
        return if (actionRequired) true else false
    }

    /**
     * The CCPA test takes priority over TCF, and a non-null footer alone makes it true, even when
     * ccpaSettings is null. Example: a footer present with active true still goes to
     * resolveRegulation, which yields CCPA or DEFAULT. TCF is chosen only with no footer and no
     * ccpaSettings whose r() is true.
     */
    private fun determineRegulation(consentSettings: ConsentSettings2, location: UsercentricsLocation): ConsentMode {
        val ccpaSettings = consentSettings.ccpaSettings
        val hasCcpa = (ccpaSettings != null && ccpaSettings.r()) || consentSettings.footer != null
        val isTcf = consentSettings.active
        // Order of tests: CCPA indicators first, then active, then DEFAULT as the fallback.
        return if (hasCcpa) resolveRegulation(consentSettings, location)
               else if (isTcf) ConsentMode.TCF
               else ConsentMode.DEFAULT
    }

    /**
     * The consentRepository check comes before the mode dispatch, so while it is ready the mode is
     * not consulted. Otherwise CCPA follows scheduler.isRunning, TCF asks tcfFilter to test
     * tcfDataStore.isEnabled, and DEFAULT asks gate.accepts with the settings layer and the e()
     * flag.
     */
    private fun shouldShowBanner(mode: ConsentMode, settings: ConsentSettings2, isEu: Boolean): Boolean {
        if (isOffline()) return true
        return when (mode) {
            ConsentMode.CCPA -> {
                // The CCPA decision depends only on the scheduler's running state, which
                // notifyCcpaOptOut can end through scheduler.stop.
                scheduler.isRunning()
            }
            ConsentMode.TCF -> {
                tcfFilter.test(tcfDataStore.isEnabled())
            }
            ConsentMode.DEFAULT -> {
                val layer = settings.layer
                // Uses the layer from the settings passed in, which setFlag takes from
                // store.state.
                gate.accepts(layer, isEu)
            }
        }
    }

    /**
     * True only when the converted timeout is strictly before the fresh CalendarDate's timeMillis,
     * and the stored settings timestamp is strictly before the timeout. Equal values fail both
     * comparisons.
     */
    private fun isWithinWindow(gcLoadedAtMillis: Long?): Boolean {
        if (gcLoadedAtMillis == null) return false
        // A missing stored timestamp counts as 0, so any positive timeout already passed by the
        // clock satisfies this half. Example: stored 1000, timeout 5000 and clock 9000 give true;
        // stored 6000 gives false.
        val storedMillis = userDataStore.settingsTimestamp ?: 0L
        val afterNow = gcLoadedAtMillis < CalendarDate().timeMillis
        val beforeGc = storedMillis < gcLoadedAtMillis
        // Both comparisons are evaluated before the AND, so the clock is read even when the second
        // one fails.
        return afterNow && beforeGc
    }
}
