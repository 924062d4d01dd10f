/*
 * Builds a graph of request and consent components from layered configuration holders, creating
 * each part only when first asked for. The constructor makes six empty config holders, gives the
 * source config the passed builder as its parent, and layers each ConfigItem onto the holder that
 * matches its type. It then builds the Listener at once. Building the Listener creates the Cache
 * and ConsentSettings through their getters. Each getter keeps its product in a nullable field
 * until resetState clears it, and reload tears down, re-layers and rebuilds in a fixed order.
 */
package app.session2

import android.content.Context
import androidx.appcompat.app.c0_2
import app.metrics.Metrics
import app.net.Cache
import app.net2.RequestInfo
import app.store.MapStore
import request.CacheConfig
import request.ConfigItem
import request.ConsentCategories
import request.LayeredSettings
import request.RequestBuilder
import request.SettingsNode
import request.TimeoutConfig
import request.toRequest
import java.util.concurrent.TimeUnit

/**
 * parent becomes the base of the source config, and configs are layered on top of it afterwards.
 * Construction ends with a built Listener, Cache and ConsentSettings.
 */
class RequestEngine(
    private val context: Context,
    private val appKey: String,
    parent: RequestBuilder,
    configs: List<ConfigItem>,
) : SdkComponents {

    /**
     * Holds the Listener returned by getDispatcher. hasConsent, release and resetState all act on
     * this field.
     */
    private var loader: Listener? = null
    private var cache: Cache? = null
    private var session: ConsentSettings? = null
    /**
     * Despite its name, this field holds the SessionProvider from getSessionProvider, not the
     * Listener. resetState does not clear it, nor tracker or network, so those keep their first
     * instance across reload.
     */
    private var dispatcher: SessionProvider? = null
    private var tracker: CmpSettings? = null
    private var network: app.provider.SessionProvider? = null
    /**
     * These holders are assigned in init before anything reads them. A getter called earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var renderConfig: LayeredSettings
    private lateinit var sourceConfig: RequestBuilder
    private lateinit var networkConfig: ConsentCategories
    private lateinit var cacheConfig: CacheConfig
    private lateinit var policyConfig: TimeoutConfig
    private lateinit var errorConfig: SettingsNode
    private val metricsLazy = lazy { Metrics(this) }
    private val eventsLazy = lazy { ConfigLogger(this) }
    private val storageLazy = lazy { MapStore(this) }

    private var extras: List<Any> = java.util.ArrayList()

    /**
     * The holders must exist before setParent or applyConfigs can reach them through the getters,
     * so the setters run first.
     */
    init {
        setRenderConfig(LayeredSettings())
        setSourceConfig(RequestBuilder())
        setNetworkConfig(ConsentCategories())
        setCacheConfig(CacheConfig())
        setPolicyConfig(TimeoutConfig())
        setErrorConfig(SettingsNode())

        // The constructor parent is set first, so applyConfigs calls setParent on the source
        // config again for any RequestBuilder in configs.
        getSourceConfig().setParent(parent)
        applyConfigs(configs)
        // Builds the Listener eagerly, and with it the Cache and ConsentSettings it pulls in.
        getDispatcher()
    }

    /**
     * Destroys and clears the current objects but leaves the fields set. Until resetState runs,
     * the getters would hand back these same released instances.
     */
    fun release() {
        loader?.destroy()
        cache?.clear()
    }

    /**
     * Only checks that the Listener field is non-null. It is true from construction on and false
     * only between resetState and the next getDispatcher.
     */
    override fun hasConsent(): Boolean {
        return loader != null
    }

    override fun getRequestFactory(): app.provider.SessionProvider {
        if (network == null) {
            network = createRequestFactory()
        }
        return network!!
    }

    override fun getTracker(): CmpSettings {
        if (tracker == null) {
            tracker = createTracker()
        }
        return tracker!!
    }

    /**
     * The first call builds the Listener through createDispatcher, and later calls return the
     * stored one.
     */
    override fun getDispatcher(): Listener {
        if (loader == null) {
            loader = createDispatcher()
        }

        return loader!!
    }

    override fun getConsentCategories(): ConsentCategories {
        return networkConfig
    }

    fun setNetworkConfig(networkConfig: ConsentCategories) {
        this.networkConfig = networkConfig
    }

    fun getCacheConfig(): CacheConfig {
        return cacheConfig
    }

    fun setCacheConfig(cacheConfig: CacheConfig) {
        this.cacheConfig = cacheConfig
    }

    fun getCache(): Cache {
        if (cache == null) {
            cache = createCache()
        }

        return cache!!
    }

    /**
     * Fills the field named dispatcher, which is separate from the Listener kept in loader.
     */
    fun getSessionProvider(): SessionProvider {
        if (dispatcher == null) {
            dispatcher = createSessionProvider()
        }
        return dispatcher!!
    }

    override fun getSession(): ConsentSettings {
        if (session == null) {
            session = createConfig()
        }
        return session!!
    }

    fun getRenderConfig(): LayeredSettings {
        return renderConfig
    }

    fun setRenderConfig(renderConfig: LayeredSettings) {
        this.renderConfig = renderConfig
    }

    fun getSourceConfig(): RequestBuilder {
        return sourceConfig
    }

    fun setSourceConfig(sourceConfig: RequestBuilder) {
        this.sourceConfig = sourceConfig
    }

    fun getPolicyConfig(): TimeoutConfig {
        return policyConfig
    }

    fun setPolicyConfig(policyConfig: TimeoutConfig) {
        this.policyConfig = policyConfig
    }

    fun getErrorConfig(): SettingsNode {
        return errorConfig
    }

    fun setErrorConfig(errorConfig: SettingsNode) {
        this.errorConfig = errorConfig
    }

    fun getAppKey(): String {
        return appKey
    }

    fun getExtras(): List<Any> {
        return extras
    }

    /**
     * getCache and getSession are called before the Listener is built. The lambda therefore
     * captures the session that exists now, and the cache is created or reused at this point.
     */
    fun createDispatcher(): Listener {
        val cache = getCache()
        val config = getSession()
        val dispatcher = Listener(
            cache, getAppKey(),
            getRenderConfig().getName(), getRenderConfig().getVendors(),
            getRenderConfig().getTheme(), context
        ) { loader ->
            loader.setConsentSettings(config)
            loader.setTitle(getRenderConfig().getTitle())
            loader.setConsentRequired(getRenderConfig().isConsentRequired())
            loader.setDelegate(getRenderConfig().getDelegate())
            loader.setLayerStyle(getRenderConfig().getLayerStyle())
            loader.setPageConfig(getRenderConfig().getPageConfig())
            loader.setShowCloseButton(getRenderConfig().isShowCloseButton())
            loader.setShowFirstLayer(getRenderConfig().isShowFirstLayer())
            loader.setShowDescriptions(getRenderConfig().isShowDescriptions())
            loader.setShowLinks(getRenderConfig().isShowLinks())
            loader.setLegalBasisEnabled(getRenderConfig().isLegalBasisEnabled())
            loader.setHideToggles(getRenderConfig().isHideToggles())
            loader.setButtonsStacked(getRenderConfig().isButtonsStacked())
            loader.setFullScreen(getRenderConfig().isFullScreen())
            loader.setCompactMode(getRenderConfig().isCompactMode())
            loader.setDismissible(getRenderConfig().isDismissible())
            loader.setShowOverlay(getRenderConfig().isShowOverlay())
            loader.setShowTabs(getRenderConfig().isShowTabs())
            loader.setOptOutEnabled(getRenderConfig().isOptOutEnabled())
            loader.setTitle(getRenderConfig().getTitle())

            // The error config's parent is copied into a RequestInfo only when it is non-null.
            // Otherwise setRequestInfo is never called.
            val err = getErrorConfig()
                .getParent()
            err?.let {
                loader.setRequestInfo(
                    RequestInfo(
                        source = it.contractMode,
                        key = it.key,
                        label = it.label,
                        value = it.value,
                    )
                )
            }

            // Both timeouts are converted to seconds before being handed to the Listener.
            val read = getPolicyConfig().getReadTimeout()
            loader.setReadTimeout(read.toTimeUnit(TimeUnit.SECONDS))
            loader.setConnectTimeout(
                getPolicyConfig().getConnectTimeout().toTimeUnit(TimeUnit.SECONDS)
            )
            // Each element of extras adds one request, built from toRequest(null). An empty list
            // adds none.
            for (extra in getExtras()) {
                c0_2.a(extra)
                loader.addRequest(toRequest(null))
            }
        }
        // These steps run on the finished Listener, after its constructor lambda, and each depends
        // on one config flag.
        if (getRenderConfig().isBannerHidden()) {
            dispatcher.hideBanner()
        }

        if (getPolicyConfig().isEnabled()) {
            dispatcher.startTimeout()
        }

        // The callback is attached only when the Listener has a recorder and the policy config
        // supplies a non-null policy.
        val recorder = dispatcher.getRecorder()

        if (recorder != null) {
            val callback = getPolicyConfig().getPolicy()

            if (callback != null) {
                recorder.setCallback(callback)
            }
        }
        return dispatcher
    }

    /**
     * A null source URL is passed to Cache as an empty string. The lambda copies request settings
     * from the source config and storage settings from the cache config.
     */
    fun createCache(): Cache {
        val cache = Cache(
            getAppKey(), getCacheConfig().getBucket(), context,
            getSourceConfig().getUrl()
                ?: "",
            {
                it.method = getSourceConfig().getMethod()

                // The protocol is assigned only when the source config has one, so otherwise the
                // Cache keeps its own value.
                val protocol = getSourceConfig().getProtocol()
                if (protocol != null) {
                    it.protocol = protocol
                }
                it.body = getSourceConfig().getBody()
                it.path = getSourceConfig().getPath()
                it.client = getSourceConfig().getClient()
                it.cookieJar = getSourceConfig().getCookieJar()
                it.timeout = getSourceConfig().getTimeout()
                it.expiry = getCacheConfig().getExpiry()
                it.maxSize = getCacheConfig().getMaxSize()
                it.maxAge = getCacheConfig().getMaxAge()
                it.staleAge = getCacheConfig().getStaleAge()

                it.strict = getCacheConfig().getStrict()

                it.tag = getCacheConfig().getKeyPrefix()
                it.persist = getCacheConfig().getPersist()
                it.compress = getCacheConfig().getCompress()
                it.headers = getSourceConfig().getHeaders()
                it.retry = getCacheConfig().getRetry()
                it.limit = getCacheConfig().getLimit()
                it.directory = getCacheConfig().getDirectory()

            })

        // With preload on, the cache is started here. Otherwise it is returned unstarted.
        if (getCacheConfig().isPreload()) {

            cache.start()
        }
        return cache
    }

    fun createRequestFactory(): app.provider.SessionProvider {
        return app.provider.SessionProvider(this)
    }

    /**
     * Reads the consent categories held in networkConfig, so that holder's parent chain affects
     * the new ConsentSettings.
     */
    fun createConfig(): ConsentSettings {
        return ConsentSettings(context, getConsentCategories())
    }

    fun createTracker(): CmpSettings {
        return CmpSettings(this)
    }

    fun createSessionProvider(): SessionProvider {
        return SessionProvider(this)
    }

    /**
     * Dispatch goes by runtime type, and when takes only the first matching branch. An item of
     * none of these types is ignored. If two items share a type, setParent is called for each, in
     * list order.
     */
    fun applyConfigs(configs: List<ConfigItem>) {
        for (item in configs) {
            when (item) {
                is RequestBuilder -> {
                    getSourceConfig().setParent(item)
                }

                is LayeredSettings -> {
                    getRenderConfig().setParent(item)
                }

                is ConsentCategories -> {
                    getConsentCategories().setParent(item)
                }

                is TimeoutConfig -> {
                    getPolicyConfig().setParent(item)
                }

                is CacheConfig -> {
                    getCacheConfig().setParent(item)
                }

                is SettingsNode -> {
                    getErrorConfig().setParent(item)
                }
            }
        }
    }

    /**
     * release runs before resetState so the old Listener and Cache are destroyed while still
     * referenced. clearConfigs runs before applyConfigs so that only the new items remain as
     * parents. Nulling the fields lets getDispatcher rebuild the Cache, ConsentSettings and
     * Listener from the new layering.
     */
    fun reload(configs: List<ConfigItem>) {
        release()
        clearConfigs()
        applyConfigs(configs)
        resetState()
        getDispatcher()
    }

    /**
     * The source config's parent is not cleared. The constructor's builder, or the last
     * RequestBuilder applied, stays in place unless the new configs include another
     * RequestBuilder.
     */
    fun clearConfigs() {
        getRenderConfig().setParent(null)
        getConsentCategories().setParent(null)
        getCacheConfig().setParent(null)
        getPolicyConfig().setParent(null)
        getErrorConfig().setParent(null)
    }

    /**
     * Only these three fields are nulled. The request factory, tracker and session provider
     * survive.
     */
    fun resetState() {
        cache = null
        session = null
        loader = null
    }
}
