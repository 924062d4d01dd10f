/*
 * Keeps every option as a nullable private field in which null means not set at this level. Each
 * getter returns its own field when set, otherwise asks the parent LayeredSettings, and for most
 * options finally asks AppConfig. Title, theme, page config and vendors stop at the parent and can
 * end as null, the banner flag ends at false, and the name ends at an empty string. Setters only
 * assign, and each with* method calls the matching open setter and returns this, so calls chain
 * and subclass overrides of the setters still apply. Lookups walk the parent chain at call time,
 * so later changes to a parent show up in its children.
 */
package request

import app.logging2.ConnectionType
import app.logging2.LogLevel
import app.logging2.Logger
import app.logging2.ProviderSet
import app.session2.AppConfig

/**
 * Settings whose unset values fall back to the parent settings and then to the defaults.
 */
open class LayeredSettings : ConfigItem {

    /**
     * getTheme has no AppConfig step, so it ends at null when no level sets a theme.
     */
    private var theme: ProviderSet? = null

    /**
     * Read on every getter call rather than copied, so a child sees the parent's current values.
     * With no parent, each lookup goes straight to its final default.
     */
    private var parent: LayeredSettings? = null

    private var bannerHidden: Boolean? = null

    /**
     * For example, with its own field null and a parent returning true, this gives true. With no
     * own value and no parent, it gives false, with no AppConfig step.
     */
    fun isBannerHidden(): Boolean = bannerHidden ?: parent?.isBannerHidden() ?: false

    /**
     * Goes through the open setCompactMode, so a subclass override of the setter also runs here.
     * It returns this for chaining, as in
     * LayeredSettings().withCompactMode(true).withTitle("Main").
     */
    fun withCompactMode(compactMode: Boolean): LayeredSettings {
        setCompactMode(compactMode)
        return this
    }

    fun withShowDescriptions(showDescriptions: Boolean): LayeredSettings {
        setShowDescriptions(showDescriptions)
        return this
    }

    fun withTheme(theme: ProviderSet?): LayeredSettings {
        setTheme(theme)
        return this
    }

    fun withHideToggles(hideToggles: Boolean): LayeredSettings {
        setHideToggles(hideToggles)
        return this
    }

    fun withFullScreen(fullScreen: Boolean): LayeredSettings {
        setFullScreen(fullScreen)
        return this
    }

    fun withButtonsStacked(buttonsStacked: Boolean): LayeredSettings {
        setButtonsStacked(buttonsStacked)
        return this
    }

    fun withShowCloseButton(showCloseButton: Boolean): LayeredSettings {
        setShowCloseButton(showCloseButton)
        return this
    }

    /**
     * getDelegate gives null only when this level, every parent and AppConfig.getDelegate() all
     * give null.
     */
    private var delegate: ConnectionType? = null

    /**
     * For each Boolean? override, false is a real value that stops the lookup. If a parent has
     * showTabs true, a child set to false returns false, while a child left null returns true.
     */
    private var consentRequired: Boolean? = null

    private var layerStyle: LogLevel? = null

    private var pageConfig: Logger? = null

    private var showCloseButton: Boolean? = null

    private var showFirstLayer: Boolean? = null

    private var showDescriptions: Boolean? = null

    private var showLinks: Boolean? = null

    private var legalBasisEnabled: Boolean? = null

    private var hideToggles: Boolean? = null

    private var buttonsStacked: Boolean? = null

    private var fullScreen: Boolean? = null

    private var compactMode: Boolean? = null

    private var dismissible: Boolean? = null

    private var showOverlay: Boolean? = null

    private var showTabs: Boolean? = null

    private var optOutEnabled: Boolean? = null

    private var title: String? = null

    /**
     * A star-projected list. getVendors hands back this exact reference or the parent's, with no
     * AppConfig fallback.
     */
    private var vendors: List<*>? = null

    private var name: String? = null

    /**
     * Sets only the name, so every other option starts unset and inherits.
     */
    constructor(name: String) {
        this.name = name
    }

    /**
     * The lookup ends at the parent chain, so this is null when no level has a title.
     */
    open fun getTitle(): String? {
        return title ?: parent?.getTitle()
    }

    open fun isOptOutEnabled(): Boolean {
        return optOutEnabled ?: parent?.isOptOutEnabled() ?: AppConfig.isOptOutEnabled()
    }

    fun withDismissible(dismissible: Boolean): LayeredSettings {
        setDismissible(dismissible)
        return this
    }

    /**
     * Leaves name null as well, so getName falls back to the parent's name or to the empty string.
     */
    constructor()

    open fun setShowFirstLayer(showFirstLayer: Boolean) {
        this.showFirstLayer = showFirstLayer
    }

    open fun setConsentRequired(consentRequired: Boolean) {
        this.consentRequired = consentRequired
    }

    open fun setDelegate(delegate: ConnectionType) {
        this.delegate = delegate
    }

    open fun setShowTabs(showTabs: Boolean) {
        this.showTabs = showTabs
    }

    open fun setShowOverlay(showOverlay: Boolean) {
        this.showOverlay = showOverlay
    }

    open fun setShowLinks(showLinks: Boolean) {
        this.showLinks = showLinks
    }

    open fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    open fun setCompactMode(compactMode: Boolean) {
        this.compactMode = compactMode
    }

    open fun setShowDescriptions(showDescriptions: Boolean) {
        this.showDescriptions = showDescriptions
    }

