/*
 * Builds the SDK's object graph from UsercentricsOptions and an optional Android Context, keeping
 * one Kotlin lazy holder per dependency. Each initializer reaches its own dependencies through
 * this component's accessor methods, so objects are constructed on demand, in dependency order,
 * when a holder's value is first read. Most network-backed pieces follow the same chain: an API
 * object made from the request executor and domain resolver, wrapped in a loader that also takes
 * the JSON parser, logger, response cache and network strategy. After construction, initialize()
 * must run to start the component, and tearDown() stops it.
 */
package app.consent9

import consent.adtech2.SyncStore
import additionalconsent.DefaultAdditionalConsentRepository
import app.settings3.ConfigLoader as AdditionalConsentApi
import consent.adtech.AdTechProviderLoader
import android.content.Context
import app.net.client.DomainProvider
import app.net.client.RequestSender
import app.net.client.LabelSet
import app.net.client.Sender
import app.async.AsyncLauncher
import app.async.SpinLock as Semaphore
import app.pages.PageCacheImpl
import app.pages.WebBridge
import consent.ccpa.CcpaConsentManager
import consent.ccpa.CcpaConsentController
import com.usercentrics.sdk.UsercentricsOptions
import app.logging.LogLevel
import app.region.Region
import consent.save.EventHandler
import consent.save.ConsentSaver
import consent2.ConsentSaver as FetchConsentsApi
import consent2.ConsentRepository as SaveConsentsApi
import consentstorage.ConsentStorageCleaner
import consentstorage.ConsentStorageReader
import consentstorage.ConsentStorageWriter
import app.consent4.DomainsProvider
import defaults.SdkInfo
import defaults.StorageDefaults
import app.consent.info.AndroidInfoProvider
import deviceinfo.InfoFactory
import app.consent.info.BaseInfoProvider
import app.consent.ui.ConsentContext
import app.consent13.ConsentManager
import app.consent13.ConsentController as ConsentFacade
import app.filecache.StorageAccess
import files.FileStorageFactory
import history.ConsentHistory
import history.DefaultConsentHistory
import ids.DefaultIdGenerator
import ids.IdGenerator
import app.consent12.ConsentController
import app.serial2.ConfigParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.consent3.ConsentSettingsLoader
import app.consent3.HistoryRepository
import consent.service.ApiCallHandler
import consent.service.RequestDispatcher
import app.fetch.ServiceTemplateFetcher
import app.fetch.RemoteSettingsLoader
import lifecycle.AppLifecycleObserver
import lifecycle.AppLifecycleObserverFactory
import app.consent.sync.ConsentLoader
import app.consent5.ConsentDisclosureRepository
import app.consent5.Navigator
import app.vendors.VendorListFetcher as LocationApi
import app.invoke.SuspendCaller
import rulesetapi.RuleSetService
import locationservice.LocationService
import app.consent11.ConsentManager as DefaultServiceLocator
import app.consent11.ConsentRepository
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.log2.Logger
import migrations.MigrationToVersion1
import app.backup.DefaultParser
import app.backup.StorageSettingsMigration
import app.backup.ObsoleteKeyRemoval
import app.backup.ObsoleteKeyCleanup
import app.backup.TcfSettingsSync
import migrations.MigrationToVersion7
import migrations.MigrationToVersion8
import app.network2.ApiClient
import app.network2.CardItem
import app.network2.HttpClient
import app.resolve.LayerFactory
import app.mediation.ConsentMediator
import app.mediation.MediationBridge
import app.legal.LegalBasisLocalizationLoader
import app.legal.LegalBasisProvider
import rulesetapi.RuleSetApi
import me.LocalizationRepository
import app.events.ConsentEventHandler
import app.events.EventCallback
import app.report.send.MessageSender
import settings.DefaultSettingsRepository
import consent3.LanguageSource as SettingsRepository
import app.location.UsercentricsLocationRepository as SettingsAccessor
import settingsapi.SettingsApi
import app.settings5.SettingsLoader
import app.consent.state.ConsentManager as DefaultStateManager
import app.consent.state.TokenProvider
import app.consent.state.TokenSource
import app.consent.state.Store
import app.consent4.ConsentCaches
import app.state2.SessionStore
import location.LocationService as UserLocationService
import app.consent.state.ConsentServiceMapper
import app.consent.state.UsercentricsSettingsMapper
import app.consent.legal.LegalBasisLocalizer
import app.prefs.KeyValueStorage
import app.prefs.ConsentStorage
import app.prefs.Clock
import app.prefs.StorePair
import app.prefs.PrefsProvider
import strings.StringUtils
import tcf.DefaultTcf
import app.consent14.TcfDataStore
import app.resolve2.VendorListRepository as VendorsMapper
import templates.TemplatesRepository
import consent.service.ApiCallHandler as TemplatesApi
import app.fetch.ServiceTemplateFetcher as TemplatesService
import app.session3.SessionTracker
import app.session3.ConsentStorage as TrackingService
import userid.StoredUserIdProvider
import app.session.SessionHolder
import app.vendorlist.VendorListRepository as DefaultVendorRepository
import app.vendorlist.GvlApi
import vendorsapi.DeclarationsApi
import vendorsapi.VendorListApi
import app.consent.vendors.DeclarationsLoader
import app.consent.vendors.VendorListRepository as VendorListService

