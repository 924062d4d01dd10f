/*
 * Gathers device and application details into a ResourceKey. buildInfo is the only entry point. It
 * calls getUiMode, which classifies the device by the UiModeManager mode type, then falls back to
 * a system-feature check and then a screen-size check. It also reads the package name and, through
 * getAppVersion, the version, and adds the session-derived cachedName from BaseInfoProvider, the
 * Preferences source value and the result of options.d(). Every helper dereferences context with
 * !!, so a null context makes it throw, except getAppVersion, whose runCatching turns that failure
 * into its fallback text.
 */
package app.consent.info

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.consent4.StringConstants
import app.session.SessionHolder
import com.usercentrics.sdk.UsercentricsOptions

/**
 * context is nullable but must be set before any method here runs; source and options are read
 * only inside buildInfo, and config goes to the base class, which uses it for cachedName.
 */
class AndroidInfoProvider(
    private val context: Context?,
    private val source: Preferences,
    config: SessionHolder,
    private val options: UsercentricsOptions
) : BaseInfoProvider(config) {

    /**
     * Builds a new ResourceKey on each call; only appName is cached, so repeated calls rerun the
     * mode, feature and package lookups. Argument order must match the ResourceKey constructor,
     * because six of the values are Strings and a swap would still compile.
     */
    override fun buildInfo(): ResourceKey {
        // getUiMode runs first, so a null context throws here before any other value is read.
        val uiMode = getUiMode()
        // SDK level as decimal text; for example API level 34 gives "34".
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val platformName = StringConstants.getStringB()
        val packageName = context!!.packageName
        // The first access runs computeName in the base class, and later builds reuse that value
        // even if the session state changes afterwards.
        val appName = cachedName
        val versionName = getAppVersion()
        val uiGroup = source.value
        val optionEnabled = options.d()
        return ResourceKey(
            uiMode, sdkVersion, platformName, packageName,
            appName, versionName, uiGroup, optionEnabled
        )
    }

    /**
     * Returns the installed package's versionName. A missing package, a null versionName (through
     * !!) or a null context all throw inside runCatching, so each yields the same fixed fallback
     * string instead of propagating. runCatching catches any Throwable, not only these.
     */
    fun getAppVersion(): String {
        return runCatching {
            val info: PackageInfo = context!!.packageManager
                .getPackageInfo(context.packageName, 0)
            info.versionName!!
        }.getOrElse {
            // Fallback text is assembled from XOR-ed character codes
            val cs = CharArray(15)
            cs[4] = (0xffffc039 xor 0xffffc056).toInt().toChar()
            cs[14] = (cs[4].code xor 1).toChar()
            cs[3] = (cs[4].code xor 1).toChar()
            cs[0] = (cs[14].code xor 0x1b).toChar()
            cs[10] = (cs[4].code xor 0x1d).toChar()
            cs[11] = (cs[14].code xor 0x1d).toChar()
            cs[6] = (cs[4].code xor 1).toChar()
            cs[12] = (cs[3].code xor 7).toChar()
            cs[7] = (cs[3].code xor 0x43).toChar()
            cs[5] = (cs[10].code xor 5).toChar()
            cs[1] = (cs[11].code xor 0x1d).toChar()
            cs[13] = (cs[5].code xor 0x18).toChar()
            cs[2] = (cs[1].code xor 5).toChar()
            cs[9] = (cs[2].code xor 0xe).toChar()
            cs[8] = (cs[5].code xor 1).toChar()
            String(cs).intern()
        }
    }

    /**
     * Tests cases in order: four UiModeManager mode types (4, 3, 2 and 6 are
     * UI_MODE_TYPE_TELEVISION, CAR, DESK and WATCH), then hasSystemFeature, then isLargeScreen,
     * and otherwise a default string. The first match wins, so a device reporting one of those
     * mode types never reaches the feature or screen checks.
     */
    fun getUiMode(): String {
        val serviceName = CharArray(6)
        serviceName[4] = (0xffffeedf xor 0xffffeebb).toInt().toChar()
        serviceName[2] = (serviceName[4].code xor 9).toChar()
        serviceName[3] = (serviceName[4].code xor 0xb).toChar()
        serviceName[5] = (serviceName[3].code xor 0xa).toChar()
        serviceName[0] = (serviceName[4].code xor 0x11).toChar()
        serviceName[1] = (serviceName[4].code xor 0xd).toChar()
        // The service name is rebuilt on every call. The safe cast leaves uiModeManager null if
        // the service is absent or of another type, which makes currentModeType null and fails all
        // four mode branches.
        val uiModeManager = context!!.getSystemService(String(serviceName).intern()) as? UiModeManager
        val currentModeType = uiModeManager?.currentModeType
        return when {
            currentModeType != null && currentModeType == 4 -> {
                val cs = CharArray(10)
                cs[1] = (0x54f2 xor 0x549c).toChar()
                cs[2] = (cs[1].code xor 0xa).toChar()
                cs[6] = (cs[1].code xor 0xa).toChar()
                cs[8] = (cs[1].code xor 0x3a).toChar()
                cs[3] = (cs[8].code xor 0x26).toChar()
                cs[0] = (cs[3].code xor 0x33).toChar()
                cs[7] = (cs[6].code xor 0x49).toChar()
                cs[5] = (cs[1].code xor 7).toChar()
                cs[4] = (cs[7].code xor 0x42).toChar()
                cs[9] = (cs[0].code xor 0x17).toChar()
                String(cs).intern()
            }
            currentModeType != null && currentModeType == 3 -> {
                val cs = CharArray(11)
                cs[0] = (0xffff9217 xor 0xffff9256).toInt().toChar()
                cs[6] = (cs[0].code xor 0x25).toChar()
                cs[2] = (cs[0].code xor 0x25).toChar()
                cs[3] = (cs[2].code xor 0x16).toChar()
                cs[10] = (cs[3].code xor 0).toChar()
                cs[7] = (cs[10].code xor 0x5f).toChar()
                cs[8] = (cs[7].code xor 0x6e).toChar()
                cs[5] = (cs[8].code xor 0x2a).toChar()
                cs[1] = (cs[5].code xor 7).toChar()
                cs[9] = (cs[3].code xor 0x13).toChar()
                cs[4] = (cs[0].code xor 0x2e).toChar()
                String(cs).intern()
            }
            currentModeType != null && currentModeType == 2 -> {
                val cs = CharArray(15)
                cs[12] = (0xffffd13c xor 0xffffd148).toInt().toChar()
                cs[0] = (cs[12].code xor 0x35).toChar()
                cs[14] = (cs[12].code xor 4).toChar()
                cs[1] = (cs[12].code xor 0x1a).toChar()
                cs[5] = (cs[0].code xor 0x28).toChar()
                cs[10] = (cs[5].code xor 0x1a).toChar()
                cs[4] = (cs[5].code xor 6).toChar()
                cs[9] = (cs[12].code xor 0x11).toChar()
                cs[13] = (cs[12].code xor 0x1b).toChar()
                cs[7] = (cs[4].code xor 0x42).toChar()
                cs[3] = (cs[10].code xor 1).toChar()
                cs[2] = (cs[10].code xor 0x17).toChar()
                cs[8] = (cs[10].code xor 0x37).toChar()
                cs[6] = (cs[10].code xor 0x17).toChar()
                cs[11] = (cs[12].code xor 0x1f).toChar()
                String(cs).intern()
            }
            currentModeType != null && currentModeType == 6 -> {
                val cs = CharArray(13)
                cs[2] = (0x3081 xor 0x30e5).toChar()
                cs[11] = (cs[2].code xor 7).toChar()
                cs[5] = (cs[11].code xor 0xa).toChar()
                cs[6] = (cs[11].code xor 7).toChar()
                cs[4] = (cs[2].code xor 0xb).toChar()
                cs[10] = (cs[5].code xor 0x1d).toChar()
                cs[0] = (cs[11].code xor 0x22).toChar()
                cs[1] = (cs[10].code xor 0x1a).toChar()
                cs[7] = (cs[10].code xor 0x59).toChar()
                cs[3] = (cs[1].code xor 0x1c).toChar()
                cs[9] = (cs[11].code xor 2).toChar()
                cs[8] = (cs[5].code xor 0x3e).toChar()
                cs[12] = (cs[6].code xor 0xc).toChar()
                String(cs).intern()
            }
            // Reached only when the mode type is none of 4, 3, 2 or 6, including when it is null.
            hasSystemFeature() -> {
                val cs = CharArray(21)
                cs[1] = (0xffffb112 xor 0xffffb17c).toInt().toChar()
                cs[14] = (cs[1].code xor 0x43).toChar()
                cs[17] = (cs[14].code xor 0x5f).toChar()
                cs[7] = (cs[14].code xor 0).toChar()
                cs[4] = (cs[14].code xor 0x42).toChar()
                cs[16] = (cs[17].code xor 0x1b).toChar()
                cs[20] = (cs[17].code xor 0x24).toChar()
                cs[19] = (cs[16].code xor 0x3d).toChar()
                cs[0] = (cs[20].code xor 0x17).toChar()
                cs[10] = (cs[16].code xor 8).toChar()
                cs[18] = (cs[4].code xor 0xa).toChar()
                cs[11] = (cs[7].code xor 0x57).toChar()
                cs[5] = (cs[18].code xor 0xc).toChar()
                cs[12] = (cs[1].code xor 1).toChar()
                cs[15] = (cs[10].code xor 0x27).toChar()
                cs[3] = (cs[16].code xor 0x1b).toChar()
                cs[8] = (cs[20].code xor 0x17).toChar()
                cs[6] = (cs[17].code xor 0x16).toChar()
                cs[2] = (cs[6].code xor 0).toChar()
                cs[13] = (cs[7].code xor 0x43).toChar()
                cs[9] = (cs[15].code xor 0x2b).toChar()
                String(cs).intern()
            }
            // Checked after the feature test, so a device that passes both gets the feature
            // branch's string.
            isLargeScreen() -> {
                val cs = CharArray(14)
                cs[1] = (0xffff9a15 xor 0xffff9a7b).toInt().toChar()
                cs[7] = (cs[1].code xor 0x43).toChar()
                cs[3] = (cs[7].code xor 0x5f).toChar()
                cs[13] = (cs[7].code xor 0x59).toChar()
                cs[9] = (cs[3].code xor 0x13).toChar()
                cs[6] = (cs[1].code xor 0xa).toChar()
                cs[10] = (cs[13].code xor 0x16).toChar()
                cs[2] = (cs[6].code xor 0).toChar()
                cs[0] = (cs[13].code xor 0x35).toChar()
                cs[4] = (cs[13].code xor 0x1b).toChar()
                cs[5] = (cs[4].code xor 6).toChar()
                cs[12] = (cs[3].code xor 0x17).toChar()
                cs[8] = (cs[2].code xor 0x30).toChar()
                cs[11] = (cs[2].code xor 8).toChar()
                String(cs).intern()
            }
            else -> {
                // Default string when no mode type, feature or screen-size test matched.
                val cs = CharArray(7)
                cs[3] = (0xffffdd06 xor 0xffffdd74).toInt().toChar()
                cs[0] = (cs[3].code xor 0x33).toChar()
                cs[1] = (cs[3].code xor 0x1c).toChar()
                cs[6] = (cs[1].code xor 0xa).toChar()
                cs[4] = (cs[1].code xor 1).toChar()
                cs[5] = (cs[4].code xor 6).toChar()
                cs[2] = (cs[0].code xor 0x25).toChar()
                String(cs).intern()
            }
        }
    }

    /**
     * Asks PackageManager whether the feature named by featureChars is declared. The name is
     * rebuilt on every call, and intern makes repeated calls share one String instance.
     */
    fun hasSystemFeature(): Boolean {
        val packageManager = context!!.packageManager
        // The argument is a constant Int expression, and featureChars uses it only as the key for
        // its first slot.
        val cs = featureChars(936309855 - -615195470 - 23)
        return packageManager.hasSystemFeature(String(cs).intern())
    }

    /**
     * Masks screenLayout with 0x0f, the size bits of Configuration, and accepts size class 3 or
     * higher, which the platform defines as SCREENLAYOUT_SIZE_LARGE and XLARGE. For example, 0x13
     * masks to 3 and returns true, 0x12 masks to 2 and returns false, and an undefined size (0)
     * also returns false.
     */
    fun isLargeScreen(): Boolean {
        val screenLayout = context!!.resources.configuration.screenLayout
        return (screenLayout and 0x0f) >= 3
    }

    /** Assembles the feature name from XOR-ed character codes. */
    private fun featureChars(seed: Int): CharArray {
        val cs = CharArray(23)
        // toChar keeps only the low 16 bits of this XOR, so the seed's high bits have no effect;
        // every later slot depends on this one through the chain.
        cs[11] = (0x17e1 xor seed).toChar()
        cs[12] = (cs[11].code xor 0x16).toChar()
        cs[21] = (cs[11].code xor 3).toChar()
        cs[17] = (cs[11].code xor 0x1e).toChar()
        cs[7] = (cs[21].code xor 0x1c).toChar()
        cs[5] = (cs[17].code xor 7).toChar()
        cs[0] = (cs[7].code xor 9).toChar()
        cs[8] = (cs[21].code xor 0x15).toChar()
        cs[1] = (cs[11].code xor 0x1a).toChar()
        cs[2] = (cs[5].code xor 0xf).toChar()
        cs[13] = (cs[5].code xor 0x1c).toChar()
        cs[15] = (cs[5].code xor 0x40).toChar()
        cs[22] = (cs[5].code xor 0x18).toChar()
        cs[20] = (cs[7].code xor 0x37).toChar()
        cs[4] = (cs[1].code xor 2).toChar()
        cs[19] = (cs[1].code xor 8).toChar()
        cs[16] = (cs[21].code xor 0x12).toChar()
        cs[3] = (cs[0].code xor 0x1b).toChar()
        cs[10] = (cs[0].code xor 5).toChar()
        cs[18] = (cs[1].code xor 0x1f).toChar()
        cs[9] = (cs[12].code xor 0x13).toChar()
        cs[6] = (cs[15].code xor 0).toChar()
        cs[14] = (cs[20].code xor 0x3a).toChar()
        return cs
    }

    companion object
}
