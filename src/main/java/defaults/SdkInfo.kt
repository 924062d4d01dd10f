package defaults

/**
 * The consent SDK's own version, sent with its device info.
 */
object SdkInfo {
    private const val VERSION = "1.0.0"

    fun version(): String = VERSION
}
