/*
 * Builds and shares one client object, creating it lazily and then handing the same instance to
 * every caller. A constructed provider registers itself for activity lifecycle callbacks on the
 * Application obtained from config, and each pause or stop calls zzb on the shared client once it
 * exists. getClient picks one of two paths. Without an Application it builds a bare client from
 * u5_2 and s7_2. Otherwise it gathers the package name and versionCode, a value from mg_2.c, the
 * network operator and the connectivity service. These go through z6_2.a, v7_2, n7_2, a6_2 and
 * p7_2, and the resulting log is wrapped in i6_2. Each string literal is assembled at run time in
 * a char array, where every slot after the first is an XOR of an earlier slot.
 */
package app.bridge2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager

import com.google.android.libraries.play.games.internal.a6_2
import com.google.android.libraries.play.games.internal.i6_2
import com.google.android.libraries.play.games.internal.i7_2
import com.google.android.libraries.play.games.internal.ib_2
import com.google.android.libraries.play.games.internal.l9_2
import com.google.android.libraries.play.games.internal.mg_2
import com.google.android.libraries.play.games.internal.n7_2
import com.google.android.libraries.play.games.internal.o8_2
import com.google.android.libraries.play.games.internal.p7_2
import com.google.android.libraries.play.games.internal.r6_2
import com.google.android.libraries.play.games.internal.s6_2
import com.google.android.libraries.play.games.internal.s7_2
import com.google.android.libraries.play.games.internal.u5_2
import com.google.android.libraries.play.games.internal.v6_2
import com.google.android.libraries.play.games.internal.v7_2
import com.google.android.libraries.play.games.internal.z6_2

import io.sentry.android.core.n1_2