/**
 * Wires up the SDK's dependencies. Every dependency is created lazily on first use;
 * getters hand out either the lazy holder or its value.
 */
class UsercentricsComponent(private val options: UsercentricsOptions, context: Context?) : SdkComponents {

    /**
     * When StringUtils.nullIfBlank returns null for options.j(), options.k() is used instead. The
     * value is fixed at construction and is handed to the response cache in initialize().
     */
    val configurationId: String = StringUtils.nullIfBlank(options.j()) ?: options.k()

    /**
     * Read once from options.i() and used only by the domain resolver.
     */
    private val networkMode: Region = options.i()

    /**
     * Every loader below receives the value of this one holder, so they all share a single
     * FlagHolder unless the holder is replaced before its first read.
     */
    var networkStrategyLazy: Lazy<ErrorHandler> = lazy { FlagHolder() }

    /**
     * Reading infoProvider() also reads idGenerator() and userIdProvider(), and the latter opens
     * the named key-value storage. The first tracking or API call therefore also touches
     * preferences. A null Context is passed through unchanged.
     */
    val infoProviderLazy: Lazy<BaseInfoProvider> = lazy {
        val infoFactory = InfoFactory(idGenerator().value, SdkInfo.version())
        AndroidInfoProvider(context, infoFactory, userIdProvider(), options)
    }

    /**
     * Consumed only by httpClientLazy, so options.l() is read at most once.
     */
    val timeoutMillisLazy: Lazy<Long> = lazy { options.l() }

    val storageProviderLazy: Lazy<PrefsProvider> = lazy { PrefsProvider(context) }

    /**
     * Needs the timeout and the dispatcher, so reading this holder first builds the coroutine
     * dispatchers.
     */
    var httpClientLazy: Lazy<CardItem> = lazy { ManagerHolder.getStore(timeoutMillis(), dispatcher()) }

    var domainResolverLazy: Lazy<LabelSet> = lazy {
        // A null options.f() falls back to the default domains.
        val domains = options.f() ?: DomainsProvider.INSTANCE.createDomains()
        // Once this holder is read, the region and the domain set are fixed for every API object
        // that takes domainResolver().value.
        DomainProvider(networkMode, domains)
    }

    /**
     * Every API object below takes requestExecutor(), so all of them share this one ApiClient,
     * along with its HTTP client and info provider.
     */
    val requestExecutorLazy: Lazy<HttpClient> = lazy {
        ApiClient(httpClient().value, infoProvider(), dispatcher())
    }

