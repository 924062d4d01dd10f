/*
 * Forwards Android activity lifecycle events to an activity tracker taken from the shared
 * EventManager. When an activity is created with a hierarchical URI, taken from the intent data or
 * else from a string extra, it posts a DeepLinkTask to the manager's scheduler. The static
 * handleDeepLink method insists on the worker thread. It parses that URI and an optional referral
 * string through CampaignUtils.parseUri, logs an event with the resulting bundles, records them in
 * the batcher and sets a user property. Resume and pause post clock-stamped tasks to the remote
 * config scheduler. Every message, key and marker string is assembled at runtime from XOR chains.
 */
package app.strings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzqn;

/**
 * Keeps no state beyond the manager. Each callback, and the static handleDeepLink through its
 * callbacks argument, reaches logging, scheduling, config, campaign parsing and activity tracking
 * through that one object.
 */
public final class DeepLinkLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Public and final, so handleDeepLink, which is static, can read it from the instance it is
     * given. The constructor stores it without a check, and a null value would make the first
     * callback throw from its catch or finally block.
     */
    public final EventManager measurement;

    /**
     * Stores the manager exactly as passed. No lifecycle work happens until the platform invokes
     * the callbacks.
     */
    public DeepLinkLifecycleCallbacks(EventManager context) {
        this.measurement = context;
    }

    /**
     * Wraps the whole body in try, catch and finally. The activity tracker then hears about the
     * creation on every path: the early returns for a missing intent or URI, normal completion,
     * and a caught RuntimeException.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            Logger verboseLogger = this.measurement.getLog().verbose();
            // Fills a 17-slot array from one seed. Each later line XORs a slot filled earlier with
            // a constant, so reordering these lines would read unset '\0' slots and change the
            // logged text.
            char[] chars = new char[17];
            chars[4] = (char) (0xd0c ^ 0xd78);
            chars[12] = (char) (chars[4] ^ 0x11);
            chars[2] = (char) (chars[12] ^ 0x24);
            chars[1] = (char) (chars[2] ^ 0x2f);
            chars[11] = (char) (chars[12] ^ 0x17);
            chars[7] = (char) (chars[4] ^ 0x1d);
            chars[15] = (char) (chars[2] ^ 0x24);
            chars[13] = (char) (chars[12] ^ 0x4);
            chars[10] = (char) (chars[15] ^ 0x26);
            chars[9] = (char) (chars[1] ^ 0x17);
            chars[8] = (char) (chars[10] ^ 0x37);
            chars[5] = (char) (chars[7] ^ 0x0);
            chars[6] = (char) (chars[12] ^ 0x13);
            chars[14] = (char) (chars[5] ^ 0x1d);
            chars[3] = (char) (chars[13] ^ 0x2);
            chars[16] = (char) (chars[7] ^ 0xd);
            chars[0] = (char) (chars[5] ^ 0x6);
            // Interning means repeated creations reuse one String instance for the same verbose
            // message.
            verboseLogger.log(new String(chars).intern());
            // A missing intent ends the method here, but the finally block still notifies the
            // tracker.
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }
            // Intent data is used only when it is hierarchical. For example, an opaque value such
            // as "mailto:a" fails isHierarchical and triggers the fallback to a string extra.
            Uri data = intent.getData();
            if (data == null || !data.isHierarchical()) {
                // With no extras bundle, or an empty or missing extra, data becomes null and the
                // check after this block returns.
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    // In the key expression, subtraction binds tighter than XOR, so the difference
                    // is computed first and then XORed with the hex constant.
                    char[] chars2 = buildChars20(105 - 679829717 ^ 0xb2269b57);
                    String dl = extras.getString(new String(chars2).intern());
                    // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty
                    // value both give null here rather than an empty Uri.
                    if (TextUtils.isEmpty(dl)) {
                        data = null;
                    } else {
                        // The parsed extra can itself be opaque, which is why the hierarchical
                        // test is repeated below.
                        data = Uri.parse(dl);
                    }
                } else {
                    data = null;
                }
            }
            // Both sources are checked again here, so only a hierarchical URI reaches the query
            // lookup and the posted task.
            if (data == null || !data.isHierarchical()) {
                return;
            }
            this.measurement.getCampaignUtils();
            String originPrefix2;
            // The intent check chooses between a 2-character and a 4-character string. The choice
            // becomes the fourth DeepLinkTask argument.
            if (CampaignUtils.checkIntentExtra(intent)) {
                char[] chars5 = new char[2];
                // The two constants share their high bits, so the XOR cancels them. The char cast
                // keeps only the low 16 bits in any case.
                chars5[1] = (char) (0xfffffc67 ^ 0xfffffc14);
                chars5[0] = (char) (chars5[1] ^ 0x14);
                originPrefix2 = new String(chars5).intern();
            } else {
                char[] chars5 = new char[4];
                chars5[3] = (char) (0x4652 ^ 0x463d);
                chars5[1] = (char) (chars5[3] ^ 0x1a);
                chars5[2] = (char) (chars5[1] ^ 0x1);
                chars5[0] = (char) (chars5[3] ^ 0xe);
                originPrefix2 = new String(chars5).intern();
            }
            // Builds the 8-character query parameter name. Several slots copy another slot XOR 0,
            // so they repeat the same character.
            char[] chars6 = new char[8];
            chars6[7] = (char) (0x25bc ^ 0x25ce);
            chars6[0] = (char) (chars6[7] ^ 0x0);
            chars6[4] = (char) (chars6[0] ^ 0x0);
            chars6[1] = (char) (chars6[4] ^ 0x17);
            chars6[2] = (char) (chars6[0] ^ 0x14);
            chars6[5] = (char) (chars6[1] ^ 0x17);
            chars6[3] = (char) (chars6[1] ^ 0x0);
            chars6[6] = (char) (chars6[0] ^ 0x17);
            // Android's getQueryParameter returns null when the parameter is absent. The task then
            // receives null as its last argument, and handleDeepLink treats a null or empty
            // referral as absent.
            String queryParameter4 = data.getQueryParameter(new String(chars6).intern());
            // z is true only when no saved state was supplied, that is, on a first creation rather
            // than a restore. In handleDeepLink, z decides whether the URI itself is parsed and
            // logged.
            boolean z = bundle == null;
            // The task is queued on the scheduler instead of being run inline. Parsing, logging
            // and recording therefore happen later, on whichever thread that scheduler uses.
            this.measurement.getScheduler().post(new DeepLinkTask(this, z, data, originPrefix2, queryParameter4));
        } catch (RuntimeException e) {
            Logger logger = this.measurement.getLog().error();
            char[] chars7 = new char[37];
            chars7[22] = (char) (0xffffe6df ^ 0xffffe69e);
            chars7[35] = (char) (chars7[22] ^ 0x24);
            chars7[24] = (char) (chars7[35] ^ 0x11);
            chars7[11] = (char) (chars7[22] ^ 0x20);
            chars7[13] = (char) (chars7[24] ^ 0x13);
            chars7[14] = (char) (chars7[11] ^ 0x9);
            chars7[33] = (char) (chars7[14] ^ 0x9);
            chars7[21] = (char) (chars7[22] ^ 0x2f);
            chars7[36] = (char) (chars7[11] ^ 0x5);
            chars7[26] = (char) (chars7[22] ^ 0x37);
            chars7[4] = (char) (chars7[13] ^ 0x10);
            chars7[27] = (char) (chars7[35] ^ 0xc);
            chars7[12] = (char) (chars7[27] ^ 0x1c);
            chars7[28] = (char) (chars7[13] ^ 0x13);
            chars7[18] = (char) (chars7[36] ^ 0xa);
            chars7[2] = (char) (chars7[18] ^ 0x1c);
            chars7[0] = (char) (chars7[21] ^ 0x3a);
            chars7[29] = (char) (chars7[22] ^ 0x38);
            chars7[1] = (char) (chars7[26] ^ 0x1e);
            chars7[25] = (char) (chars7[0] ^ 0x3d);
            chars7[30] = (char) (chars7[24] ^ 0x37);
            chars7[10] = (char) (chars7[14] ^ 0xb);
            chars7[7] = (char) (chars7[1] ^ 0x4);
            chars7[31] = (char) (chars7[12] ^ 0x7);
            chars7[17] = (char) (chars7[28] ^ 0x1d);
            chars7[23] = (char) (chars7[29] ^ 0x1a);
            chars7[8] = (char) (chars7[2] ^ 0x17);
            chars7[3] = (char) (chars7[25] ^ 0x6);
            chars7[32] = (char) (chars7[23] ^ 0x6);
            chars7[15] = (char) (chars7[26] ^ 0x2);
            chars7[19] = (char) (chars7[2] ^ 0x52);
            chars7[5] = (char) (chars7[10] ^ 0x2);
            chars7[9] = (char) (chars7[19] ^ 0x0);
            chars7[16] = (char) (chars7[19] ^ 0x0);
            chars7[6] = (char) (chars7[4] ^ 0x15);
            chars7[34] = (char) (chars7[10] ^ 0x17);
            chars7[20] = (char) (chars7[4] ^ 0x18);
            logger.logWithArg(new String(chars7).intern(), e);
            return;
        } finally {
            // Runs last on every path, after the deep-link attempt, with the original bundle,
            // which may be null.
            measurement.getActivityTracker().trackActivityCreated(activity, bundle);
        }
    }

    /**
     * No work is done on start. Only create, resume, pause, save and destroy reach the tracker.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
    }

    /**
     * Reads the clock once, before posting, so TimestampTask carries the moment of the resume
     * rather than the time the scheduler runs it. The remote config task is queued before the
     * tracker is told; pause uses the reverse order.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        RemoteConfigService remoteConfig = this.measurement.getRemoteConfig();
        long timestamp = remoteConfig.getClock().now();
        remoteConfig.getScheduler().post(new TimestampTask(remoteConfig, timestamp));
        this.measurement.getActivityTracker().trackActivityResumed(activity);
    }

    /**
     * Mirrors resume: the tracker is updated first, then a TimedCallTask is posted with a clock
     * value read at pause time.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        this.measurement.getActivityTracker().trackActivityPaused(activity);
        RemoteConfigService remoteConfig = this.measurement.getRemoteConfig();
        long timestamp = remoteConfig.getClock().now();
        remoteConfig.getScheduler().post(new TimedCallTask(remoteConfig, timestamp));
    }

    /**
     * No work is done on stop.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Passes the outgoing state bundle to the tracker unchanged.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        measurement.getActivityTracker().trackActivitySaveInstanceState(activity, bundle);
    }

    /**
     * Tells the tracker the activity is gone; no other cleanup happens here.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        measurement.getActivityTracker().trackActivityDestroyed(activity);
    }

    // Runs on the scheduler: parses the referral and the deep link data and records them
    public static void handleDeepLink(DeepLinkLifecycleCallbacks callbacks, boolean z, Uri uri, String ts, String referralUri) {
        // The thread guard runs before any parsing, logging or property change.
        callbacks.measurement.checkOnWorkerThread();
        // The whole body sits in one try block. An exception part way through leaves earlier
        // logEventAtCurrentTime and record calls in effect and skips the rest.
        try {
            CampaignUtils settings = callbacks.measurement.getCampaignUtils();
            // The flag is true only when both zzqn.zza() and the EXTENDED_URI_PARSING feature
            // hold. Because && short-circuits, the config is not consulted when the first check is
            // false.
            boolean canGenerateTimestamp = zzqn.zza() && callbacks.measurement.getConfig().isEnabled(FeatureFlags.EXTENDED_URI_PARSING);
            boolean empty = TextUtils.isEmpty(referralUri);
            // These strings are built once and reused. sourceKey tags both bundles, skipMessage is
            // the debug text for an unmatched referral, and campaignKey and the three markers are
            // tested in both the parse step and the property step.
            String sourceKey = new String(buildChars04(-60 - 88481487 ^ 0xdc5534cf)).intern();
            String skipMessage = new String(buildChars25(137793261 - -395058175 - 89)).intern();
            String thirdMarker = new String(buildChars12(964305441 + 568973237 + 5)).intern();
            String secondMarker = new String(buildChars09(1104907489 - 701525898 + 50)).intern();
            String firstMarker = new String(buildChars15(1566393333 + 182943144 - 79)).intern();
            String campaignKey = new String(buildChars10(1116689446 - 541465418 - 35)).intern();
            // This stays null unless a non-empty referral matches and parses. Null later blocks
            // the copy into the URI bundle and the referral event.
            Bundle extractCampaignTimestamp = null;
            if (!empty) {
                // This is plain substring matching, so a marker anywhere in the text qualifies,
                // even inside a value. The marker from buildChars06 counts only when
                // canGenerateTimestamp is true. A referral containing none of these strings is
                // only debug-logged.
                if (referralUri.contains(campaignKey)
                        || (canGenerateTimestamp && referralUri.contains(new String(buildChars06(1362200167 - 451523577 + 120)).intern()))
                        || referralUri.contains(firstMarker)
                        || referralUri.contains(secondMarker)
                        || referralUri.contains(thirdMarker)
                        || referralUri.contains(new String(buildChars24(76720060 - -64500181 + 36)).intern())
                        || referralUri.contains(new String(buildChars14(-113 - 815513582 ^ 0x96fa1346)).intern())
                        || referralUri.contains(new String(buildChars11((0x156ce3b0 ^ 0x32b467a8) + 123)).intern())
                        || referralUri.contains(new String(buildChars02(49 - 813766937 ^ 0xa89a10a0)).intern())) {
                    // Prepends a fixed 26-character prefix so Uri.parse receives one string made
                    // of the prefix followed by the referral text. For example, referral "a=b"
                    // becomes the prefix plus "a=b".
                    String referrerDigestParam = new String(buildChars08(1505172914 - 13605791 - 90)).intern();
                    Uri referralData = Uri.parse(new StringBuilder(referrerDigestParam).append(referralUri).toString());
                    // parseUri may return null. Only a non-null result is tagged with the
                    // buildChars01 value under sourceKey.
                    extractCampaignTimestamp = settings.parseUri(referralData, canGenerateTimestamp);
                    if (extractCampaignTimestamp != null) {
                        extractCampaignTimestamp.putString(sourceKey, new String(buildChars01(1679277671 - 585084461 - 13)).intern());
                    }
                } else {
                    settings.getLog().debug().log(skipMessage);
                }
            }
            // The same event name is used for the URI bundle and for the referral bundle logged
            // further down.
            String eventName = new String(buildChars18(-79 - 1519702015 ^ 0xc3df6f56)).intern();
            // z is true only when the task was created without saved state. The URI is parsed
            // under the same condition as canGenerateTimestamp, evaluated a second time.
            if (z) {
                Bundle intentExtras = callbacks.measurement.getCampaignUtils().parseUri(uri,
                        zzqn.zza() && callbacks.measurement.getConfig().isEnabled(FeatureFlags.EXTENDED_URI_PARSING));
                if (intentExtras != null) {
                    // Tags the URI bundle under sourceKey with a different value than the referral
                    // bundle, so the two bundles can be told apart.
                    intentExtras.putString(sourceKey, new String(buildChars05(1290313068 - 336929320 - 108)).intern());
                    // The referral's campaign value is copied only when the URI bundle lacks
                    // campaignKey and the referral bundle has it. For example, with referral
                    // campaign "x", the URI bundle gets tsOverrideKey set to the format string
                    // applied to "x". The campaignKey entry itself is left unset.
                    if (!intentExtras.containsKey(campaignKey) && extractCampaignTimestamp != null && extractCampaignTimestamp.containsKey(campaignKey)) {
                        String tsOverrideKey = new String(buildChars13((0x576eed4b ^ 0x75d5af3) - 28)).intern();
                        intentExtras.putString(tsOverrideKey, String.format(new String(buildChars16((0x5a700a7d ^ 0x776f7890) + 84)).intern(), extractCampaignTimestamp.getString(campaignKey)));
                    }
                    // The same bundle instance is logged as an event and then recorded, both under
                    // ts.
                    callbacks.measurement.logEventAtCurrentTime(ts, eventName, intentExtras);
                    callbacks.measurement.batcher.record(ts, intentExtras);
                }
            }
            // Everything below concerns only the referral. An empty or null referral returns here,
            // after any URI event above has already been logged.
            if (TextUtils.isEmpty(referralUri)) {
                return;
            }
            callbacks.measurement.getLog().debug().logWithArg(new String(buildChars19(58 - 250175898 ^ 0xae40af95)).intern(), referralUri);
            // The REFERRER_EVENT_LOGGING flag splits the path. When enabled, the parsed referral
            // is logged as an event and the property is set with null. When disabled, the raw
            // referral becomes the property value, and only if the marker rules below pass.
            boolean referrerEventsEnabled = callbacks.measurement.getConfig().isEnabled(FeatureFlags.REFERRER_EVENT_LOGGING);
            String propertyName = new String(buildChars03(1006090695 - 783495950 + 21)).intern();
            String propertyOrigin = new String(buildChars23(448718410 - 273014315 - 92)).intern();
            if (referrerEventsEnabled) {
                // A referral that failed to match or parse is only debug-logged with its text, yet
                // the property below is still set.
                if (extractCampaignTimestamp != null) {
                    callbacks.measurement.logEventAtCurrentTime(ts, eventName, extractCampaignTimestamp);
                    callbacks.measurement.batcher.record(ts, extractCampaignTimestamp);
                } else {
                    callbacks.measurement.getLog().debug().logWithArg(new String(buildChars21(1741362976 - 695801204 + 30)).intern(), referralUri);
                }
                // In this branch the value passed is always null, whether or not the referral
                // parsed, and the method returns without reaching the marker checks.
                callbacks.measurement.setUserProperty(propertyOrigin, propertyName, null, true);
                return;
            }
            // The disabled branch needs campaignKey plus one of five markers: the three shared
            // ones and two more built by buildChars22 and buildChars17. This set differs from the
            // one used for parsing above. A referral with campaignKey but no marker only logs
            // skipMessage.
            if (referralUri.contains(campaignKey)) {
                if (referralUri.contains(firstMarker)
                        || referralUri.contains(secondMarker)
                        || referralUri.contains(thirdMarker)
                        || referralUri.contains(new String(buildChars22(181109383 + 1564382186 - 128)).intern())
                        || referralUri.contains(new String(buildChars17(-2 - 513126297 ^ 0xe4020b7d)).intern())) {
                    if (!TextUtils.isEmpty(referralUri)) {
                        // The full referral text is stored as the property value, not the parsed
                        // bundle.
                        callbacks.measurement.setUserProperty(propertyOrigin, propertyName, referralUri, true);
                    }
                    return;
                }
                callbacks.measurement.getLog().debug().log(skipMessage);
                return;
            }
            callbacks.measurement.getLog().debug().log(skipMessage);
        } catch (RuntimeException e) {
            callbacks.measurement.getLog().error().logWithArg(new String(buildChars07(-114 - 1053890616 ^ 0x9d75d16e)).intern(), e);
        }
    }

    // Each of the following rebuilds an encoded string from the given key
    private static char[] buildChars01(int key) {
        // Each helper seeds one slot from the key XOR a constant, then derives every other slot
        // from an already filled slot. The (char) cast keeps only the low 16 bits, so int overflow
        // in the caller's key arithmetic does not matter. A new array is returned per call.
        char[] buf = new char[8];
        buf[5] = (char) (key ^ 0x105f);
        buf[2] = (char) (buf[5] ^ 0x14);
        buf[0] = (char) (buf[2] ^ 0x14);
        buf[1] = (char) (buf[5] ^ 0x17);
        buf[6] = (char) (buf[2] ^ 0x3);
        buf[4] = (char) (buf[6] ^ 0x17);
        buf[3] = (char) (buf[4] ^ 0x17);
        buf[7] = (char) (buf[2] ^ 0x14);
        return buf;
    }

    private static char[] buildChars02(int key) {
        // The seed constant has all high bits set. XOR flips those bits, and the char cast then
        // discards them.
        char[] buf = new char[7];
        buf[5] = (char) (key ^ 0xfffff7d1);
        buf[2] = (char) (buf[5] ^ 0x4);
        buf[6] = (char) (buf[5] ^ 0xd);
        buf[3] = (char) (buf[5] ^ 0xa);
        buf[4] = (char) (buf[2] ^ 0x32);
        buf[1] = (char) (buf[3] ^ 0x5);
        buf[0] = (char) (buf[4] ^ 0x2c);
        return buf;
    }

    private static char[] buildChars03(int key) {
        // The 4 slots all derive from buf[0]. buf[1] and buf[3] use the same constant, so they
        // hold equal characters.
        char[] buf = new char[4];
        buf[0] = (char) (key ^ 0xffff8691);
        buf[2] = (char) (buf[0] ^ 0x3b);
        buf[1] = (char) (buf[0] ^ 0x33);
        buf[3] = (char) (buf[0] ^ 0x33);
        return buf;
    }

    private static char[] buildChars04(int key) {
        // Seeded at buf[1]. buf[0] must be filled before buf[2], and buf[2] before buf[3], because
        // each reads the one before.
        char[] buf = new char[4];
        buf[1] = (char) (key ^ 0xffffd459);
        buf[0] = (char) (buf[1] ^ 0x3c);
        buf[2] = (char) (buf[0] ^ 0x36);
        buf[3] = (char) (buf[2] ^ 0x1a);
        return buf;
    }

    private static char[] buildChars05(int key) {
        // buf[4] copies buf[1] and buf[2] copies buf[5], both through XOR 0.
        char[] buf = new char[6];
        buf[1] = (char) (key ^ 0x7ab6);
        buf[4] = (char) (buf[1] ^ 0x0);
        buf[5] = (char) (buf[1] ^ 0x1a);
        buf[3] = (char) (buf[1] ^ 0xb);
        buf[2] = (char) (buf[5] ^ 0x0);
        buf[0] = (char) (buf[3] ^ 0xc);
        return buf;
    }

    private static char[] buildChars06(int key) {
        // Six slots are built from buf[2] through a chain of intermediate slots. The caller uses
        // the result only when canGenerateTimestamp is true.
        char[] buf = new char[6];
        buf[2] = (char) (key ^ 0xffffd294);
        buf[5] = (char) (buf[2] ^ 0x16);
        buf[0] = (char) (buf[5] ^ 0x3);
        buf[3] = (char) (buf[5] ^ 0x5);
        buf[1] = (char) (buf[3] ^ 0x3);
        buf[4] = (char) (buf[1] ^ 0xb);
        return buf;
    }

    private static char[] buildChars07(int key) {
        // Builds the 54-character error message used by handleDeepLink's catch block. The slot
        // order forms a dependency chain starting at buf[16].
        char[] buf = new char[54];
        buf[16] = (char) (key ^ 0x3618);
        buf[45] = (char) (buf[16] ^ 0x54);
        buf[6] = (char) (buf[16] ^ 0x42);
        buf[42] = (char) (buf[6] ^ 0xb);
        buf[34] = (char) (buf[42] ^ 0x2f);
        buf[14] = (char) (buf[34] ^ 0x2e);
        buf[50] = (char) (buf[14] ^ 0x9);
        buf[31] = (char) (buf[14] ^ 0x1a);
        buf[43] = (char) (buf[42] ^ 0x1f);
        buf[10] = (char) (buf[50] ^ 0x2);
        buf[26] = (char) (buf[42] ^ 0x3b);
        buf[27] = (char) (buf[43] ^ 0x13);
        buf[52] = (char) (buf[43] ^ 0x13);
        buf[8] = (char) (buf[50] ^ 0x4);
        buf[44] = (char) (buf[50] ^ 0x8);
        buf[23] = (char) (buf[26] ^ 0x36);
        buf[28] = (char) (buf[26] ^ 0x34);
        buf[38] = (char) (buf[42] ^ 0x7);
        buf[30] = (char) (buf[10] ^ 0x11);
        buf[49] = (char) (buf[38] ^ 0xb);
        buf[39] = (char) (buf[10] ^ 0x22);
        buf[36] = (char) (buf[23] ^ 0x16);
        buf[18] = (char) (buf[27] ^ 0xb);
        buf[0] = (char) (buf[44] ^ 0x3d);
        buf[47] = (char) (buf[34] ^ 0x5);
        buf[41] = (char) (buf[26] ^ 0x26);
        buf[17] = (char) (buf[6] ^ 0xb);
        buf[9] = (char) (buf[38] ^ 0x4e);
        buf[19] = (char) (buf[36] ^ 0x52);
        buf[1] = (char) (buf[27] ^ 0xd);
        buf[25] = (char) (buf[45] ^ 0x11);
        buf[51] = (char) (buf[41] ^ 0x0);
        buf[11] = (char) (buf[44] ^ 0x8);
        buf[33] = (char) (buf[14] ^ 0x1a);
        buf[37] = (char) (buf[18] ^ 0x21);
        buf[5] = (char) (buf[16] ^ 0x41);
        buf[35] = (char) (buf[6] ^ 0xd);
        buf[21] = (char) (buf[1] ^ 0x9);
        buf[15] = (char) (buf[28] ^ 0x12);
        buf[48] = (char) (buf[1] ^ 0x1a);
        buf[7] = (char) (buf[21] ^ 0xd);
        buf[32] = (char) (buf[35] ^ 0xa);
        buf[13] = (char) (buf[36] ^ 0x15);
        buf[53] = (char) (buf[25] ^ 0x1);
        buf[2] = (char) (buf[41] ^ 0x6);
        buf[46] = (char) (buf[5] ^ 0x18);
        buf[40] = (char) (buf[50] ^ 0x2);
        buf[12] = (char) (buf[9] ^ 0x55);
        buf[29] = (char) (buf[51] ^ 0x11);
        buf[20] = (char) (buf[40] ^ 0xb);
        buf[24] = (char) (buf[43] ^ 0x1a);
        buf[3] = (char) (buf[0] ^ 0x3b);
        buf[22] = (char) (buf[21] ^ 0xf);
        buf[4] = (char) (buf[21] ^ 0x16);
        return buf;
    }

    private static char[] buildChars08(int key) {
        // Builds the 26-character prefix placed in front of the referral before Uri.parse, seeded
        // at buf[14].
        char[] buf = new char[26];
        buf[14] = (char) (key ^ 0xffff8197);
        buf[18] = (char) (buf[14] ^ 0x1);
        buf[5] = (char) (buf[18] ^ 0x15);
        buf[11] = (char) (buf[5] ^ 0x5d);
        buf[4] = (char) (buf[14] ^ 0x5d);
        buf[23] = (char) (buf[11] ^ 0x4);
        buf[25] = (char) (buf[14] ^ 0x11);
        buf[8] = (char) (buf[5] ^ 0x5d);
        buf[9] = (char) (buf[4] ^ 0x1c);
        buf[1] = (char) (buf[11] ^ 0x13);
        buf[15] = (char) (buf[5] ^ 0x59);
        buf[21] = (char) (buf[23] ^ 0x2);
        buf[22] = (char) (buf[8] ^ 0x15);
        buf[10] = (char) (buf[1] ^ 0x1b);
        buf[16] = (char) (buf[4] ^ 0x1c);
        buf[17] = (char) (buf[22] ^ 0x1f);
        buf[20] = (char) (buf[1] ^ 0x11);
        buf[3] = (char) (buf[14] ^ 0x5e);
        buf[13] = (char) (buf[20] ^ 0x0);
        buf[7] = (char) (buf[22] ^ 0x5d);
        buf[24] = (char) (buf[14] ^ 0x46);
        buf[12] = (char) (buf[25] ^ 0x53);
        buf[6] = (char) (buf[24] ^ 0x47);
        buf[19] = (char) (buf[24] ^ 0x1b);
        buf[2] = (char) (buf[1] ^ 0x0);
        buf[0] = (char) (buf[3] ^ 0x18);
        return buf;
    }

    private static char[] buildChars09(int key) {
        // The 10-slot result is the secondMarker string. buf[6] duplicates buf[0].
        char[] buf = new char[10];
        buf[0] = (char) (key ^ 0x1dfc);
        buf[6] = (char) (buf[0] ^ 0x0);
        buf[8] = (char) (buf[0] ^ 0x16);
        buf[9] = (char) (buf[6] ^ 0x10);
        buf[3] = (char) (buf[0] ^ 0x2a);
        buf[4] = (char) (buf[3] ^ 0x2c);
        buf[5] = (char) (buf[4] ^ 0x1c);
        buf[2] = (char) (buf[6] ^ 0x18);
        buf[1] = (char) (buf[6] ^ 0x1);
        buf[7] = (char) (buf[8] ^ 0x11);
        return buf;
    }

    private static char[] buildChars10(int key) {
        // Builds campaignKey, the five-character string checked in both the parse step and the
        // property step, seeded at buf[3].
        char[] buf = new char[5];
        buf[3] = (char) (key ^ 0x38d0);
        buf[1] = (char) (buf[3] ^ 0xa);
        buf[0] = (char) (buf[1] ^ 0x4);
        buf[4] = (char) (buf[1] ^ 0x7);
        buf[2] = (char) (buf[4] ^ 0x8);
        return buf;
    }

    private static char[] buildChars11(int key) {
        // buf[0] copies buf[2] via XOR 0, so those two characters match.
        char[] buf = new char[7];
        buf[2] = (char) (key ^ 0xffff84e0);
        buf[0] = (char) (buf[2] ^ 0x0);
        buf[4] = (char) (buf[0] ^ 0x7);
        buf[6] = (char) (buf[4] ^ 0x10);
        buf[1] = (char) (buf[6] ^ 0x16);
        buf[3] = (char) (buf[0] ^ 0x1f);
        buf[5] = (char) (buf[1] ^ 0x1b);
        return buf;
    }

    private static char[] buildChars12(int key) {
        // Builds thirdMarker. buf[8] repeats buf[0] and buf[4] repeats buf[2].
        char[] buf = new char[10];
        buf[2] = (char) (key ^ 0xfffff9b6);
        buf[6] = (char) (buf[2] ^ 0x9);
        buf[3] = (char) (buf[6] ^ 0x3b);
        buf[1] = (char) (buf[3] ^ 0x2b);
        buf[0] = (char) (buf[1] ^ 0x1);
        buf[8] = (char) (buf[0] ^ 0x0);
        buf[9] = (char) (buf[8] ^ 0x18);
        buf[7] = (char) (buf[1] ^ 0x1d);
        buf[4] = (char) (buf[2] ^ 0x0);
        buf[5] = (char) (buf[0] ^ 0x10);
        return buf;
    }

    private static char[] buildChars13(int key) {
        // Builds the 4-character key under which a campaign value copied from the referral is
        // stored in the URI bundle.
        char[] buf = new char[4];
        buf[0] = (char) (key ^ 0xffffb7c3);
        buf[2] = (char) (buf[0] ^ 0x3a);
        buf[3] = (char) (buf[0] ^ 0x2d);
        buf[1] = (char) (buf[2] ^ 0x6);
        return buf;
    }

    private static char[] buildChars14(int key) {
        // A five-character marker checked only in the referral parse test, seeded at buf[4].
        char[] buf = new char[5];
        buf[4] = (char) (key ^ 0x2c83);
        buf[2] = (char) (buf[4] ^ 0x8);
        buf[3] = (char) (buf[2] ^ 0x5);
        buf[1] = (char) (buf[2] ^ 0xf);
        buf[0] = (char) (buf[1] ^ 0x7);
        return buf;
    }

    private static char[] buildChars15(int key) {
        // Builds firstMarker with 12 slots, seeded at buf[4].
        char[] buf = new char[12];
        buf[4] = (char) (key ^ 0xffffc12d);
        buf[3] = (char) (buf[4] ^ 0x3c);
        buf[0] = (char) (buf[3] ^ 0x2a);
        buf[1] = (char) (buf[0] ^ 0x1);
        buf[2] = (char) (buf[3] ^ 0x32);
        buf[5] = (char) (buf[4] ^ 0x2);
        buf[8] = (char) (buf[0] ^ 0x14);
        buf[9] = (char) (buf[8] ^ 0x8);
        buf[10] = (char) (buf[5] ^ 0x6);
        buf[6] = (char) (buf[8] ^ 0xc);
        buf[7] = (char) (buf[10] ^ 0x17);
        buf[11] = (char) (buf[9] ^ 0x7);
        return buf;
    }

    private static char[] buildChars16(int key) {
        // Builds the 8-character format string passed to String.format together with the
        // referral's campaign value.
        char[] buf = new char[8];
        buf[7] = (char) (key ^ 0x7332);
        buf[5] = (char) (buf[7] ^ 0x4e);
        buf[6] = (char) (buf[7] ^ 0x56);
        buf[0] = (char) (buf[7] ^ 0x14);
        buf[2] = (char) (buf[7] ^ 0x1f);
        buf[1] = (char) (buf[2] ^ 0xf);
        buf[3] = (char) (buf[7] ^ 0x1a);
        buf[4] = (char) (buf[7] ^ 0x17);
        return buf;
    }

    private static char[] buildChars17(int key) {
        // An 11-character marker used only in the disabled-flag property check. buf[10] and buf[7]
        // use the same XOR from buf[8].
        char[] buf = new char[11];
        buf[8] = (char) (key ^ 0x5b7d);
        buf[5] = (char) (buf[8] ^ 0xa);
        buf[1] = (char) (buf[5] ^ 0x1b);
        buf[7] = (char) (buf[8] ^ 0x11);
        buf[3] = (char) (buf[7] ^ 0x2b);
        buf[9] = (char) (buf[8] ^ 0xb);
        buf[2] = (char) (buf[7] ^ 0x19);
        buf[6] = (char) (buf[3] ^ 0x31);
        buf[0] = (char) (buf[2] ^ 0x18);
        buf[10] = (char) (buf[8] ^ 0x11);
        buf[4] = (char) (buf[0] ^ 0x16);
        return buf;
    }

    private static char[] buildChars18(int key) {
        // Builds the 4-character event name shared by both logEventAtCurrentTime calls.
        char[] buf = new char[4];
        buf[0] = (char) (key ^ 0x40bb);
        buf[1] = (char) (buf[0] ^ 0x3c);
        buf[2] = (char) (buf[0] ^ 0x32);
        buf[3] = (char) (buf[0] ^ 0x2f);
        return buf;
    }

    private static char[] buildChars19(int key) {
        // Builds the 30-character debug message logged with the referral text. Several early slots
        // repeat buf[2] via XOR 0.
        char[] buf = new char[30];
        buf[2] = (char) (key ^ 0x3141);
        buf[6] = (char) (buf[2] ^ 0x0);
        buf[19] = (char) (buf[6] ^ 0x0);
        buf[15] = (char) (buf[2] ^ 0x10);
        buf[13] = (char) (buf[19] ^ 0x0);
        buf[23] = (char) (buf[2] ^ 0x11);
        buf[20] = (char) (buf[13] ^ 0x1c);
        buf[9] = (char) (buf[15] ^ 0x7);
        buf[8] = (char) (buf[20] ^ 0x48);
        buf[16] = (char) (buf[23] ^ 0x45);
        buf[1] = (char) (buf[15] ^ 0x7);
        buf[12] = (char) (buf[20] ^ 0x9);
        buf[26] = (char) (buf[23] ^ 0x17);
        buf[7] = (char) (buf[8] ^ 0x59);
        buf[4] = (char) (buf[13] ^ 0x2);
        buf[18] = (char) (buf[2] ^ 0x1d);
        buf[24] = (char) (buf[7] ^ 0x1f);
        buf[5] = (char) (buf[6] ^ 0x1d);
        buf[21] = (char) (buf[26] ^ 0x52);
        buf[14] = (char) (buf[23] ^ 0x0);
        buf[11] = (char) (buf[20] ^ 0xd);
        buf[22] = (char) (buf[12] ^ 0x13);
        buf[17] = (char) (buf[2] ^ 0x3);
        buf[29] = (char) (buf[20] ^ 0x1a);
        buf[25] = (char) (buf[5] ^ 0xc);
        buf[28] = (char) (buf[11] ^ 0x0);
        buf[10] = (char) (buf[28] ^ 0x17);
        buf[27] = (char) (buf[13] ^ 0x6);
        buf[3] = (char) (buf[24] ^ 0xf);
        buf[0] = (char) (buf[1] ^ 0x22);
        return buf;
    }

    /**
     * Unlike the other helpers this one is not static, though it reads no instance state. It
     * builds the 32-character extras key used when the intent data is missing or opaque.
     */
    private char[] buildChars20(int key) {
        char[] buf = new char[32];
        buf[6] = (char) (key ^ 0x4a7);
        buf[5] = (char) (buf[6] ^ 0xa);
        buf[4] = (char) (buf[6] ^ 0x5);
        buf[21] = (char) (buf[4] ^ 0x4);
        buf[12] = (char) (buf[4] ^ 0x17);
        buf[3] = (char) (buf[6] ^ 0x4a);
        buf[7] = (char) (buf[4] ^ 0x13);
        buf[28] = (char) (buf[6] ^ 0x3b);
        buf[2] = (char) (buf[21] ^ 0x8);
        buf[1] = (char) (buf[7] ^ 0x1d);
        buf[19] = (char) (buf[4] ^ 0x4f);
        buf[30] = (char) (buf[19] ^ 0x5c);
        buf[20] = (char) (buf[30] ^ 0x0);
        buf[25] = (char) (buf[30] ^ 0x0);
        buf[9] = (char) (buf[7] ^ 0x1b);
        buf[26] = (char) (buf[30] ^ 0x13);
        buf[31] = (char) (buf[9] ^ 0x5);
        buf[18] = (char) (buf[3] ^ 0x49);
        buf[27] = (char) (buf[5] ^ 0x2);
        buf[11] = (char) (buf[6] ^ 0x4a);
        buf[8] = (char) (buf[21] ^ 0xa);
        buf[13] = (char) (buf[28] ^ 0x3a);
        buf[10] = (char) (buf[28] ^ 0x3b);
        buf[0] = (char) (buf[13] ^ 0x6);
        buf[15] = (char) (buf[9] ^ 0xd);
        buf[22] = (char) (buf[25] ^ 0x14);
        buf[14] = (char) (buf[11] ^ 0x40);
        buf[29] = (char) (buf[15] ^ 0x11);
        buf[16] = (char) (buf[31] ^ 0x5);
        buf[17] = (char) (buf[21] ^ 0xb);
        buf[24] = (char) (buf[15] ^ 0x16);
        buf[23] = (char) (buf[2] ^ 0x8);
        return buf;
    }

    private static char[] buildChars21(int key) {
        // Builds the 42-character debug message logged when the referral flag is on but no
        // referral bundle was parsed.
        char[] buf = new char[42];
        buf[17] = (char) (key ^ 0x1ea);
        buf[11] = (char) (buf[17] ^ 0x45);
        buf[28] = (char) (buf[11] ^ 0x9);
        buf[25] = (char) (buf[11] ^ 0x45);
        buf[27] = (char) (buf[17] ^ 0x41);
        buf[6] = (char) (buf[11] ^ 0x0);
        buf[30] = (char) (buf[28] ^ 0x8);
        buf[14] = (char) (buf[17] ^ 0x4e);
        buf[9] = (char) (buf[28] ^ 0x8);
        buf[38] = (char) (buf[28] ^ 0x18);
        buf[31] = (char) (buf[25] ^ 0x0);
        buf[29] = (char) (buf[25] ^ 0x49);
        buf[26] = (char) (buf[9] ^ 0x12);
        buf[41] = (char) (buf[31] ^ 0x53);
        buf[16] = (char) (buf[41] ^ 0x7);
        buf[18] = (char) (buf[38] ^ 0x17);
        buf[5] = (char) (buf[26] ^ 0x4);
        buf[10] = (char) (buf[29] ^ 0x6);
        buf[3] = (char) (buf[31] ^ 0x45);
        buf[15] = (char) (buf[18] ^ 0xc);
        buf[23] = (char) (buf[17] ^ 0x49);
        buf[1] = (char) (buf[31] ^ 0x45);
        buf[12] = (char) (buf[23] ^ 0x1a);
        buf[24] = (char) (buf[29] ^ 0x7);
        buf[34] = (char) (buf[41] ^ 0x1);
        buf[21] = (char) (buf[30] ^ 0x10);
        buf[35] = (char) (buf[6] ^ 0x4);
        buf[32] = (char) (buf[6] ^ 0x15);
        buf[4] = (char) (buf[26] ^ 0x4);
        buf[0] = (char) (buf[6] ^ 0x37);
        buf[7] = (char) (buf[14] ^ 0x1c);
        buf[2] = (char) (buf[10] ^ 0x9);
        buf[13] = (char) (buf[34] ^ 0x52);
        buf[19] = (char) (buf[27] ^ 0xe);
        buf[33] = (char) (buf[2] ^ 0x7);
        buf[8] = (char) (buf[32] ^ 0x50);
        buf[22] = (char) (buf[9] ^ 0x5);
        buf[39] = (char) (buf[33] ^ 0x4);
        buf[20] = (char) (buf[29] ^ 0x7);
        buf[40] = (char) (buf[27] ^ 0x13);
        buf[37] = (char) (buf[18] ^ 0x6);
        buf[36] = (char) (buf[30] ^ 0x9);
        return buf;
    }

    private static char[] buildChars22(int key) {
        // An 8-character marker used only in the disabled-flag property check. buf[1] and buf[4]
        // are equal.
        char[] buf = new char[8];
        buf[6] = (char) (key ^ 0x1583);
        buf[1] = (char) (buf[6] ^ 0x6);
        buf[7] = (char) (buf[6] ^ 0x1f);
        buf[0] = (char) (buf[6] ^ 0x7);
        buf[3] = (char) (buf[6] ^ 0x2d);
        buf[4] = (char) (buf[6] ^ 0x6);
        buf[2] = (char) (buf[1] ^ 0x19);
        buf[5] = (char) (buf[6] ^ 0x17);
        return buf;
    }

    private static char[] buildChars23(int key) {
        // Builds propertyOrigin, the first argument to both setUserProperty calls.
        char[] buf = new char[4];
        buf[1] = (char) (key ^ 0x7b6);
        buf[0] = (char) (buf[1] ^ 0x14);
        buf[3] = (char) (buf[0] ^ 0xe);
        buf[2] = (char) (buf[1] ^ 0x1);
        return buf;
    }

    private static char[] buildChars24(int key) {
        // A six-character marker used only in the referral parse test, seeded at buf[0].
        char[] buf = new char[6];
        buf[0] = (char) (key ^ 0xffffd9c0);
        buf[2] = (char) (buf[0] ^ 0x18);
        buf[3] = (char) (buf[2] ^ 0x32);
        buf[5] = (char) (buf[2] ^ 0x9);
        buf[4] = (char) (buf[5] ^ 0xd);
        buf[1] = (char) (buf[2] ^ 0x19);
        return buf;
    }

    private static char[] buildChars25(int key) {
        // Builds skipMessage, the 61-character debug text logged whenever a referral fails the
        // marker checks.
        char[] buf = new char[61];
        buf[13] = (char) (key ^ 0xffffaae7);
        buf[42] = (char) (buf[13] ^ 0x1b);
        buf[47] = (char) (buf[42] ^ 0xa);
        buf[40] = (char) (buf[13] ^ 0x0);
        buf[55] = (char) (buf[42] ^ 0x1f);
        buf[17] = (char) (buf[47] ^ 0x12);
        buf[16] = (char) (buf[42] ^ 0x4f);
        buf[9] = (char) (buf[42] ^ 0xc);
        buf[48] = (char) (buf[16] ^ 0x51);
        buf[18] = (char) (buf[47] ^ 0xc);
        buf[0] = (char) (buf[18] ^ 0x28);
        buf[45] = (char) (buf[55] ^ 0x50);
        buf[10] = (char) (buf[48] ^ 0x3);
        buf[26] = (char) (buf[13] ^ 0x54);
        buf[2] = (char) (buf[40] ^ 0x0);
        buf[25] = (char) (buf[13] ^ 0x15);
        buf[51] = (char) (buf[9] ^ 0x11);
        buf[1] = (char) (buf[45] ^ 0x43);
        buf[12] = (char) (buf[40] ^ 0x15);
        buf[34] = (char) (buf[10] ^ 0x17);
        buf[38] = (char) (buf[2] ^ 0x3);
        buf[59] = (char) (buf[25] ^ 0xc);
        buf[31] = (char) (buf[1] ^ 0x6);
        buf[32] = (char) (buf[26] ^ 0x52);
        buf[23] = (char) (buf[9] ^ 0x2);
        buf[28] = (char) (buf[45] ^ 0x52);
        buf[8] = (char) (buf[17] ^ 0x57);
        buf[15] = (char) (buf[2] ^ 0x10);
        buf[6] = (char) (buf[45] ^ 0x54);
        buf[49] = (char) (buf[40] ^ 0x1);
        buf[22] = (char) (buf[8] ^ 0x44);
        buf[41] = (char) (buf[18] ^ 0x1);
        buf[24] = (char) (buf[34] ^ 0x11);
        buf[29] = (char) (buf[28] ^ 0x17);
        buf[19] = (char) (buf[10] ^ 0x6);
        buf[50] = (char) (buf[47] ^ 0xc);
        buf[20] = (char) (buf[16] ^ 0x48);
        buf[14] = (char) (buf[55] ^ 0x15);
        buf[4] = (char) (buf[47] ^ 0x13);
        buf[3] = (char) (buf[48] ^ 0x18);
        buf[52] = (char) (buf[2] ^ 0x11);
        buf[56] = (char) (buf[47] ^ 0x4);
        buf[37] = (char) (buf[9] ^ 0x43);
        buf[11] = (char) (buf[23] ^ 0x4);
        buf[60] = (char) (buf[23] ^ 0x12);
        buf[27] = (char) (buf[24] ^ 0x53);
        buf[53] = (char) (buf[26] ^ 0x44);
        buf[54] = (char) (buf[29] ^ 0x45);
        buf[58] = (char) (buf[12] ^ 0x0);
        buf[35] = (char) (buf[25] ^ 0x13);
        buf[46] = (char) (buf[50] ^ 0x1b);
        buf[44] = (char) (buf[41] ^ 0x1c);
        buf[30] = (char) (buf[15] ^ 0x2);
        buf[33] = (char) (buf[55] ^ 0x2);
        buf[57] = (char) (buf[33] ^ 0x0);
        buf[21] = (char) (buf[4] ^ 0x56);
        buf[36] = (char) (buf[31] ^ 0x42);
        buf[7] = (char) (buf[1] ^ 0x1a);
        buf[39] = (char) (buf[32] ^ 0x1b);
        buf[43] = (char) (buf[27] ^ 0x52);
        buf[5] = (char) (buf[3] ^ 0x0);
        return buf;
    }
}