class GamesClientProvider(
    val context: Context,
    val config: PackageHelper
) : Application.ActivityLifecycleCallbacks {

    /**
     * Nullable: when config yields no Application, no callbacks are registered and getClient falls
     * back to the bare client built without any device or package data.
     */
    val application: Application? = config.getApplication(context.applicationContext)

    init {
        // Registration in init means that constructing the provider is enough to start receiving
        // callbacks from every activity. Nothing in this class unregisters it, so the Application
        // keeps a reference to this instance.
        application?.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Creation, destruction, resume, start and save-state callbacks are required by
     * ActivityLifecycleCallbacks but do nothing here. Only pause and stop have an effect.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // The ?. call skips zzb while client is still null, which is the case until some caller
        // has run getClient at least once.
        client?.zzb()
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Stop repeats the pause action, so an activity that pauses and then stops triggers zzb
        // twice.
        client?.zzb()
    }

    companion object {
        @JvmField
        var client: i6_2? = null

        @JvmField
        val tag: ib_2

        init {
            val tagChars = CharArray(74)
            tagChars[38] = (0xffffd9c3 xor 0xffffd9b0).toInt().toChar()
            tagChars[70] = (tagChars[38].code xor 0x3a).toChar()
            tagChars[65] = (tagChars[70].code xor 0x2a).toChar()
            tagChars[0] = (tagChars[70].code xor 0x2a).toChar()
            tagChars[67] = (tagChars[70].code xor 0x26).toChar()
            tagChars[28] = (tagChars[67].code xor 0x40).toChar()
            tagChars[18] = (tagChars[70].code xor 0x66).toChar()
            tagChars[53] = (tagChars[18].code xor 0x7a).toChar()
            tagChars[60] = (tagChars[38].code xor 0x14).toChar()
            tagChars[9] = (tagChars[70].code xor 0x2c).toChar()
            tagChars[15] = (tagChars[65].code xor 0xc).toChar()
            tagChars[41] = (tagChars[65].code xor 0xd).toChar()
            tagChars[73] = (tagChars[15].code xor 3).toChar()
            tagChars[50] = (tagChars[0].code xor 0xd).toChar()
            tagChars[10] = (tagChars[50].code xor 0x41).toChar()
            tagChars[69] = (tagChars[9].code xor 0x1c).toChar()
            tagChars[46] = (tagChars[28].code xor 0x4e).toChar()
            tagChars[71] = (tagChars[50].code xor 3).toChar()
            tagChars[1] = (tagChars[9].code xor 0xa).toChar()
            tagChars[40] = (tagChars[1].code xor 6).toChar()
            tagChars[26] = (tagChars[41].code xor 0xb).toChar()
            tagChars[14] = (tagChars[26].code xor 0x17).toChar()
            tagChars[21] = (tagChars[70].code xor 0x2b).toChar()
            tagChars[58] = (tagChars[1].code xor 0).toChar()
            tagChars[30] = (tagChars[46].code xor 0xd).toChar()
            tagChars[49] = (tagChars[9].code xor 0xc).toChar()
            tagChars[24] = (tagChars[9].code xor 0x17).toChar()
            tagChars[62] = (tagChars[53].code xor 0x27).toChar()
            tagChars[56] = (tagChars[9].code xor 0x1d).toChar()
            tagChars[7] = (tagChars[56].code xor 0x1f).toChar()
            tagChars[37] = (tagChars[1].code xor 0xa).toChar()
            tagChars[68] = (tagChars[60].code xor 0x15).toChar()
            tagChars[66] = (tagChars[24].code xor 6).toChar()
            tagChars[44] = (tagChars[26].code xor 0x11).toChar()
            tagChars[27] = (tagChars[60].code xor 0x14).toChar()
            tagChars[57] = (tagChars[28].code xor 0x63).toChar()
            tagChars[11] = (tagChars[41].code xor 0xf).toChar()
            tagChars[35] = (tagChars[53].code xor 0x34).toChar()
            tagChars[45] = (tagChars[40].code xor 4).toChar()
            tagChars[8] = (tagChars[0].code xor 0xf).toChar()
            tagChars[64] = (tagChars[49].code xor 8).toChar()
            tagChars[3] = (tagChars[35].code xor 0x4e).toChar()
            tagChars[63] = (tagChars[49].code xor 0x2f).toChar()
            tagChars[5] = (tagChars[53].code xor 0x3a).toChar()
            tagChars[29] = (tagChars[58].code xor 0x1f).toChar()
            tagChars[59] = (tagChars[35].code xor 6).toChar()
            tagChars[72] = (tagChars[68].code xor 2).toChar()
            tagChars[12] = (tagChars[21].code xor 0xc).toChar()
            tagChars[31] = (tagChars[10].code xor 0x4e).toChar()
            tagChars[43] = (tagChars[3].code xor 0x5a).toChar()
            tagChars[54] = (tagChars[62].code xor 0x1e).toChar()
            tagChars[48] = (tagChars[43].code xor 5).toChar()
            tagChars[19] = (tagChars[59].code xor 0xb).toChar()
            tagChars[47] = (tagChars[28].code xor 0x5f).toChar()
            tagChars[17] = (tagChars[30].code xor 8).toChar()
            tagChars[2] = (tagChars[50].code xor 3).toChar()
            tagChars[42] = (tagChars[11].code xor 0x11).toChar()
            tagChars[13] = (tagChars[38].code xor 0x17).toChar()
            tagChars[32] = (tagChars[73].code xor 0x15).toChar()
            tagChars[52] = (tagChars[45].code xor 0x42).toChar()
            tagChars[36] = (tagChars[31].code xor 0xc).toChar()
            tagChars[23] = (tagChars[64].code xor 0).toChar()
            tagChars[16] = (tagChars[70].code xor 0x20).toChar()
            tagChars[33] = (tagChars[35].code xor 0x4e).toChar()
            tagChars[61] = (tagChars[60].code xor 2).toChar()
            tagChars[39] = (tagChars[60].code xor 0x48).toChar()
            tagChars[25] = (tagChars[23].code xor 8).toChar()
            tagChars[6] = (tagChars[59].code xor 8).toChar()
            tagChars[22] = (tagChars[67].code xor 0x1d).toChar()
            tagChars[4] = (tagChars[53].code xor 0x32).toChar()
            tagChars[34] = (tagChars[15].code xor 8).toChar()
            tagChars[55] = (tagChars[43].code xor 0x10).toChar()
            tagChars[20] = (tagChars[61].code xor 0xc).toChar()
            tagChars[51] = (tagChars[7].code xor 0).toChar()
            // String(tagChars) turns all 74 slots into a string, and intern() returns the pooled
            // instance. The result is handed to ib_2.j, and whatever that returns becomes tag.
            tag = ib_2.j(String(tagChars).intern())
        }

        @JvmStatic
        fun getTag(): ib_2 {
            // Returns the same object on every call. @JvmStatic lets Java callers reach it as a
            // static method on GamesClientProvider.
            return tag
        }
    }

    fun getClient(): i6_2? {
        // Builds the client only on the first call; every later call skips straight to the return.
        // There is no locking, so the null check and the assignment are not atomic.
        if (client == null) {
            if (application == null) {
                // Fallback path: builds a client without touching the context at all, using no
                // package, telephony or connectivity data.
                val fallbackHandler = u5_2()
                val fallbackLog = s7_2(fallbackHandler)
                client = i6_2(fallbackLog)
            } else {
                val applicationContext = context.applicationContext
                val checkChars = CharArray(10)
                checkChars[5] = (0xfffff0b4 xor 0xfffff0db).toInt().toChar()
                checkChars[9] = (checkChars[5].code xor 1).toChar()
                checkChars[7] = (checkChars[9].code xor 3).toChar()
                checkChars[8] = (checkChars[9].code xor 1).toChar()
                checkChars[2] = (checkChars[8].code xor 0xe).toChar()
                checkChars[6] = (checkChars[2].code xor 0xc).toChar()
                checkChars[0] = (checkChars[5].code xor 0x1f).toChar()
                checkChars[3] = (checkChars[5].code xor 0x16).toChar()
                checkChars[1] = (checkChars[5].code xor 3).toChar()
                checkChars[4] = (checkChars[3].code xor 0x1a).toChar()
                // Runs before any of the client pieces are built, passing the application context
                // and a one-element array that holds the string just assembled.
                l9_2.b(applicationContext, arrayOf(String(checkChars).intern()))
                val prefixChars = CharArray(8)
                prefixChars[6] = (0x578f xor 0x57eb).toChar()
                prefixChars[3] = (prefixChars[6].code xor 0x16).toChar()
                prefixChars[1] = (prefixChars[6].code xor 0xa).toChar()
                prefixChars[5] = (prefixChars[1].code xor 7).toChar()
                prefixChars[2] = (prefixChars[6].code xor 0).toChar()
                prefixChars[4] = (prefixChars[1].code xor 1).toChar()
                prefixChars[7] = (prefixChars[1].code xor 0x41).toChar()
                prefixChars[0] = (prefixChars[7].code xor 0x6e).toChar()
                val value = String(prefixChars).intern()
                // sb starts with the assembled prefix. On success it becomes prefix + packageName
                // + separator + versionCode; for example, package "com.example.game" with
                // versionCode 7 gives prefix + "com.example.game" + separator + "7".
                val sb = StringBuilder(value)
                try {
                    // Looks up this app's own package. flags 0 asks for no extra sections, since
                    // only packageName and versionCode are read.
                    val packageInfo = applicationContext.packageManager
                        .getPackageInfo(applicationContext.packageName, 0)
                    sb.append(packageInfo.packageName)
                    val separatorChars = charArrayOf((0xffffb011 xor 0xffffb03e).toInt().toChar())
                    sb.append(String(separatorChars).intern())
                    // versionCode is the int field, which StringBuilder appends as decimal digits.
                    sb.append(packageInfo.versionCode)
                } catch (e: PackageManager.NameNotFoundException) {
                    val logTagChars = CharArray(9)
                    logTagChars[4] = (0xffffaf96 xor 0xffffafc3).toInt().toChar()
                    logTagChars[3] = (logTagChars[4].code xor 0x2c).toChar()
                    logTagChars[0] = (logTagChars[4].code xor 5).toChar()
                    logTagChars[5] = (logTagChars[3].code xor 0xd).toChar()
                    logTagChars[7] = (logTagChars[5].code xor 0x18).toChar()
                    logTagChars[2] = (logTagChars[7].code xor 0xd).toChar()
                    logTagChars[8] = (logTagChars[7].code xor 0x1f).toChar()
                    logTagChars[6] = (logTagChars[4].code xor 0x3c).toChar()
                    logTagChars[1] = (logTagChars[2].code xor 0xd).toChar()
                    n1_2.j(String(logTagChars).intern(), e.message, e)
                }

                val sb2 = sb.toString()
                // A fixed enum value, the same on every call. Unlike the other arguments to
                // z6_2.a, it does not depend on the device.
                val platform = o8_2.ULEX_BATTLESTAR_INPUT_SDK
                val contentResolver = applicationContext.contentResolver
                val settingKeyChars = CharArray(10)
                settingKeyChars[0] = (0xffffa9fb xor 0xffffa99a).toInt().toChar()
                settingKeyChars[1] = (settingKeyChars[0].code xor 0xf).toChar()
                settingKeyChars[3] = (settingKeyChars[0].code xor 0x13).toChar()
                settingKeyChars[5] = (settingKeyChars[3].code xor 0x1b).toChar()
                settingKeyChars[8] = (settingKeyChars[3].code xor 0x1b).toChar()
                settingKeyChars[9] = (settingKeyChars[0].code xor 5).toChar()
                settingKeyChars[4] = (settingKeyChars[5].code xor 6).toChar()
                settingKeyChars[6] = (settingKeyChars[8].code xor 0xd).toChar()
                settingKeyChars[2] = (settingKeyChars[6].code xor 0).toChar()
                settingKeyChars[7] = (settingKeyChars[6].code xor 0x3b).toChar()
                // longValue is whatever mg_2.c returns for the content resolver, the assembled key
                // string and 0L. It is passed unchanged into z6_2.a.
                val longValue = mg_2.c(contentResolver, String(settingKeyChars).intern(), 0L)
                val telephonyServiceChars = CharArray(5)
                telephonyServiceChars[4] = (0x3dc4 xor 0x3da1).toChar()
                telephonyServiceChars[2] = (telephonyServiceChars[4].code xor 0xa).toChar()
                telephonyServiceChars[3] = (telephonyServiceChars[2].code xor 1).toChar()
                telephonyServiceChars[0] = (telephonyServiceChars[3].code xor 0x1e).toChar()
                telephonyServiceChars[1] = (telephonyServiceChars[2].code xor 7).toChar()
                // The cast is to a nullable type. A null service therefore gives null here, while
                // a non-null object of another type would throw ClassCastException.
                val telephonyManager = applicationContext.getSystemService(
                    String(telephonyServiceChars).intern()
                ) as TelephonyManager?
                val networkOperator =
                    if (telephonyManager == null) "" else telephonyManager.networkOperator
                // The seed is a constant sum fixed at compile time, so decodeChars yields the same
                // ten characters on every call.
                val extraChars = decodeChars(33961475 + 1850126283 + 55)
                val extra = String(extraChars).intern()
                val nameChars = CharArray(49)
                // Same chained XOR layout as the other arrays. Slot 35 is seeded first, and every
                // later slot derives from slots already set above it.
                nameChars[35] = (0xffffb2d0 xor 0xffffb2a5).toInt().toChar()
                nameChars[24] = (nameChars[35].code xor 0x10).toChar()
                nameChars[47] = (nameChars[35].code xor 0x14).toChar()
                nameChars[17] = (nameChars[35].code xor 2).toChar()
                nameChars[31] = (nameChars[24].code xor 0xa).toChar()
                nameChars[11] = (nameChars[47].code xor 0x12).toChar()
                nameChars[4] = (nameChars[17].code xor 0x1f).toChar()
                nameChars[38] = (nameChars[31].code xor 0x40).toChar()
                nameChars[43] = (nameChars[4].code xor 4).toChar()
                nameChars[46] = (nameChars[43].code xor 0).toChar()
                nameChars[12] = (nameChars[17].code xor 0x4d).toChar()
                nameChars[36] = (nameChars[12].code xor 0x4e).toChar()
                nameChars[20] = (nameChars[24].code xor 0xa).toChar()
                nameChars[8] = (nameChars[24].code xor 0x11).toChar()
                nameChars[37] = (nameChars[24].code xor 0xd).toChar()
                nameChars[32] = (nameChars[43].code xor 1).toChar()
                nameChars[48] = (nameChars[47].code xor 0x18).toChar()
                nameChars[3] = (nameChars[11].code xor 7).toChar()
                nameChars[5] = (nameChars[8].code xor 0x46).toChar()
                nameChars[42] = (nameChars[38].code xor 0x48).toChar()
                nameChars[45] = (nameChars[46].code xor 0x1c).toChar()
                nameChars[34] = (nameChars[36].code xor 0x15).toChar()
                nameChars[0] = (nameChars[47].code xor 0xe).toChar()
                nameChars[6] = (nameChars[42].code xor 0x5d).toChar()
                nameChars[19] = (nameChars[17].code xor 0x10).toChar()
                nameChars[40] = (nameChars[17].code xor 0x18).toChar()
                nameChars[30] = (nameChars[6].code xor 0x59).toChar()
                nameChars[14] = (nameChars[38].code xor 0).toChar()
                nameChars[7] = (nameChars[35].code xor 0x1d).toChar()
                nameChars[13] = (nameChars[4].code xor 0x47).toChar()
                nameChars[22] = (nameChars[48].code xor 0x1e).toChar()
                nameChars[33] = (nameChars[40].code xor 0x40).toChar()
                nameChars[41] = (nameChars[40].code xor 0).toChar()
                nameChars[27] = (nameChars[22].code xor 0xe).toChar()
                nameChars[39] = (nameChars[8].code xor 0x13).toChar()
                nameChars[15] = (nameChars[12].code xor 0x4d).toChar()
                nameChars[29] = (nameChars[27].code xor 0x47).toChar()
                nameChars[28] = (nameChars[3].code xor 7).toChar()
                nameChars[44] = (nameChars[20].code xor 0xa).toChar()
                nameChars[25] = (nameChars[27].code xor 8).toChar()
                nameChars[2] = (nameChars[32].code xor 0x18).toChar()
                nameChars[23] = (nameChars[34].code xor 0xd).toChar()
                nameChars[10] = (nameChars[0].code xor 0x1f).toChar()
                nameChars[21] = (nameChars[2].code xor 0x1a).toChar()
                nameChars[26] = (nameChars[43].code xor 0x1c).toChar()
                nameChars[9] = (nameChars[0].code xor 0x1b).toChar()
                nameChars[1] = (nameChars[35].code xor 0x14).toChar()
                nameChars[16] = (nameChars[47].code xor 0x16).toChar()
                nameChars[18] = (nameChars[26].code xor 0x5e).toChar()
                // Takes eight positional arguments: context, the assembled name, the
                // package/version string, the platform enum, longValue, extra, networkOperator and
                // true. Keep that order if any of them changes.
                val measurementContext = z6_2.a(
                    applicationContext,
                    String(nameChars).intern(),
                    sb2,
                    platform,
                    longValue,
                    extra,
                    networkOperator,
                    true
                )
                // Called with false before b(), so the setting is in place before the session
                // object is produced from measurementContext.
                measurementContext.a(false)
                val session = measurementContext.b()
                // Ties the session to this app's package name together with the constant 2000L.
                // The handler is only used later, in logBuilder.a.
                val sessionHandler = v7_2(session, applicationContext.packageName, 2000L)
                // Uses PackageHelper.getInstance() rather than the config passed to this provider,
                // so clientInfo may see a different helper than the one used for application.
                val clientInfo = ClientInfoProvider(context, PackageHelper.getInstance())
                val registration = i7_2()
                val connectivityServiceChars = CharArray(12)
                // Assembled the same way as the earlier strings. The result is looked up on
                // context, not on applicationContext, unlike the telephony lookup above.
                connectivityServiceChars[9] = (0xffffc48d xor 0xffffc4e4).toInt().toChar()
                connectivityServiceChars[8] = (connectivityServiceChars[9].code xor 0x1f).toChar()
                connectivityServiceChars[2] = (connectivityServiceChars[8].code xor 0x18).toChar()
                connectivityServiceChars[11] = (connectivityServiceChars[8].code xor 0xf).toChar()
                connectivityServiceChars[10] = (connectivityServiceChars[8].code xor 2).toChar()
                connectivityServiceChars[7] = (connectivityServiceChars[10].code xor 0x1d).toChar()
                connectivityServiceChars[0] = (connectivityServiceChars[9].code xor 0xa).toChar()
                connectivityServiceChars[1] = (connectivityServiceChars[11].code xor 0x16).toChar()
                connectivityServiceChars[3] = (connectivityServiceChars[1].code xor 1).toChar()
                connectivityServiceChars[4] = (connectivityServiceChars[10].code xor 0x11).toChar()
                connectivityServiceChars[5] = (connectivityServiceChars[11].code xor 0x1a).toChar()
                connectivityServiceChars[6] = (connectivityServiceChars[9].code xor 0x1d).toChar()
                val connectivityService =
                    context.getSystemService(String(connectivityServiceChars).intern())
                // Without a connectivity service, the r6_2 instance comes from r6_2.a.a().
                // Otherwise s6_2 wraps the service, and that cast throws if the service is not a
                // ConnectivityManager.
                val executor: r6_2 = if (connectivityService == null) {
                    r6_2.a.a()
                } else {
                    s6_2(connectivityService as ConnectivityManager)
                }
                val signalState = v6_2.a.a()
                // Nests the pieces as a6_2.b(n7_2(executor, signalState, clientInfo)); p7_2 then
                // wraps that result.
                val ulexBuilder = a6_2.b(n7_2(executor, signalState, clientInfo))
                val logBuilder = p7_2(ulexBuilder)
                // Attaches sessionHandler and registration before b() is called, keeping the order
                // written here, so the log produced next is built with both of them present.
                logBuilder.a(sessionHandler, registration)
                val log = logBuilder.b()
                // Both branches assign client, so after a normal return the nullable result is
                // non-null. An exception thrown anywhere in the build leaves client null, and the
                // next call starts over.
                client = i6_2(log)
            }
        }
        // Later calls return this same instance without repeating any lookups, even if package or
        // network details have changed since.
        return client
    }

    // Rebuilds a 10-character XOR-encoded string from the given seed.
    private fun decodeChars(seed: Int): CharArray {
        val cs = CharArray(10)
        // The seed is XORed as a full Int and then cut to its low 16 bits by toChar. Every other
        // slot derives from cs[0] through the chain below.
        cs[0] = (0xffffe634.toInt() xor seed).toChar()
        cs[4] = (cs[0].code xor 1).toChar()
        cs[3] = (cs[0].code xor 0x1f).toChar()
        cs[8] = (cs[3].code xor 0x5a).toChar()
        // XOR with 0 copies cs[0], so slots 0 and 2 always hold the same character.
        cs[2] = (cs[0].code xor 0).toChar()
        cs[7] = (cs[8].code xor 0x11).toChar()
        cs[5] = (cs[4].code xor 0x1d).toChar()
        cs[9] = (cs[7].code xor 4).toChar()
        cs[1] = (cs[2].code xor 0x1f).toChar()
        // cs[6] is filled last but depends only on cs[7], which was set earlier. The chain must
        // keep each read after the write it reads.
        cs[6] = (cs[7].code xor 7).toChar()
        return cs
    }

}