    /**
     * Accepts null, which clears this level's theme and restores inheritance. The Boolean setters
     * take non-null values, so once set, those options cannot go back to inheriting through them.
     */
    open fun setTheme(theme: ProviderSet?) {
        this.theme = theme
    }

    open fun setHideToggles(hideToggles: Boolean) {
        this.hideToggles = hideToggles
    }

    open fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    open fun setButtonsStacked(buttonsStacked: Boolean) {
        this.buttonsStacked = buttonsStacked
    }

    open fun setShowCloseButton(showCloseButton: Boolean) {
        this.showCloseButton = showCloseButton
    }

    /**
     * Replaces the parent outright. Passing null detaches this level, so its getters fall through
     * to their final defaults.
     */
    fun setParent(parent: LayeredSettings?) {
        this.parent = parent
    }

    /**
     * As with setTheme, null clears the override and getTitle inherits again.
     */
    open fun setTitle(title: String?) {
        this.title = title
    }

    open fun setOptOutEnabled(optOutEnabled: Boolean) {
        this.optOutEnabled = optOutEnabled
    }

    fun withShowFirstLayer(showFirstLayer: Boolean): LayeredSettings {
        setShowFirstLayer(showFirstLayer)
        return this
    }

    fun withConsentRequired(consentRequired: Boolean): LayeredSettings {
        setConsentRequired(consentRequired)
        return this
    }

    fun withTitle(title: String?): LayeredSettings {
        setTitle(title)
        return this
    }

    fun withOptOutEnabled(optOutEnabled: Boolean): LayeredSettings {
        setOptOutEnabled(optOutEnabled)
        return this
    }

    fun withDelegate(delegate: ConnectionType): LayeredSettings {
        setDelegate(delegate)
        return this
    }

    fun withShowTabs(showTabs: Boolean): LayeredSettings {
        setShowTabs(showTabs)
        return this
    }

    fun withShowOverlay(showOverlay: Boolean): LayeredSettings {
        setShowOverlay(showOverlay)
        return this
    }

    fun withShowLinks(showLinks: Boolean): LayeredSettings {
        setShowLinks(showLinks)
        return this
    }

    /**
     * Falls back to an empty string instead of null, so this implementation never returns null
     * despite the String? return type.
     */
    open fun getName(): String? {
        return name ?: parent?.getName() ?: "".intern()
    }

    /**
     * With three levels, a child and parent that are both null and a grandparent set to false give
     * false without consulting AppConfig. If all three are null, the result is
     * AppConfig.isShowFirstLayer().
     */
    open fun isShowFirstLayer(): Boolean {
        return showFirstLayer ?: parent?.isShowFirstLayer() ?: AppConfig.isShowFirstLayer()
    }

    open fun isConsentRequired(): Boolean {
        return consentRequired ?: parent?.isConsentRequired() ?: AppConfig.isConsentRequired()
    }

    open fun isLegalBasisEnabled(): Boolean {
        return legalBasisEnabled ?: parent?.isLegalBasisEnabled() ?: AppConfig.isLegalBasisEnabled()
    }

    open fun getDelegate(): ConnectionType? {
        return delegate ?: parent?.getDelegate() ?: AppConfig.getDelegate()
    }

    open fun isShowTabs(): Boolean {
        return showTabs ?: parent?.isShowTabs() ?: AppConfig.isShowTabs()
    }

    open fun isShowOverlay(): Boolean {
        return showOverlay ?: parent?.isShowOverlay() ?: AppConfig.isShowOverlay()
    }

    open fun isShowLinks(): Boolean {
        return showLinks ?: parent?.isShowLinks() ?: AppConfig.isShowLinks()
    }

    open fun isDismissible(): Boolean {
        return dismissible ?: parent?.isDismissible() ?: AppConfig.isDismissible()
    }

    open fun isCompactMode(): Boolean {
        return compactMode ?: parent?.isCompactMode() ?: AppConfig.isCompactMode()
    }

    open fun getLayerStyle(): LogLevel? {
        return layerStyle ?: parent?.getLayerStyle() ?: AppConfig.getLayerStyle()
    }

    /**
     * There is no AppConfig step, so this is null when no level sets a page config.
     */
    open fun getPageConfig(): Logger? {
        return pageConfig ?: parent?.getPageConfig()
    }

    open fun isShowDescriptions(): Boolean {
        return showDescriptions ?: parent?.isShowDescriptions() ?: AppConfig.isShowDescriptions()
    }

    open fun getVendors(): List<*>? {
        return vendors ?: parent?.getVendors()
    }

    open fun getTheme(): ProviderSet? {
        return theme ?: parent?.getTheme()
    }

    open fun isHideToggles(): Boolean {
        return hideToggles ?: parent?.isHideToggles() ?: AppConfig.isHideToggles()
    }

    open fun isFullScreen(): Boolean {
        return fullScreen ?: parent?.isFullScreen() ?: AppConfig.isFullScreen()
    }

    open fun isButtonsStacked(): Boolean {
        return buttonsStacked ?: parent?.isButtonsStacked() ?: AppConfig.isButtonsStacked()
    }

    open fun isShowCloseButton(): Boolean {
        return showCloseButton ?: parent?.isShowCloseButton() ?: AppConfig.isShowCloseButton()
    }

    companion object TagHolder {

        /**
         * Uses LayeredSettings::class explicitly, so subclasses get this same tag rather than
         * their own class name. It is computed once, when the companion is initialized.
         */
        private val TAG = LayeredSettings::class.java.simpleName

        fun getTag(): String = TAG

    }

}
