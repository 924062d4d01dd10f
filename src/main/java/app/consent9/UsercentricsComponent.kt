package app.consent9

import additionalconsent.AdditionalConsentRepository
import additionalconsent.DefaultAdditionalConsentRepository
import additionalconsentapi.AdditionalConsentApi
import additionalconsentservice.AdditionalConsentService
import android.content.Context
import api.DefaultDomainResolver
import api.DefaultTrackingApi
import api.DomainResolver
import api.TrackingApi
import async.Dispatcher
import async.Semaphore
import cache.DefaultResponseCache
import cache.ResponseCache
import ccpa.Ccpa
import ccpa.DefaultCcpa
import ccpaparser.CcpaParser
import ccpastorage.CcpaStorage
import com.usercentrics.sdk.UsercentricsOptions
import app.logging.LogLevel
import app.region.Region
import consents.ConsentsService
import consents.DefaultConsentsService
import consentsapi.FetchConsentsApi
import consentsapi.SaveConsentsApi
import consentstorage.ConsentStorageCleaner
import consentstorage.ConsentStorageReader
import consentstorage.ConsentStorageWriter
import defaults.DefaultDomains
import defaults.SdkInfo
import defaults.StorageDefaults
import app.consent.info.AndroidInfoProvider
import deviceinfo.InfoFactory
import deviceinfo.InfoProvider
import diagnostics.Diagnostics
import facade.ConsentFacade
import files.FileStorage
import files.FileStorageFactory
import history.ConsentHistory
import history.DefaultConsentHistory
import ids.DefaultIdGenerator
import ids.IdGenerator
import initialization.SettingsInitializer
import json.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import language.DefaultLanguageRepository
import language.LanguageRepository
import languageapi.AvailableLanguagesApi
import languageapi.TranslationApi
import languageservice.AvailableLanguagesService
import languageservice.TranslationService
import lifecycle.AppLifecycleObserver
import lifecycle.AppLifecycleObserverFactory
import lifecycle.LifecycleHandler
import location.DefaultLocationRepository
import app.location3.LocationRepository
import locationapi.LocationApi
import locationservice.LocationService
import locator.DefaultServiceLocator
import locator.ServiceLocator
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.log2.Logger
import migrations.MigrationToVersion1
import migrations.MigrationToVersion2
import migrations.MigrationToVersion3
import migrations.MigrationToVersion4
import migrations.MigrationToVersion5
import migrations.MigrationToVersion6
import migrations.MigrationToVersion7
import migrations.MigrationToVersion8
import network.DefaultRequestExecutor
import app.network2.HttpClient
import network.RequestExecutor
import platform.PlatformModule
import platformbridge.PlatformBridge
import ruleset.DefaultRuleSetRepository
import app.consent.ruleset.RuleSetRepository
import rulesetapi.RuleSetApi
import rulesetservice.RuleSetService
import session.SessionReporter
import sessionapi.SessionApi
import settings.DefaultSettingsRepository
import settings.SettingsRepository
import settingsaccess.SettingsAccessor
import settingsapi.SettingsApi
import settingsservice.SettingsService
import state.DefaultStateManager
import state.InMemoryStateHolder
import state.StateHolder
import state.StateManager
import state.StateReader
import state.StateUpdater
import stateloading.StateLoader
import app.prefs.KeyValueStorage
import storage.MigratingStorage
import storage.Storage
import storage.StorageHolder
import storage.StorageProvider
import strings.StringUtils
import tcf.DefaultTcf
import tcf.Tcf
import tcfvendors.VendorsMapper
import templates.TemplatesRepository
import templatesapi.TemplatesApi
import templatesservice.TemplatesService
import tracking.DefaultTrackingService
import tracking.TrackingService
import userid.StoredUserIdProvider
import userid.UserIdProvider
import vendors.DefaultVendorRepository
import vendors.VendorRepository
import vendorsapi.DeclarationsApi
import vendorsapi.VendorListApi
import vendorsservice.DeclarationsService
import vendorsservice.VendorListService

/**
 * Wires up the SDK's dependencies. Every dependency is created lazily on first use;
 * getters hand out either the lazy holder or its value.
 */
class UsercentricsComponent(private val options: UsercentricsOptions, context: Context?) : Component {

