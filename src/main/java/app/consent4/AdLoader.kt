/*
 * Loads and shows a consent banner: loadAd asks the shared bridge for a Binding, then builds one
 * BannerController on the first response and shows its first layer. The Context is held weakly, so
 * a response that arrives after the Context is gone shows nothing. LoadCallback routes banner
 * events back: events open the second layer, messages open a browser, and a failure is reported to
 * the stored callback before release tears everything down. release and cancelPending reset the
 * Environment2 state that trackRequest sets up when the banner is created.
 */
package app.consent4

import android.content.Context
import app.consent.ui.ConsentContext
import app.dispatch.EventForwarder
import app.logging.SimpleLogger
import app.model.AdTracker
import app.session.Binding
import app.session.Environment2
import app.transition.AdListener
import app.transition.BooleanIntPair
import app.typeface.TextFont
import app.util4.ContextUtils
import java.lang.ref.WeakReference

class AdLoader(context: Context, private val config: ConsentSettings?) {

    private var adView: BannerController? = null
    /**
     * Held weakly so a pending request does not keep the Context alive.
     */
    private val contextRef = WeakReference(context)
    private val context get() = contextRef.get()
    private var callback: ((AdLoadError) -> Unit)? = null

    fun loadAd(displayMode: DisplayMode?, onResult: ((AdLoadError) -> Unit)?) {
        // Replaced on each call, so only the latest listener receives a failure.
        callback = onResult
        val bridge = UsercentricsApi.controller
        bridge.sendRequest(config?.variant, displayMode?.presentation) { loaded ->
            val result = loaded as Binding
            // An explicit displayMode wins; otherwise the mode is mapped from the first layer's
            // theme style.
            val mode = displayMode ?: LayoutConfigMapper.toLayoutConfig(result.descriptor.target.handler.firstLayer.themeStyle)
            context?.let {
                ContextUtils.runIfActive(it) {
                    val overlayColor = config?.firstLayer?.overlayColor
                    val isSheet = mode == DisplayMode.SheetMode
                    // Once a banner exists it is reused and only mode is applied; the new result,
                    // overlay colour and sheet flag are then not used.
                    getOrCreateAdView(it, bridge, overlayColor, isSheet, result).showFirstLayer(mode)
                }
            }
        }
    }

    fun showFirstLayer(listener: (AdLoadError) -> Unit) {
        val presentation = config?.firstLayer?.displayMode
        loadAd(presentation, listener)
    }

    fun release() {
        adView?.hide()
        adView = null
        callback = null
        cancelPending()
    }

    fun cancelPending() {
        Environment2.reset()
    }

    private fun getOrCreateAdView(ctx: Context, bridge: SdkBridge, overlayColor: Int?, sheet: Boolean, result: Binding): BannerController {
        return adView ?: run {
            val definition = result.descriptor
            val tracker = definition.target.handler.model?.ad
            val binding = result.callback
            // Runs only when a new banner is built, so Environment2 is initialised once per
            // banner.
            trackRequest(bridge, binding, tracker)
            val view = TextFont.create(definition.target.handler.consent, config?.general)
            BannerController(
                ctx,
                view,
                config,
                overlayColor,
                sheet,
                LoadCallback(),
                definition
            ).also {
                adView = it
            }
        }
    }

    private fun trackRequest(bridge: SdkBridge, consentContext: ConsentContext?, tracker: AdTracker?) {
        // Without a consent context or labels, tracking is left uninitialised.
        consentContext ?: return
        tracker ?: return
        Environment2.init(
            SimpleLogger(consentContext.logLevel),
            consentContext.navigator,
            EventForwarder(bridge),
            tracker
        )
    }

    inner class LoadCallback : AdListener {

        override fun onEvent(event: BooleanIntPair) {
            adView?.showSecondLayer(event)
        }

        override fun onMessage(s: String?) {
            context?.let {
                ContextUtils.openUrlInBrowser(it, s.orEmpty())
            }
        }

        override fun onFailed(error: AdLoadError) {
            callback?.invoke(error)
            callback = null
            release()
        }
    }
}
