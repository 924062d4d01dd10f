/*
 * Bundles optional display settings; every field defaults to null, so callers can set any subset
 * by name.
 */
package app.consent4

data class SdkSettings(
    val displayMode: DisplayMode? = null,
    val language: LifecycleEvent? = null,
    val extra: ExtraConfig? = null,
    val fallback: FallbackConfig? = null,
    val buttonLayout: VendorFilter? = null,
    val backgroundColor: Int? = null,
    val cornerRadius: Int? = null,
    val overlayColor: Int? = null
)
