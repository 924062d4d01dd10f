/*
 * Wires the SDK's loaders by hand against a ConsentServer and calls them in startup order,
 * checking each result. The logger, parser, coroutine launcher, preferences, device info, HTTP
 * client, domain provider, page cache and consent storage are built once and shared by the loaders
 * that need them. First the ruleset service gives the settings id, then the location repository
 * answers a language request. Last, LegalBasisLocalizer combines the settings loader, which also
 * fetches service templates, with the translations loader and maps the results into the consent
 * state. runBlocking lets the test call the suspending loaders directly.
 */
package com.sellerex.titan.usercentrics

import app.async.AsyncLauncher
import app.consent.info.AndroidInfoProvider
import app.consent3.ConsentSettingsLoader
import app.consent9.FlagHolder
import app.consent.legal.LegalBasisLocalizer
import app.consent.state.ConsentServiceMapper
import app.consent.state.TokenProvider
import app.consent.state.UsercentricsSettingsMapper
import app.factory.HttpUrlClient
import app.fetch.RemoteSettingsLoader
import app.fetch.ServiceTemplateFetcher
import app.legal.LegalBasisLocalizationLoader
import app.location.UsercentricsLocationRepository
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.net.client.DomainProvider
import app.network2.ApiClient
import app.pages.PageCacheImpl
import app.prefs.ConsentStorage
import app.prefs.PrefsProvider
import app.prefs.StorePair
import app.region.Region
import app.serial2.ConfigParser
import app.settings5.SettingsLoader
import com.sellerex.titan.GameApp
import com.sellerex.titan.consent.ConsentServer
import com.usercentrics.sdk.UsercentricsOptions
import consent.service.ApiCallHandler
import consent.service.RequestDispatcher
import deviceinfo.InfoFactory
import files.FileStorageFactory
import ids.DefaultIdGenerator
import kotlinx.coroutines.Dispatchers
import me.LocalizationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rulesetapi.RuleSetApi
import rulesetapi.RuleSetService
import settings.DefaultSettingsRepository
import settingsapi.SettingsApi
import userid.StoredUserIdProvider

/**
 * The SDK's fetch parts, wired as the SDK component wires them, load from the consent server
 * stand-in in the order the SDK starts: the ruleset's settings id, the languages with the user's
 * location (the default language is picked), the settings with their services and the translations,
 * which the SDK's state loader maps to the consent state.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFetchTest {

    /**
     * A new server per test instance, stopped after the test.
     */
    private val server = ConsentServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun loadsTheRulesetLanguagesSettingsServicesAndTranslations() = runBlocking {
        val app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        // LogLevel.NONE keeps the fetch from printing logs.
        val logger = LevelLogger(LogLevel.NONE, ConsoleLogger())
        val json = ConfigParser()
        val launcher = AsyncLauncher(Dispatchers.Default, Dispatchers.IO)
        val prefs = PrefsProvider(app)
        val ids = DefaultIdGenerator()
        val info = AndroidInfoProvider(app, InfoFactory(ids, "1"), StoredUserIdProvider(ids, prefs.open("test_ids")),
            UsercentricsOptions())
        val http = ApiClient(HttpUrlClient(5000, launcher), info, launcher)
        // EU region with the server's domains, so the APIs built on this provider call the server.
        val domains = DomainProvider(Region.EU, server.domains())
        val cache = PageCacheImpl(FileStorageFactory().create(app), launcher)
        // Storage over the default preferences plus a test-only file, used by the settings
        // repository below.
        val storage = ConsentStorage.Builder(StorePair(prefs.openDefault(), prefs.open("test_store")), logger, json).build()

        val rule = RuleSetService(http, domains).call(ConsentServer.RULESET_ID)
        // The ruleset has to lead to the server's settings id before the settings are asked for.
        assertEquals(ConsentServer.SETTINGS_ID, rule.b())

        val settingsLoader = SettingsLoader(SettingsApi(http, domains), json, logger, cache, FlagHolder())
        val languages = UsercentricsLocationRepository(DefaultSettingsRepository(settingsLoader, storage, logger))
        // Asks for the settings id, version 1.0.0 and language de; getOrThrow fails the test on an
        // error result.
        val answer = languages.sendRequest(ConsentServer.SETTINGS_ID, "1.0.0", "de", true).getOrThrow()
        assertEquals("de", answer.value)
        // The language comes back as de and the location as DE.
        assertEquals("DE", answer.location.countryCode)

        val settings = ConsentSettingsLoader(
            RemoteSettingsLoader(RequestDispatcher(http, domains), json, logger, cache, FlagHolder()),
            ServiceTemplateFetcher(ApiCallHandler(logger, domains, http), json, logger, cache, FlagHolder()),
        )
        val translations = LegalBasisLocalizationLoader(LocalizationRepository(RuleSetApi(http, domains), json, logger, cache, FlagHolder()))
        val tokens = TokenProvider()
        // One TokenProvider is shared by the settings mapper and the service mapper it is given.
        val state = LegalBasisLocalizer(settings, translations, UsercentricsSettingsMapper(logger, ConsentServiceMapper(tokens), tokens))
            .loadLegalBasis(ConsentServer.SETTINGS_ID, "1.0.0", "de", "").getOrThrow()
        // settings.result is read after the load that fills it; the language is de and the
        // services name three data processors.
        assertEquals("de", settings.result!!.settings.language)
        assertEquals(setOf("Titan Core", "Titan Stats", "Titan Ads"), settings.result!!.services.map { it.dataProcessor }.toSet())
        assertEquals(3, state.categories.size)
        // Three categories and three services, matching the three services served.
        assertEquals(3, state.services.size)
    }
}
