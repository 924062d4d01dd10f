package app.consent.info

/**
 * What the SDK tells its servers about the device and the app it runs in.
 */
class ResourceKey(
    private val uiMode: String,
    private val sdkVersion: String,
    private val platformName: String,
    private val packageName: String,
    private val appName: String,
    private val versionName: String,
    private val uiGroup: String?,
    private val optionEnabled: Boolean
) {
    fun getName(): String = uiMode

    fun getPath(): String = platformName

    fun getHost(): String = packageName

    fun getGroup(): String = uiGroup.orEmpty()

    /** Sent with every request: platform, system version, app and app version. */
    fun label(): String = "$platformName/$sdkVersion/$appName/$versionName"
}
