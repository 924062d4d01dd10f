/*
 * Builds a consent banner and shows it in a dialog over an activity, then drives that banner. If
 * the context can still be reached, the constructor creates a shared view-state registry, a layer
 * container, an animated wrapper around the container and the dialog, and then starts the show
 * animation. showFirstLayer and showSecondLayer fill the container with content built from actions
 * and settings. hide dismisses the dialog and restores the saved status bar color, and
 * releaseViews drops every view reference. Because the context is held weakly, each step checks
 * for null and most do nothing once it is gone.
 */
package app.consent4

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.transition.AdListener
import app.transition.AnimatedContainer
import app.transition.AnimatedView
import app.transition.BooleanIntPair
import app.transition.LayerContainer
import app.session.Descriptor
import app.text2.ConsentLayerController
import app.typeface.TextFont
import data.model.UsercentricsSettingsView
import app.util4.ContextUtils
import com.usercentrics.sdk.ui.R
import consent4.ServiceRegistry
import consent4.ServiceRegistryContract
import java.lang.ref.WeakReference

 class BannerController(
    context: Context,
    private val config: TextFont,
    private val settings: ConsentSettings?,
    backgroundColor: Int?,
    animated: Boolean,
    private val callbacks: AdListener,
    private val actions: Descriptor,
) {

    /**
     * Held weakly so the controller does not keep the activity alive; every read goes through
     * context and must handle null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Created in init and handed to both layer views; showFirstLayer and showSecondLayer read it
     * with !!, so they throw after releaseViews or when the context was already gone during init.
     */
    private var viewState: ServiceRegistryContract? = null
    private var bannerContainer: LayerContainer? = null
    private var bannerView: AnimatedView? = null
    private var dialog: AlertDialog? = null

    val context: Context?
        get() = contextRef.get()

    /**
     * Read once at construction, before any layer can change it, so applyStatusBarColor can put
     * the activity's earlier color back; it is null when the context is not an Activity.
     */
    private val savedStatusBarColor: Int? = (contextRef.get() as? Activity)?.window?.statusBarColor
    /**
     * Used as the layout context for the container and the dialog; if it is null, init creates a
     * themed context from ctx instead.
     */
    private val appContext: Context? = contextRef.get()?.let { ContextUtils.createThemedContext(it) }

    init {
        val ctx = contextRef.get()
        // Defaults to false when settings or general are missing; it drives both fullScreen on the
        // container and isSmallIcons on the dialog.
        val visible = settings?.general?.visible ?: false
        if (ctx != null) {
            viewState = ServiceRegistry()
            bannerContainer = LayerContainer(
                activityContext = ctx,
                config = config,
                layoutContext = appContext ?: ContextUtils.createThemedContext(ctx),
                fullScreen = visible
            ).apply {
                id = R.id.ucBannerContainer
                // The container starts invisible, and no code in this class sets it back to
                // visible.
                visibility = View.INVISIBLE
            }
            bannerView = AnimatedContainer(
                context = ctx,
                provider = config,
                backgroundColor = backgroundColor,
                content = bannerContainer!!,
                animated = animated
            )
            // Dismissing the dialog closes the session through actions.source and reports the
            // mapped response to callbacks.
            dialog = BannerDialogHelper.instance.createBanner(
                context = appContext ?: ContextUtils.createThemedContext(ctx),
                view = bannerView!!.view,
                visible = settings?.general?.enabled != true,
                topPadding = settings?.general?.priority != null,
                isSmallIcons = visible
            ) {
                val response = actions.source.close()
                callbacks.onFailed(ResponseMapper.map(response))
            }
            bannerView?.show()
        }
    }

    /**
     * Clears the shared view state and nulls all four references; dismissDialog calls this on both
     * of its paths, so after hide the layer methods fail on viewState!!.
     */
    fun releaseViews() {
        viewState?.clear()
        viewState = null
        dialog = null
        bannerContainer = null
        bannerView = null
    }

    /**
     * Resets the container's header logo, then dismisses: with a banner view, dismissal is passed
     * to its afterShow callback, otherwise it runs at once; the status bar color is restored right
     * away in both cases.
     */
    fun hide() {
        bannerContainer?.applyHeaderLogo()
        if (bannerView != null) {
            bannerView!!.afterShow { dismissDialog() }
        } else {
            dismissDialog()
        }
        applyStatusBarColor()
    }

    fun dismissDialog() {
        val ctx = context
        // When the activity is already gone, the dialog is not dismissed; only the references are
        // released.
        if (ctx != null && ContextUtils.isActivityGone(ctx)) {
            releaseViews()
            return
        }
        // Calls dismiss only on a dialog that is currently showing; a missing or hidden dialog is
        // skipped.
        dialog?.takeIf { it.isShowing }?.let { d: AlertDialog -> d.dismiss() }
        releaseViews()
    }

    /**
     * Computed once on first read from the orientation and screen size at that moment, so a later
     * rotation does not change it; for example, a phone in portrait with a normal screen gives
     * false.
     */
    val isTablet: Boolean by lazy { isLandscape() || isLargeScreen() }

    /**
     * Falls back to Kind.BOTH when settings do not supply a kind.
     */
    val layoutType: Kind by lazy { settings?.general?.kind ?: Kind.BOTH }

    fun isLandscape(): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Masks screenLayout down to its size bits and compares the result with LARGE, so large and
     * extra-large screens both count; without a context the result is false.
     */
    fun isLargeScreen(): Boolean {
        val ctx = context
        return ctx != null &&
                (ctx.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun applyStatusBarColor() {
        // Restores the color only when settings give a priority, the same value passed as
        // statusBarColor to both layers, and only when the context is an Activity with a window.
        if (settings?.general?.priority == null) return
        val window = (context as? Activity)?.window ?: return
        savedStatusBarColor?.let { color ->
            window.statusBarColor = color
        }
    }

    /**
     * Builds the first-layer controller from the target handler's first layer and model labels,
     * the session in actions.source, and the first-layer settings, then gives it to the container
     * together with the background color and corner radius.
     */
    fun showFirstLayer(displayMode: DisplayMode) {
        val loadedState = actions.target.handler.firstLayer
        val sessionActions = actions.source
        val bundleSections = actions.target.handler.model?.labels
        val layerController = ConsentLayerController(
            displayMode = displayMode,
            loadedState = loadedState,
            sessionActions = sessionActions,
            sourceSections = bundleSections,
            config = config,
            firstLayerSettings = settings?.firstLayer,
            consentStatusDescriptor = settings?.general?.mode,
            layoutType = layoutType,
            callback = callbacks,
            viewState = viewState!!,
            isTablet = isTablet,
            instrumentation = actions.target.handler.model?.ad,
            statusBarColor = settings?.general?.priority,
        )
        bannerContainer?.showLayer(
            layerController,
            placement = displayMode,
            color = settings?.firstLayer?.backgroundColor,
            number = settings?.firstLayer?.cornerRadius
        )
    }

    /**
     * Returns silently when there is no context; otherwise builds the settings view, passing
     * isTablet as isStandalone and listener as overrides, and shows it through showCompactLayer.
     */
    fun showSecondLayer(listener: BooleanIntPair?) {
        val ctx = context ?: return
        val settingsView = UsercentricsSettingsView(
            context = ctx,
            viewState = viewState!!,
            uiController = actions.source,
            eventHub = actions.options,
            settings = actions.target.handler.secondLayer,
            settingsId = actions.target.label,
            consent = settings?.secondLayer,
            overrides = listener,
            consentSource = settings?.general?.mode,
            language = actions.target.handler.language,
            dataSource = config,
            isStandalone = isTablet,
            eventListener = callbacks,
            layoutType = layoutType,
            statusBarColor = settings?.general?.priority
        )
        bannerContainer?.showCompactLayer(settingsView)
    }

}
