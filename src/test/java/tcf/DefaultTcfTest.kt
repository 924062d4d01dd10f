/*
 * Drives DefaultTcf with an in-memory vendor list, settings that select only vendor 7, and real
 * ConsentStorage over two SharedPreferences files. Every call must go through initialize first.
 * Accepting, denying or partly updating choices, or setting a consent string, is then read back
 * through getTCFData, the status checks, the stored tcfData and the ConsentAction events passed to
 * onResult. Collaborators the tests never expect to be used are proxies that fail when called.
 */
package tcf

import android.content.Context
import app.async.AsyncLauncher
import app.async.SpinLock
import app.consent11.ConsentRepository
import app.consent14.ConsentLayer
import app.consent3.HistoryRepository
import app.groups.ListGroup
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.model.ConsentAction
import app.prefs.ConsentStorage
import app.prefs.SharedPrefsStore
import app.prefs.StorePair
import app.resolve2.Resolver
import app.serial2.ConfigParser
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.Feature
import com.usercentrics.tcf.core.model.gvl.Purpose
import com.usercentrics.tcf.core.model.gvl.Vendor
import com.usercentrics.tcf.core.model.gvl.VendorList
import consent.SettingsBundle
import consent.adtech2.SyncStore
import consent.ccpa.CcpaConsentManager
import consent.save.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DefaultTcfTest {

    /**
     * Vendor 8 is in the list but not selected, so it should never show up in the TCF data.
     */
    private val vendorList = VendorList(
        vendorListVersion = 42,
        purposes = mapOf("1" to Purpose(1, "Store"), "2" to Purpose(2, "Ads")),
        specialFeatures = mapOf("1" to Feature(1, "Geo")),
        vendors = mapOf(
            "7" to Vendor(7, "Seven", purposes = listOf(1, 2), legIntPurposes = listOf(2)),
            "8" to Vendor(8, "Eight", purposes = listOf(1)),
        ),
    )
    /**
     * Counts resolve calls; with TCF off the test expects none.
     */
    private var resolved = 0
    /**
     * Records each action passed to onResult.
     */
    private val sent = mutableListOf<ConsentAction>()

    private val resolver = object : Resolver {
        override suspend fun resolve(): Result<VendorList> = Result.success(vendorList).also { resolved++ }
        override suspend fun resolveNamed(name: String): Result<Declarations> = Result.success(Declarations())
    }

    private val events = object : EventHandler {
        override fun onResult(action: ConsentAction) { sent += action }
        override fun onClose() {}
    }

    /**
     * A dynamic proxy whose every method, including toString and equals, throws AssertionError
     * with the method's name. Proxy only works for interfaces, so each type passed in must be one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw AssertionError(method.name) } as T

    /**
     * Every call opens the same two preference files, so storage state is not separated between
     * calls within one test.
     */
    private fun storage(): app.prefs.Clock {
        val context = RuntimeEnvironment.getApplication()
        val pair = StorePair(
            SharedPrefsStore(context.getSharedPreferences("tcf-default", Context.MODE_PRIVATE)),
            SharedPrefsStore(context.getSharedPreferences("tcf-settings", Context.MODE_PRIVATE)),
        )
        return ConsentStorage.Builder(pair, LevelLogger(LogLevel.NONE, ConsoleLogger()), ConfigParser()).build()
    }

    private fun tcf(tcfOn: Boolean, storage: app.prefs.Clock = storage()): DefaultTcf {
        val settings = UsercentricsSettings(
            language = "en", tcf2Enabled = tcfOn, tcf2 = TCF2Settings(selectedVendorIds = listOf(7)),
        )
        // The result holds the settings from the start and fetchAndApply does nothing, so
        // initialize gets its settings without any request.
        val languages = object : HistoryRepository {
            override var result: SettingsBundle? = SettingsBundle(settings, emptyList(), 0)
            override suspend fun fetchAndApply(baseUrl: String, controllerId: String, languageCode: String) {}
        }
        return DefaultTcf(
            LevelLogger(LogLevel.NONE, ConsoleLogger()), languages, storage, events,
            unused(CcpaConsentManager::class.java), unused(SyncStore::class.java), resolver,
            AsyncLauncher(Dispatchers.Default, Dispatchers.Default), SpinLock(), unused(ConsentRepository::class.java),
        )
    }

    @Test
    fun withTcfOffEveryCallWorksWithoutTheVendorList() {
        val tcf = tcf(tcfOn = false)

        assertTrue(runBlocking { tcf.initialize("controller") }.isSuccess)
        tcf.acceptAll(ConsentLayer.FIRST_LAYER)
        tcf.setConsentString("")

        assertEquals(0, resolved)
        // With TCF off no vendor list is loaded, so the data has no purposes, and setting a string
        // sends no event.
        assertTrue(tcf.getTCFData().purposes.isEmpty())
        assertFalse(tcf.isConsentDenied())
        assertFalse(tcf.shouldUpdateAll())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun acceptAllThenDenyAllSetEveryChoiceOfTheSelectedVendors() {
        val storage = storage()
        val tcf = tcf(tcfOn = true, storage = storage)
        assertTrue(runBlocking { tcf.initialize("controller") }.isSuccess)

        tcf.acceptAll(ConsentLayer.FIRST_LAYER)
        val accepted = tcf.getTCFData()
        // Only selected vendor 7 is listed, although vendor 8 is also in the list.
        assertEquals(listOf(7), accepted.vendors.map { it.id })
        assertTrue(accepted.purposes.all { it.consent == true } && accepted.vendors.single().consent == true)
        assertEquals(true, accepted.specialFeatures.single().consent)
        assertTrue(tcf.shouldUpdateAll())
        assertFalse(tcf.isConsentDenied())
        // The disclosed purpose ids are copied from vendor 7's entry: consent purposes 1 and 2,
        // legitimate interest purpose 2.
        assertEquals(listOf(1, 2), storage.tcfData.vendorsDisclosedMap[7]?.consentPurposeIds)
        assertEquals(listOf(2), storage.tcfData.vendorsDisclosedMap[7]?.legitimateInterestPurposeIds)

        tcf.denyAll(ConsentLayer.SECOND_LAYER)
        assertTrue(tcf.getTCFData().purposes.all { it.consent == false })
        assertTrue(tcf.isConsentDenied())
        // After a deny-all, the test expects isExpired to report true.
        assertTrue(tcf.isExpired())
    }

    @Test
    fun updateChoicesChangesOnlyTheGivenItems() {
        val tcf = tcf(tcfOn = true)
        runBlocking { tcf.initialize("controller") }
        tcf.acceptAll(ConsentLayer.FIRST_LAYER)
        val ads = tcf.getTCFData().purposes.first { it.id == 2 }

        // Only purpose 2 is passed, so purpose 1 keeps the true from acceptAll, and the result is
        // [true, false].
        tcf.updateChoices(ListGroup(listOf(ads.copy(consent = false)), null, null), ConsentLayer.SECOND_LAYER)

        assertEquals(listOf(true, false), tcf.getTCFData().purposes.map { it.consent })
        // A partial update is expected not to set shouldUpdateAll, unlike acceptAll.
        assertFalse(tcf.shouldUpdateAll())
        assertFalse(tcf.isConsentDenied())
    }

    @Test
    fun aNewConsentStringIsKeptAndSentOnce() {
        val storage = storage()
        val tcf = tcf(tcfOn = true, storage = storage)
        runBlocking { tcf.initialize("controller") }
        tcf.acceptAll(ConsentLayer.FIRST_LAYER)

        tcf.setConsentString("CPtcString")
        // The second call repeats the same string, so it must not send another event.
        tcf.setConsentString("CPtcString")

        assertEquals("CPtcString", storage.tcfData.tcString)
        assertEquals("CPtcString", tcf.getTCFData().tcString)
        // acceptAll sent nothing, and the string change is sent once.
        assertEquals(listOf(ConsentAction.TCF_STRING_CHANGE), sent)
        assertTrue(tcf.isSaved())
        assertFalse(tcf.isExpired())

        tcf.resetTCFData()
        assertFalse(tcf.isSaved())
        // After reset, a purpose's consent goes back to null, meaning no choice, rather than
        // false.
        assertEquals(null, tcf.getTCFData().purposes.first().consent)
    }

    @Test
    fun aClearedConsentStringClearsTheIabKey() {
        val tcf = tcf(tcfOn = true)
        runBlocking { tcf.initialize("controller") }
        tcf.setConsentString("CPtcString")

        tcf.setConsentString("")

        val iab = RuntimeEnvironment.getApplication().getSharedPreferences("tcf-default", Context.MODE_PRIVATE)
        // Clearing stores an empty string under the IAB key; a removed key would read as null
        // here.
        assertEquals("", iab.getString("IABTCF_TCString", null))
    }
}