    /**
     * The level comes from options.h() and is fixed for the life of the component.
     */
    val loggerLazy: Lazy<Logger> = lazy { createLogger(options.h()) }

    /**
     * The label from infoProvider().buildInfo() is computed once, when this sender is built, and
     * is not refreshed afterwards.
     */
    val trackingApiLazy: Lazy<Sender> = lazy {
        RequestSender(requestExecutor(), domainResolver().value, infoProvider().buildInfo().label())
    }

    /**
     * Settings are fetched through SettingsApi, parsed and cached by SettingsLoader, and then
     * combined with the consent storage by DefaultSettingsRepository.
     */
    val settingsRepositoryLazy: Lazy<SettingsRepository> = lazy {
        val settingsApi = SettingsApi(requestExecutor(), domainResolver().value)
        val settingsService = SettingsLoader(
            settingsApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultSettingsRepository(settingsService, storage().value, logger())
    }

    /**
     * Joins two separately cached remote sources into one repository: translations through
     * RequestDispatcher and available languages through ApiCallHandler.
     */
    val languageRepositoryLazy: Lazy<HistoryRepository> = lazy {
        val translationApi = RequestDispatcher(requestExecutor(), domainResolver().value)
        val translationService = RemoteSettingsLoader(
            translationApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        val availableLanguagesApi = ApiCallHandler(logger(), domainResolver().value, requestExecutor())
        val availableLanguagesService = ServiceTemplateFetcher(
            availableLanguagesApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        ConsentSettingsLoader(translationService, availableLanguagesService)
    }

    /**
     * Building this repository forces the vendor repository and the state manager. The state
     * manager in turn builds the state loader, the language repository and the rule set
     * repository.
     */
    val locationRepositoryLazy: Lazy<Navigator> = lazy {
        val locationApi = LocationApi(requestExecutor())
        val locationService = LocationService(locationApi, jsonParser())
        // The dispatcher is passed first so the repository can run its location and vendor work on
        // the AsyncLauncher.
        ConsentDisclosureRepository(dispatcher(), vendorRepository(), locationService, stateManager().value)
    }

    /**
     * The user's location: the service locator keeps it from the settings' answer, the facade and
     * the ready status read it.
     */
    val subtitle: Lazy<LocationCache> = lazy { LocationCache() }

    /**
     * UpdateState and LayoutHolder are created with no arguments. Each is handed out by
     * getUpdateState() and getLayoutHolder() as a single shared instance.
     */
    val updateStateLazy: Lazy<UpdateState> = lazy { UpdateState() }

    val layoutHolderLazy: Lazy<LayoutHolder> = lazy { LayoutHolder() }

    /**
     * Follows the same API-then-loader chain as the other remote sources, then wraps the loader in
     * LegalBasisLocalizationLoader.
     */
    val ruleSetRepositoryLazy: Lazy<LegalBasisProvider> = lazy {
        val ruleSetApi = RuleSetApi(requestExecutor(), domainResolver().value)
        val ruleSetService = LocalizationRepository(
            ruleSetApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        LegalBasisLocalizationLoader(ruleSetService)
    }

    /**
     * The reader, the updater and the state manager all use the same TokenProvider, because
     * stateHolder().value always returns one instance.
     */
    val stateLoaderLazy: Lazy<LegalBasisLocalizer> = lazy {
        // The mapper reads from the same TokenProvider that UsercentricsSettingsMapper and
        // DefaultStateManager receive.
        val stateReader = ConsentServiceMapper(stateHolder().value)
        LegalBasisLocalizer(
            languageRepository(), ruleSetRepository(),
            UsercentricsSettingsMapper(logger(), stateReader, stateHolder().value),
        )
    }

    /**
     * The save API receives the service locator's value. Because the service locator is built from
     * this component, building it here can read other holders of this component.
     */
    var consentsServiceLazy: Lazy<EventHandler> = lazy {
        val saveConsentsApi = SaveConsentsApi(
            requestExecutor(), domainResolver().value, jsonParser(), serviceLocator().value,
        )
        // The fetch API also takes the info provider, which the save API does not.
        val fetchConsentsApi = FetchConsentsApi(requestExecutor(), domainResolver().value, jsonParser(), infoProvider())
        ConsentSaver(
            dispatcher(), logger(), saveConsentsApi, fetchConsentsApi, storage().value, languageRepository(),
            stateManager().value,
        )
    }

    /**
     * The writer, reader and cleaner all share the one storage value, and only the writer also
     * records to the consent history. Building the facade pulls in the settings initializer, the
     * TCF store and the additional-consent repository.
     */
    var consentFacadeLazy: Lazy<ConsentFacade> = lazy {
        val storageWriter = ConsentStorageWriter(logger(), storage().value, consentHistory().value)
        val storageReader = ConsentStorageReader(logger(), storage().value)
        val storageCleaner = ConsentStorageCleaner(logger(), storage().value)
        ConsentManager(
            settingsInitializer(), storage().value, stateManager().value, getLocationService().value, tcf().value,
            storageWriter, storageReader, storageCleaner, serviceLocator().value,
            additionalConsentRepository().value, logger(),
        )
    }

    /**
     * Receives the same options.h() level as the logger.
     */
    val diagnosticsLazy: Lazy<ConsentContext> = lazy { ConsentContext(locationRepository(), logger(), options.h()) }

    /**
     * The factory is given lifecycleHandler(). initialize() starts the observer unless options.p()
     * is true, and tearDown() stops it.
     */
    var lifecycleObserverLazy: Lazy<AppLifecycleObserver> = lazy {
        AppLifecycleObserverFactory().create(lifecycleHandler())
    }

    val lifecycleHandlerLazy: Lazy<ConsentLoader> = lazy {
        ConsentLoader(trackingService().value, serviceLocator().value)
    }

    /**
     * Opened through storageProvider(), so it shares the PrefsProvider that wraps the
     * constructor's Context.
     */
    var defaultKeyValueStorageLazy: Lazy<KeyValueStorage> = lazy { storageProvider().openDefault() }

    /**
     * Builds a 12-character storage name. Entry 1 is computed from two constants, and each later
     * entry is XORed from an entry that has already been set, so the assignments must stay in this
     * order. The name is interned and opened through the same PrefsProvider as the default
     * storage. This storage also backs the stored user id.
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
        storageProvider().open(String(chars).intern())
    }

    /**
     * Wraps the default and named storages in one StorePair and registers the migrations in this
     * order. The last migration needs fileStorage(), so reading storage() also creates the file
     * storage from the Context.
     */
    var storageLazy: Lazy<Clock> = lazy {
        val storageHolder = StorePair(defaultKeyValueStorage().value, namedKeyValueStorage().value)
        ConsentStorage.Builder(storageHolder, logger(), jsonParser())
            .addMigrations(MigrationToVersion1(storageHolder, jsonParser()))
            .addMigrations(DefaultParser(storageHolder))
            .addMigrations(StorageSettingsMigration(storageHolder, jsonParser(), StorageDefaults.get()))
            .addMigrations(ObsoleteKeyRemoval(storageHolder))
            .addMigrations(ObsoleteKeyCleanup(storageHolder))
            .addMigrations(TcfSettingsSync(storageHolder, jsonParser()))
            .addMigrations(MigrationToVersion7(storageHolder))
            .addMigrations(MigrationToVersion8(storageHolder, jsonParser(), fileStorage().value))
            .build()
    }

    /**
     * migrateEntries() on this tracker is called from initialize() only when options.p() is false.
     */
    var trackingServiceLazy: Lazy<TrackingService> = lazy {
        SessionTracker(dispatcher(), storage().value, trackingApi())
    }

    /**
     * Reading this holder forces settingsRepository(), and with it the settings API, loader and
     * consent storage.
     */
    var settingsAccessorLazy: Lazy<SettingsAccessor> = lazy { SettingsAccessor(settingsRepository()) }

    /**
     * The service locator's parts by the names it reads them: the settings fetch (with the
     * location) and the rule set.
     */
    val networkLazy: Lazy<SettingsAccessor>
        get() = settingsAccessor()

    /**
     * Built from the shared request executor and domain resolver and exposed as a SuspendCaller.
     */
    val suspendCaller: Lazy<SuspendCaller> = lazy { RuleSetService(requestExecutor(), domainResolver().value) }

    /**
     * Shares the consent storage and logger with the other consent managers.
     */
    var ccpaLazy: Lazy<CcpaConsentManager> = lazy { CcpaConsentController(storage().value, logger()) }

    /**
     * stateLoader() is a plain value accessor, so building the state manager also builds the whole
     * localizer chain.
     */
    var stateManagerLazy: Lazy<Store> = lazy { DefaultStateManager(stateLoader(), stateHolder().value) }

    /**
     * One TokenProvider shared by the state loader, its mappers and the state manager.
     */
    var stateHolderLazy: Lazy<TokenSource> = lazy { TokenProvider() }

    /**
     * Receives the consents service, the TCF store and the additional-consent repository. Because
     * the TCF store also takes the consents service, both end up sharing one ConsentSaver.
     */
    val settingsInitializerLazy: Lazy<ConsentController> = lazy {
        ConsentController(
            consentsService().value, stateManager().value, languageRepository(), storage().value, tcf = tcf().value,
            additionalConsentRepository = additionalConsentRepository().value, logger = logger(),
        )
    }

    /**
     * Built on the shared consent storage. The facade's ConsentStorageWriter is its only user
     * here.
     */
    var consentHistoryLazy: Lazy<ConsentHistory> = lazy { DefaultConsentHistory(storage().value, logger()) }

    /**
     * Declarations and the vendor list are fetched and cached independently, each through its own
     * API and loader.
     */
    val vendorRepositoryLazy: Lazy<GvlApi> = lazy {
        val vendorListApi = VendorListApi(requestExecutor(), domainResolver().value)
        val declarationsApi = DeclarationsApi(requestExecutor(), domainResolver().value)
        DefaultVendorRepository(
            declarationsSource = DeclarationsLoader(
                declarationsApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
            ),
            vendorListSource = VendorListService(
                vendorListApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
            ),
        )
    }

    /**
     * Each TCF instance gets its own fresh Semaphore. The store also pulls in the CCPA manager,
     * the consents service and the service locator.
     */
    var tcfLazy: Lazy<TcfDataStore> = lazy {
        val vendorsMapper = VendorsMapper(vendorRepository())
        val semaphore = Semaphore()
        DefaultTcf(
            logger(), languageRepository(), storage().value, consentsService().value, ccpa().value,
            additionalConsentRepository().value, vendorsMapper, dispatcher(), semaphore, serviceLocator().value,
        )
    }

    val jsonParserLazy: Lazy<ConfigParser> = lazy { ConfigParser() }

    /**
     * Main and Default are combined into one AsyncLauncher, which every dispatcher() caller
     * shares.
     */
    val mainDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Main }

    val backgroundDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }

    val dispatcherLazy: Lazy<AsyncLauncher> = lazy { AsyncLauncher(mainDispatcher(), backgroundDispatcher()) }

    /**
     * Created from the constructor's Context. It backs both the response cache and the last
     * storage migration.
     */
    var fileStorageLazy: Lazy<StorageAccess> = lazy { FileStorageFactory().create(context) }

    /**
     * Like the tracking sender, it takes the info provider's label as it is at build time.
     */
    val sessionReporterLazy: Lazy<EventCallback> = lazy {
        val sessionApi = MessageSender(domainResolver().value, requestExecutor(), infoProvider().buildInfo().label())
        ConsentEventHandler(sessionApi, languageRepository(), dispatcher(), logger())
    }

    var idGeneratorLazy: Lazy<IdGenerator> = lazy { DefaultIdGenerator() }

    /**
     * Combines the generated ids with the named key-value storage.
     */
    val userIdProviderLazy: Lazy<SessionHolder> = lazy {
        StoredUserIdProvider(idGenerator().value, namedKeyValueStorage().value)
    }

    /**
     * Stores responses in the file storage. initialize() sends configurationId to it before any
     * other work.
     */
    var responseCacheLazy: Lazy<WebBridge> = lazy { PageCacheImpl(fileStorage().value, dispatcher()) }

    /**
     * Given this component, so the locator can read other holders through the SdkComponents
     * accessors.
     */
    var serviceLocatorLazy: Lazy<ConsentRepository> = lazy { DefaultServiceLocator(this) }

    /**
     * Same API-then-loader chain as the other remote sources, plus the CCPA manager.
     */
    var templatesRepositoryLazy: Lazy<TemplatesRepository> = lazy {
        val templatesApi = TemplatesApi(logger(), domainResolver().value, requestExecutor())
        val templatesService = TemplatesService(
            templatesApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        TemplatesRepository(templatesService, ccpa().value)
    }

    /**
     * LayerFactory receives the possibly null Context. Its buildResult() is what ConsentMediator
     * wraps.
     */
    var platformBridgeLazy: Lazy<MediationBridge> = lazy {
        val platformModule = LayerFactory(logger(), context)
        ConsentMediator(platformModule.buildResult(), logger())
    }

    /**
     * Its API is the type imported as AdditionalConsentApi. Loaded data is combined with the
     * consent storage.
     */
    var additionalConsentRepositoryLazy: Lazy<SyncStore> = lazy {
        val additionalConsentApi = AdditionalConsentApi(requestExecutor(), domainResolver().value)
        val additionalConsentService = AdTechProviderLoader(
            additionalConsentApi, jsonParser(), logger(), responseCache().value, networkStrategy().value,
        )
        DefaultAdditionalConsentRepository(additionalConsentService, storage().value, logger())
    }

    /**
     * The same level from options.h() is also passed to ConsentContext.
     */
    private fun createLogger(level: LogLevel): Logger = LevelLogger(level, ConsoleLogger())

    fun trackingApi(): Sender = trackingApiLazy.value

    fun trackingService(): Lazy<TrackingService> = trackingServiceLazy

    fun idGenerator(): Lazy<IdGenerator> = idGeneratorLazy

    fun consentsService(): Lazy<EventHandler> = consentsServiceLazy

    fun locationRepository(): Navigator = locationRepositoryLazy.value

    fun namedKeyValueStorage(): Lazy<KeyValueStorage> = namedKeyValueStorageLazy

    fun backgroundDispatcher(): CoroutineDispatcher = backgroundDispatcherLazy.value

    fun defaultKeyValueStorage(): Lazy<KeyValueStorage> = defaultKeyValueStorageLazy

    fun fileStorage(): Lazy<StorageAccess> = fileStorageLazy

    fun stateHolder(): Lazy<TokenSource> = stateHolderLazy

    fun httpClient(): Lazy<CardItem> = httpClientLazy

    fun requestExecutor(): HttpClient = requestExecutorLazy.value

    fun settingsAccessor(): Lazy<SettingsAccessor> = settingsAccessorLazy

    fun settingsRepository(): SettingsRepository = settingsRepositoryLazy.value

    fun lifecycleObserver(): Lazy<AppLifecycleObserver> = lifecycleObserverLazy

    fun mainDispatcher(): CoroutineDispatcher = mainDispatcherLazy.value

    fun domainResolver(): Lazy<LabelSet> = domainResolverLazy

    fun templatesRepository(): Lazy<TemplatesRepository> = templatesRepositoryLazy

    override fun consentFacade(): Lazy<ConsentFacade> = consentFacadeLazy

    fun stateLoader(): LegalBasisLocalizer = stateLoaderLazy.value

    override fun userIdProvider(): SessionHolder = userIdProviderLazy.value

    private fun storageProvider(): PrefsProvider = storageProviderLazy.value

    /**
     * The observer is always stopped. When clearStorage is false, all stored data is kept.
     */
    override fun tearDown(clearStorage: Boolean) {
        lifecycleObserver().value.stop()
        if (clearStorage) {
            // The file storage is cleared on the dispatcher, the key-value storage right away.
            dispatcher().launchCollect {
                fileStorage().value.clearAll()
            }
            // If storage() was never read, this line builds it first, which also runs the
            // migration registration.
            storage().value.clear()
        }
    }

    private fun vendorRepository(): GvlApi = vendorRepositoryLazy.value

    override fun sessionReporter(): Lazy<EventCallback> = sessionReporterLazy

    private fun timeoutMillis(): Long = timeoutMillisLazy.value

    override fun additionalConsentRepository(): Lazy<SyncStore> = additionalConsentRepositoryLazy

    fun infoProvider(): BaseInfoProvider = infoProviderLazy.value

    /**
     * Expected to run once, after construction and before the component is used.
     */
    override fun initialize() {
        // Runs first, so the id is set before onClose() or a started service can use a service that
        // takes the response cache.
        responseCache().value.send(configurationId)
        // When options.p() is true, neither the lifecycle observer nor the tracking service is
        // started, but onClose() (re-sending the buffered consents) still runs.
        if (!options.p()) {
            lifecycleObserver().value.start()
            trackingService().value.migrateEntries()
        }
        // Runs on both branches, after the options.p() check.
        consentsService().value.onClose()
    }

    override fun settingsInitializer(): ConsentController = settingsInitializerLazy.value

    override fun logger(): Logger = loggerLazy.value

    override fun stateManager(): Lazy<Store> = stateManagerLazy

    override fun languageRepository(): HistoryRepository = languageRepositoryLazy.value

    override fun lifecycleHandler(): ConsentLoader = lifecycleHandlerLazy.value

    override fun serviceLocator(): Lazy<ConsentRepository> = serviceLocatorLazy

    override fun ccpa(): Lazy<CcpaConsentManager> = ccpaLazy

    override fun responseCache(): Lazy<WebBridge> = responseCacheLazy

    override fun storage(): Lazy<Clock> = storageLazy

    override fun consentHistory(): Lazy<ConsentHistory> = consentHistoryLazy

    override fun diagnostics(): ConsentContext = diagnosticsLazy.value

    override fun ruleSetRepository(): LegalBasisProvider = ruleSetRepositoryLazy.value

    override fun dispatcher(): AsyncLauncher = dispatcherLazy.value

    override fun tcf(): Lazy<TcfDataStore> = tcfLazy

    override fun jsonParser(): ConfigParser = jsonParserLazy.value

    override fun platformBridge(): Lazy<MediationBridge> = platformBridgeLazy

    override fun networkStrategy(): Lazy<ErrorHandler> = networkStrategyLazy

    override fun getUpdateState(): Lazy<UpdateState> = updateStateLazy

    /**
     * Hands out the subtitle holder, which holds a LocationCache.
     */
    override fun getLocationService(): Lazy<UserLocationService> = subtitle

    /**
     * Read from ConsentCaches.INSTANCE on every call, rather than held in a lazy of this
     * component.
     */
    override fun getSessionStore(): SessionStore = ConsentCaches.INSTANCE.sessionStore

    override fun getLayoutHolder(): LayoutHolder = layoutHolderLazy.value
}