    /**
     * Uses options.k() whenever StringUtils.nullIfBlank gives null for options.j(); the value is
     * fixed at construction and passed to the response cache in initialize().
     */
    val configurationId: String = StringUtils.nullIfBlank(options.j()) ?: options.k()

    private val networkMode: Region = options.i()

    /**
     * Kotlin's lazy {} is synchronized by default, so each holder builds its value once even when
     * first read from several threads. Holders declared var can be swapped before their first
     * read; dependents that have already read .value keep the old instance.
     */
    var networkStrategyLazy: Lazy<NetworkStrategy> = lazy { DefaultNetworkStrategy() }

    /**
     * Building the info provider also builds the id generator and the user id provider, which
     * opens the named key-value storage.
     */
    val infoProviderLazy: Lazy<InfoProvider> = lazy {
        val infoFactory = InfoFactory(idGenerator().value, SdkInfo.version())
        AndroidInfoProvider(context, infoFactory, userIdProvider(), options)
    }

    /**
     * Read once, when the HTTP client is first built; later changes to options are not seen.
     */
    val timeoutMillisLazy: Lazy<Long> = lazy { options.l() }

    val storageProviderLazy: Lazy<StorageProvider> = lazy { StorageProvider(context) }

    var httpClientLazy: Lazy<HttpClient> = lazy { HttpClientFactory.create(timeoutMillis(), dispatcher()) }

    var domainResolverLazy: Lazy<DomainResolver> = lazy {
        // A null options.f() falls back to DefaultDomains.create().
        val domains = options.f() ?: DefaultDomains.create()
        DefaultDomainResolver(networkMode, domains)
    }

    val requestExecutorLazy: Lazy<RequestExecutor> = lazy {
        DefaultRequestExecutor(httpClient().value, infoProvider(), dispatcher())
    }

    val loggerLazy: Lazy<Logger> = lazy { createLogger(options.h()) }

    /**
     * The info value is read once, when the tracking api is built, and the api keeps it from then
     * on.
     */
    val trackingApiLazy: Lazy<TrackingApi> = lazy {
        DefaultTrackingApi(requestExecutor(), domainResolver().value, infoProvider().info().value())
    }

    val settingsRepositoryLazy: Lazy<SettingsRepository> = lazy {
        val settingsApi = SettingsApi(requestExecutor(), domainResolver().value)
        val settingsService = SettingsService(
            settingsApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultSettingsRepository(settingsService, storage().value, logger())
    }

    val languageRepositoryLazy: Lazy<LanguageRepository> = lazy {
        val translationApi = TranslationApi(requestExecutor(), domainResolver().value)
        val translationService = TranslationService(
            translationApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        val availableLanguagesApi = AvailableLanguagesApi(logger(), domainResolver().value, requestExecutor())
        val availableLanguagesService = AvailableLanguagesService(
            availableLanguagesApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultLanguageRepository(translationService, availableLanguagesService)
    }

    /**
     * Building this repository also builds the vendor repository and the state manager.
     */
    val locationRepositoryLazy: Lazy<LocationRepository> = lazy {
        val locationApi = LocationApi(requestExecutor())
        val locationService = LocationService(locationApi, jsonParser())
        DefaultLocationRepository(dispatcher(), vendorRepository(), locationService, stateManager().value)
    }

    val ruleSetRepositoryLazy: Lazy<RuleSetRepository> = lazy {
        val ruleSetApi = RuleSetApi(requestExecutor(), domainResolver().value)
        val ruleSetService = RuleSetService(
            ruleSetApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultRuleSetRepository(ruleSetService)
    }

    /**
     * The reader, the updater and the state manager all use the same InMemoryStateHolder, because
     * stateHolder().value always returns one instance.
     */
    val stateLoaderLazy: Lazy<StateLoader> = lazy {
        val stateReader = StateReader(stateHolder().value)
        StateLoader(
            languageRepository(), ruleSetRepository(),
            StateUpdater(logger(), stateReader, stateHolder().value),
        )
    }

    var consentsServiceLazy: Lazy<ConsentsService> = lazy {
        val saveConsentsApi = SaveConsentsApi(
            requestExecutor(), domainResolver().value, jsonParser(), serviceLocator().value,
        )
        val fetchConsentsApi = FetchConsentsApi(requestExecutor(), domainResolver().value, jsonParser(), infoProvider())
        DefaultConsentsService(
            dispatcher(), logger(), saveConsentsApi, fetchConsentsApi, storage().value, languageRepository(),
            stateManager().value,
        )
    }

    var consentFacadeLazy: Lazy<ConsentFacade> = lazy {
        val storageWriter = ConsentStorageWriter(logger(), storage().value, consentHistory().value)
        val storageReader = ConsentStorageReader(logger(), storage().value)
        val storageCleaner = ConsentStorageCleaner(logger(), storage().value)
        ConsentFacade(
            settingsInitializer(), storage().value, stateManager().value, ccpa().value, tcf().value,
            storageWriter, storageReader, storageCleaner, serviceLocator().value,
            additionalConsentRepository().value, logger(),
        )
    }

    val diagnosticsLazy: Lazy<Diagnostics> = lazy { Diagnostics(locationRepository(), logger(), options.h()) }

    var lifecycleObserverLazy: Lazy<AppLifecycleObserver> = lazy {
        AppLifecycleObserverFactory().create(lifecycleHandler())
    }

    val lifecycleHandlerLazy: Lazy<LifecycleHandler> = lazy {
        LifecycleHandler(trackingService().value, serviceLocator().value)
    }

    var defaultKeyValueStorageLazy: Lazy<KeyValueStorage> = lazy { storageProvider().getDefault() }

    /**
     * Each element is computed from one that is already set. Reordering these statements changes
     * the storage name and the data it opens.
     */
    var namedKeyValueStorageLazy: Lazy<KeyValueStorage> = lazy {
        // storage name
        val chars = CharArray(12)
        chars[1] = (0xfffff997.toInt() xor 0xfffff9e4.toInt()).toChar()
        chars[3] = (chars[1].code xor 1).toChar()
        chars[5] = (chars[1].code xor 0x16).toChar()
        chars[2] = (chars[3].code xor 0x17).toChar()
        chars[10] = (chars[5].code xor 6).toChar()
        chars[8] = (chars[10].code xor 0x11).toChar()
        chars[6] = (chars[10].code xor 0xd).toChar()
        chars[11] = (chars[1].code xor 0).toChar()
        chars[0] = (chars[6].code xor 0x1b).toChar()
        chars[4] = (chars[11].code xor 0x10).toChar()
        chars[9] = (chars[0].code xor 0x1c).toChar()
        chars[7] = (chars[0].code xor 1).toChar()
        storageProvider().get(String(chars).intern())
    }

    /**
     * The holder wraps both key-value storages. Migrations are added in version order, 1 through
     * 8. Only MigrationToVersion8 takes fileStorage, so building storage also builds the file
     * storage.
     */
    var storageLazy: Lazy<Storage> = lazy {
        val storageHolder = StorageHolder(defaultKeyValueStorage().value, namedKeyValueStorage().value)
        MigratingStorage.Builder(storageHolder, logger(), jsonParser())
            .addMigration(MigrationToVersion1(storageHolder, jsonParser()))
            .addMigration(MigrationToVersion2(storageHolder))
            .addMigration(MigrationToVersion3(storageHolder, jsonParser(), StorageDefaults.get()))
            .addMigration(MigrationToVersion4(storageHolder))
            .addMigration(MigrationToVersion5(storageHolder))
            .addMigration(MigrationToVersion6(storageHolder, jsonParser()))
            .addMigration(MigrationToVersion7(storageHolder))
            .addMigration(MigrationToVersion8(storageHolder, jsonParser(), fileStorage().value))
            .build()
    }

    var trackingServiceLazy: Lazy<TrackingService> = lazy {
        DefaultTrackingService(dispatcher(), storage().value, trackingApi())
    }

    var settingsAccessorLazy: Lazy<SettingsAccessor> = lazy { SettingsAccessor(settingsRepository()) }

    var ccpaLazy: Lazy<Ccpa> = lazy { DefaultCcpa(ccpaParser()) }

    /**
     * Uses the named key-value storage directly, not the migrating storage.
     */
    val ccpaStorageLazy: Lazy<CcpaStorage> = lazy { CcpaStorage(namedKeyValueStorage().value) }

    val ccpaParserLazy: Lazy<CcpaParser> = lazy { CcpaParser(ccpaStorage(), jsonParser()) }

    var stateManagerLazy: Lazy<StateManager> = lazy { DefaultStateManager(stateLoader(), stateHolder().value) }

    var stateHolderLazy: Lazy<StateHolder> = lazy { InMemoryStateHolder() }

    val settingsInitializerLazy: Lazy<SettingsInitializer> = lazy {
        SettingsInitializer(
            consentsService().value, stateManager().value, languageRepository(), storage().value, tcf().value,
            additionalConsentRepository().value, logger(),
        )
    }

    var consentHistoryLazy: Lazy<ConsentHistory> = lazy { DefaultConsentHistory(storage().value, logger()) }

    val vendorRepositoryLazy: Lazy<VendorRepository> = lazy {
        val vendorListApi = VendorListApi(requestExecutor(), domainResolver().value)
        val declarationsApi = DeclarationsApi(requestExecutor(), domainResolver().value)
        DefaultVendorRepository(
            DeclarationsService(
                declarationsApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
            ),
            VendorListService(
                vendorListApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
            ),
        )
    }

    /**
     * Each DefaultTcf gets its own Semaphore, which is not shared with other services.
     */
    var tcfLazy: Lazy<Tcf> = lazy {
        val vendorsMapper = VendorsMapper(vendorRepository())
        val semaphore = Semaphore()
        DefaultTcf(
            logger(), languageRepository(), storage().value, consentsService().value, ccpa().value,
            additionalConsentRepository().value, vendorsMapper, dispatcher(), semaphore, serviceLocator().value,
        )
    }

    val jsonParserLazy: Lazy<JsonParser> = lazy { JsonParser() }

    /**
     * Dispatchers.Main is only resolved on first read, and that read needs the platform's main
     * dispatcher to be available.
     */
    val mainDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Main }

    val backgroundDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }

    val dispatcherLazy: Lazy<Dispatcher> = lazy { Dispatcher(mainDispatcher(), backgroundDispatcher()) }

    var fileStorageLazy: Lazy<FileStorage> = lazy { FileStorageFactory().create(context) }

    val sessionReporterLazy: Lazy<SessionReporter> = lazy {
        val sessionApi = SessionApi(domainResolver().value, requestExecutor(), infoProvider().info().value())
        SessionReporter(sessionApi, languageRepository(), dispatcher(), logger())
    }

    var idGeneratorLazy: Lazy<IdGenerator> = lazy { DefaultIdGenerator() }

    val userIdProviderLazy: Lazy<UserIdProvider> = lazy {
        // The user id lives in the named key-value storage, outside the migrating storage.
        StoredUserIdProvider(idGenerator().value, namedKeyValueStorage().value)
    }

    var responseCacheLazy: Lazy<ResponseCache> = lazy { DefaultResponseCache(fileStorage().value, dispatcher()) }

    /**
     * Passes this component, so any holder of the locator can reach every dependency here. An
     * initializer that reaches its own holder, directly or through others, cannot finish.
     */
    var serviceLocatorLazy: Lazy<ServiceLocator> = lazy { DefaultServiceLocator(this) }

    var templatesRepositoryLazy: Lazy<TemplatesRepository> = lazy {
        val templatesApi = TemplatesApi(logger(), domainResolver().value, requestExecutor())
        val templatesService = TemplatesService(
            templatesApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        TemplatesRepository(templatesService, ccpa().value)
    }

    var platformBridgeLazy: Lazy<PlatformBridge> = lazy {
        val platformModule = PlatformModule(logger(), context)
        PlatformBridge(platformModule.create(), logger())
    }

    var additionalConsentRepositoryLazy: Lazy<AdditionalConsentRepository> = lazy {
        val additionalConsentApi = AdditionalConsentApi(requestExecutor(), domainResolver().value)
        val additionalConsentService = AdditionalConsentService(
            additionalConsentApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultAdditionalConsentRepository(additionalConsentService, storage().value, logger())
    }

    /**
     * The same level from options.h() is also passed to Diagnostics.
     */
    private fun createLogger(level: LogLevel): Logger = LevelLogger(level, ConsoleLogger())

    fun trackingApi(): TrackingApi = trackingApiLazy.value

    fun trackingService(): Lazy<TrackingService> = trackingServiceLazy

    fun idGenerator(): Lazy<IdGenerator> = idGeneratorLazy

    fun consentsService(): Lazy<ConsentsService> = consentsServiceLazy

    fun locationRepository(): LocationRepository = locationRepositoryLazy.value

    fun namedKeyValueStorage(): Lazy<KeyValueStorage> = namedKeyValueStorageLazy

    fun backgroundDispatcher(): CoroutineDispatcher = backgroundDispatcherLazy.value

    fun defaultKeyValueStorage(): Lazy<KeyValueStorage> = defaultKeyValueStorageLazy

    fun fileStorage(): Lazy<FileStorage> = fileStorageLazy

    fun stateHolder(): Lazy<StateHolder> = stateHolderLazy

    fun httpClient(): Lazy<HttpClient> = httpClientLazy

    fun requestExecutor(): RequestExecutor = requestExecutorLazy.value

    fun settingsAccessor(): Lazy<SettingsAccessor> = settingsAccessorLazy

    fun settingsRepository(): SettingsRepository = settingsRepositoryLazy.value

    fun lifecycleObserver(): Lazy<AppLifecycleObserver> = lifecycleObserverLazy

    private fun ccpaStorage(): CcpaStorage = ccpaStorageLazy.value

    private fun ccpaParser(): CcpaParser = ccpaParserLazy.value

    fun mainDispatcher(): CoroutineDispatcher = mainDispatcherLazy.value

    fun domainResolver(): Lazy<DomainResolver> = domainResolverLazy

    fun templatesRepository(): Lazy<TemplatesRepository> = templatesRepositoryLazy

    override fun consentFacade(): Lazy<ConsentFacade> = consentFacadeLazy

    fun stateLoader(): StateLoader = stateLoaderLazy.value

    override fun userIdProvider(): UserIdProvider = userIdProviderLazy.value

    private fun storageProvider(): StorageProvider = storageProviderLazy.value

    /**
     * Calling this before initialize(), or when options.p() is true, builds the observer only to
     * stop it.
     */
    override fun tearDown(clearStorage: Boolean) {
        lifecycleObserver().value.stop()
        if (clearStorage) {
            // The file storage is cleared on the dispatcher, the key-value storage right away.
            dispatcher().dispatch {
                fileStorage().value.deleteAll()
            }
            storage().value.clear()
        }
    }

    private fun vendorRepository(): VendorRepository = vendorRepositoryLazy.value

    override fun sessionReporter(): Lazy<SessionReporter> = sessionReporterLazy

    private fun timeoutMillis(): Long = timeoutMillisLazy.value

    override fun additionalConsentRepository(): Lazy<AdditionalConsentRepository> = additionalConsentRepositoryLazy

    fun infoProvider(): InfoProvider = infoProviderLazy.value

    override fun initialize() {
        // Runs first, so the id is set before sync() or a started service can use a service that
        // takes the response cache.
        responseCache().value.setSettingsId(configurationId)
        // When options.p() is true, neither the lifecycle observer nor the tracking service is
        // started, but sync() still runs.
        if (!options.p()) {
            lifecycleObserver().value.start()
            trackingService().value.start()
        }
        consentsService().value.sync()
    }

    override fun settingsInitializer(): SettingsInitializer = settingsInitializerLazy.value

    override fun logger(): Logger = loggerLazy.value

    override fun stateManager(): Lazy<StateManager> = stateManagerLazy

    override fun languageRepository(): LanguageRepository = languageRepositoryLazy.value

    override fun lifecycleHandler(): LifecycleHandler = lifecycleHandlerLazy.value

    override fun serviceLocator(): Lazy<ServiceLocator> = serviceLocatorLazy

    override fun ccpa(): Lazy<Ccpa> = ccpaLazy

    override fun responseCache(): Lazy<ResponseCache> = responseCacheLazy

    override fun storage(): Lazy<Storage> = storageLazy

    override fun consentHistory(): Lazy<ConsentHistory> = consentHistoryLazy

    override fun diagnostics(): Diagnostics = diagnosticsLazy.value

    override fun ruleSetRepository(): RuleSetRepository = ruleSetRepositoryLazy.value

    override fun dispatcher(): Dispatcher = dispatcherLazy.value

    override fun tcf(): Lazy<Tcf> = tcfLazy

    override fun jsonParser(): JsonParser = jsonParserLazy.value

    override fun platformBridge(): Lazy<PlatformBridge> = platformBridgeLazy

    override fun networkStrategy(): Lazy<NetworkStrategy> = networkStrategyLazy
}
