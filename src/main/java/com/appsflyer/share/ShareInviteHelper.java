/*
 * Builds invite-link generators from settings held in the AppsFlyerProperties singleton and
 * records an invite as an event through the AppsFlyerLib singleton. generateInviteUrl reads the
 * caller's UID, several string properties and the app's package name, and feeds them into a chain
 * of LinkGenerator setters. logInvite first checks that a channel is given and that a boolean
 * property is not set. It then calls generateInviteUrl, adds the caller's parameters and writes
 * debug lines. It maps the generator's media source to an event name when it matches one of two
 * fixed strings. Last, it sends the generator's user parameters plus the channel as that event.
 * Every key and message here is a char array built at run time, and the class keeps no state of
 * its own between calls.
 */
package com.appsflyer.share;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.appsflyer.internal.AFb1vSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields, so every call reads the current singletons afresh;
 * nothing is cached between calls, and a property changed between two calls takes effect on the
 * second.
 */
public class ShareInviteHelper {

    /**
     * Gets its result by collecting the referrer UID, two base-URL properties, a customer id and
     * the package name, then chaining LinkGenerator calls on them in a fixed order. It returns a
     * new generator on every call, which logInvite relies on before adding its own parameters. The
     * base deep link is set only when the matching property passes the length check below.
     */
    public static LinkGenerator generateInviteUrl(Context context) {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // The UID is looked up through the shared AppsFlyerLib instance using the caller's
        // context; it becomes the referrer UID further down.
        String afUID = instance.getAppsFlyerUID(context);
        AppsFlyerProperties appsFlyerProps = AppsFlyerProperties.getInstance();
        // Each char of this property key is computed by XOR, either from a seed constant (the [5]
        // entry) or from an entry already assigned above it. The order of the assignments
        // therefore matters: moving a line above the line that sets the entry it reads would XOR
        // against '\0' and change the key.
        char[] linkKey = new char[11];
        linkKey[5] = (char) (0xffff86bd ^ 0xffff86d3);
        linkKey[0] = (char) (linkKey[5] ^ 1);
        linkKey[9] = (char) (linkKey[0] ^ 0x1a);
        linkKey[2] = (char) (linkKey[5] ^ 0xb);
        linkKey[3] = (char) (linkKey[2] ^ 0x29);
        linkKey[6] = (char) (linkKey[0] ^ 4);
        linkKey[1] = (char) (linkKey[6] ^ 5);
        linkKey[10] = (char) (linkKey[0] ^ 8);
        linkKey[7] = (char) (linkKey[6] ^ 0x38);
        linkKey[8] = (char) (linkKey[7] ^ 0x3f);
        linkKey[4] = (char) (linkKey[6] ^ 2);
        // The key is interned and looked up as a string property; the result may be null when that
        // property was never stored, and it is passed on unchanged as the first base-URL argument.
        String linkValue = appsFlyerProps.getString(new String(linkKey).intern());
        // A second key, built by the same chained-XOR scheme starting from the [3] entry; its
        // property value becomes the second base-URL argument.
        char[] linkKey2 = new char[13];
        linkKey2[3] = (char) (0x8fc ^ 0x890);
        linkKey2[2] = (char) (linkKey2[3] ^ 9);
        linkKey2[0] = (char) (linkKey2[3] ^ 3);
        linkKey2[7] = (char) (linkKey2[2] ^ 0x21);
        linkKey2[5] = (char) (linkKey2[0] ^ 1);
        linkKey2[11] = (char) (linkKey2[7] ^ 0x2d);
        linkKey2[6] = (char) (linkKey2[7] ^ 0x2f);
        linkKey2[12] = (char) (linkKey2[11] ^ 7);
        linkKey2[10] = (char) (linkKey2[0] ^ 0xe);
        linkKey2[8] = (char) (linkKey2[11] ^ 6);
        linkKey2[9] = (char) (linkKey2[7] ^ 0x29);
        linkKey2[1] = (char) (linkKey2[3] ^ 2);
        linkKey2[4] = (char) (linkKey2[12] ^ 7);
        String linkValue2 = AppsFlyerProperties.getInstance().getString(new String(linkKey2).intern());
        // the shared instance is expected to be the SDK implementation
        AFb1vSDK sdk = (AFb1vSDK) instance;
        // The customer id comes from a static method on AFb1vSDK, not from the cast instance, and
        // is later handed to setReferrerCustomerId as it stands.
        String customerId = AFb1vSDK.AFInAppEventParameterName();
        // This array forms the constructor argument for LinkGenerator. It is a fixed value
        // independent of any property or input, built from the [4] seed by the same XOR chaining.
        char[] generatorArg = new char[14];
        generatorArg[4] = (char) (0xffffbddc ^ 0xffffbdac);
        generatorArg[3] = (char) (generatorArg[4] ^ 0x11);
        generatorArg[6] = (char) (generatorArg[4] ^ 0x2f);
        generatorArg[13] = (char) (generatorArg[4] ^ 3);
        generatorArg[0] = (char) (generatorArg[4] ^ 0x11);
        generatorArg[12] = (char) (generatorArg[3] ^ 4);
        generatorArg[9] = (char) (generatorArg[13] ^ 5);
        generatorArg[1] = (char) (generatorArg[13] ^ 0x15);
        generatorArg[11] = (char) (generatorArg[4] ^ 4);
        generatorArg[8] = (char) (generatorArg[12] ^ 0xb);
        generatorArg[2] = (char) (generatorArg[3] ^ 0x3e);
        generatorArg[10] = (char) (generatorArg[4] ^ 0x19);
        generatorArg[5] = (char) (generatorArg[10] ^ 0x19);
        generatorArg[7] = (char) (generatorArg[4] ^ 0x19);
        // Each setter returns a LinkGenerator that the next call uses. The base URL is set from
        // the two property values read above plus the package name. The referrer UID and customer
        // id are then attached, so the resulting generator already carries the caller's identity.
        LinkGenerator generator = new LinkGenerator(new String(generatorArg).intern()).setBaseURL(linkValue, linkValue2, context.getPackageName()).setReferrerUID(afUID).setReferrerCustomerId(customerId);
        // Key for a parameter whose value is always the caller's package name, assembled from the
        // [8] seed.
        char[] paramKey = new char[9];
        paramKey[8] = (char) (0x38e5 ^ 0x3881);
        paramKey[5] = (char) (paramKey[8] ^ 0x10);
        paramKey[4] = (char) (paramKey[5] ^ 0x1d);
        paramKey[6] = (char) (paramKey[8] ^ 1);
        paramKey[0] = (char) (paramKey[4] ^ 8);
        paramKey[3] = (char) (paramKey[4] ^ 0x1a);
        paramKey[7] = (char) (paramKey[3] ^ 0x1a);
        paramKey[2] = (char) (paramKey[7] ^ 0x36);
        paramKey[1] = (char) (paramKey[7] ^ 0xf);
        // The generator returned by addParameter is kept in its own variable, and the base deep
        // link and the return value both use this reference rather than the earlier one.
        LinkGenerator inviteGenerator = generator.addParameter(new String(paramKey).intern(), context.getPackageName());
        // Key of the property that holds an optional base deep link; entries [2] and [10] are
        // XOR'd with 0, so they copy [12] and [2].
        char[] deeplinkKey = new char[13];
        deeplinkKey[5] = (char) (0xffffb8ad ^ 0xffffb8c3);
        deeplinkKey[8] = (char) (deeplinkKey[5] ^ 0xd);
        deeplinkKey[1] = (char) (deeplinkKey[8] ^ 0xd);
        deeplinkKey[3] = (char) (deeplinkKey[8] ^ 0xf);
        deeplinkKey[7] = (char) (deeplinkKey[5] ^ 0x3d);
        deeplinkKey[0] = (char) (deeplinkKey[3] ^ 3);
        deeplinkKey[9] = (char) (deeplinkKey[8] ^ 0xb);
        deeplinkKey[4] = (char) (deeplinkKey[7] ^ 0x3a);
        deeplinkKey[12] = (char) (deeplinkKey[5] ^ 0xb);
        deeplinkKey[2] = (char) (deeplinkKey[12] ^ 0);
        deeplinkKey[11] = (char) (deeplinkKey[9] ^ 5);
        deeplinkKey[6] = (char) (deeplinkKey[5] ^ 5);
        deeplinkKey[10] = (char) (deeplinkKey[2] ^ 0);
        String baseDeeplink = AppsFlyerProperties.getInstance().getString(new String(deeplinkKey).intern());
        // Null values and strings of three characters or fewer are skipped. For example, "abc"
        // (length 3) leaves the generator as it was, while "abcd" (length 4) is passed to
        // setBaseDeeplink.
        if (baseDeeplink != null && baseDeeplink.length() > 3) {
            inviteGenerator.setBaseDeeplink(baseDeeplink);
        }
        // The generator is returned unfinished, so callers can still add parameters before calling
        // generateLink.
        return inviteGenerator;
    }

    /**
     * Records an invite for the given channel. Without a channel, or with the boolean property
     * set, it only logs and returns. Otherwise it builds a generator, merges customParams into it,
     * and sends one event named after the generator's media source (remapped in two cases) with
     * the user parameters plus the channel.
     */
    public static void logInvite(Context context, String channel, Map<String, String> customParams) {
        // TextUtils.isEmpty is true for both null and "", so either input stops here with a
        // warning; no link is built and no event is sent.
        if (TextUtils.isEmpty(channel)) {
            char[] missingChannel = new char[57];
            missingChannel[52] = (char) (0x5510 ^ 0x5571);
            missingChannel[5] = (char) (missingChannel[52] ^ 0x15);
            missingChannel[3] = (char) (missingChannel[5] ^ 2);
            missingChannel[15] = (char) (missingChannel[3] ^ 0x56);
            missingChannel[39] = (char) (missingChannel[15] ^ 0x4e);
            missingChannel[10] = (char) (missingChannel[39] ^ 0xf);
            missingChannel[28] = (char) (missingChannel[15] ^ 0x4e);
            missingChannel[27] = (char) (missingChannel[28] ^ 0x27);
            missingChannel[42] = (char) (missingChannel[28] ^ 2);
            missingChannel[46] = (char) (missingChannel[28] ^ 0x1e);
            missingChannel[33] = (char) (missingChannel[39] ^ 0x4e);
            missingChannel[18] = (char) (missingChannel[39] ^ 0x1e);
            missingChannel[24] = (char) (missingChannel[46] ^ 0);
            missingChannel[34] = (char) (missingChannel[10] ^ 0x16);
            missingChannel[37] = (char) (missingChannel[42] ^ 4);
            missingChannel[23] = (char) (missingChannel[34] ^ 0x36);
            missingChannel[12] = (char) (missingChannel[27] ^ 0x27);
            missingChannel[0] = (char) (missingChannel[15] ^ 0x7b);
            missingChannel[8] = (char) (missingChannel[37] ^ 0x48);
            missingChannel[9] = (char) (missingChannel[3] ^ 0x35);
            missingChannel[36] = (char) (missingChannel[46] ^ 4);
            missingChannel[20] = (char) (missingChannel[42] ^ 0x1e);
            missingChannel[54] = (char) (missingChannel[42] ^ 2);
            missingChannel[47] = (char) (missingChannel[15] ^ 0x54);
            missingChannel[22] = (char) (missingChannel[12] ^ 0x4e);
            missingChannel[1] = (char) (missingChannel[42] ^ 0x25);
            missingChannel[16] = (char) (missingChannel[52] ^ 0x13);
            missingChannel[21] = (char) (missingChannel[18] ^ 4);
            missingChannel[50] = (char) (missingChannel[0] ^ 0x38);
            missingChannel[25] = (char) (missingChannel[28] ^ 0x1e);
            missingChannel[53] = (char) (missingChannel[39] ^ 0);
            missingChannel[44] = (char) (missingChannel[53] ^ 0xb);
            missingChannel[43] = (char) (missingChannel[23] ^ 0x6e);
            missingChannel[14] = (char) (missingChannel[23] ^ 0x35);
            missingChannel[13] = (char) (missingChannel[53] ^ 1);
            missingChannel[29] = (char) (missingChannel[34] ^ 1);
            missingChannel[4] = (char) (missingChannel[52] ^ 8);
            missingChannel[41] = (char) (missingChannel[24] ^ 0x1c);
            missingChannel[19] = (char) (missingChannel[33] ^ 0x4f);
            missingChannel[35] = (char) (missingChannel[0] ^ 0x32);
            missingChannel[49] = (char) (missingChannel[52] ^ 0x41);
            missingChannel[51] = (char) (missingChannel[19] ^ 7);
            missingChannel[56] = (char) (missingChannel[42] ^ 0);
            missingChannel[7] = (char) (missingChannel[46] ^ 0x2d);
            missingChannel[40] = (char) (missingChannel[22] ^ 0x55);
            missingChannel[48] = (char) (missingChannel[1] ^ 0x30);
            missingChannel[6] = (char) (missingChannel[1] ^ 0x2c);
            missingChannel[55] = (char) (missingChannel[25] ^ 0x15);
            missingChannel[45] = (char) (missingChannel[24] ^ 0x1d);
            missingChannel[2] = (char) (missingChannel[34] ^ 0x19);
            missingChannel[26] = (char) (missingChannel[48] ^ 0x54);
            missingChannel[31] = (char) (missingChannel[23] ^ 0x35);
            missingChannel[11] = (char) (missingChannel[20] ^ 0x1c);
            missingChannel[17] = (char) (missingChannel[43] ^ 0x4a);
            missingChannel[32] = (char) (missingChannel[6] ^ 0);
            missingChannel[30] = (char) (missingChannel[7] ^ 0x34);
            missingChannel[38] = (char) (missingChannel[27] ^ 0x69);
            AFLogger.afWarnLog(new String(missingChannel).intern());
            return;
        }
        // Key of a boolean property checked before any work; the default of false means a missing
        // property lets the invite proceed.
        char[] flagKey = new char[17];
        flagKey[1] = (char) (0x6441 ^ 0x6420);
        flagKey[0] = (char) (flagKey[1] ^ 0x16);
        flagKey[2] = (char) (flagKey[0] ^ 0x1e);
        flagKey[14] = (char) (flagKey[2] ^ 0x1b);
        flagKey[7] = (char) (flagKey[0] ^ 0x34);
        flagKey[4] = (char) (flagKey[14] ^ 0x34);
        flagKey[10] = (char) (flagKey[4] ^ 0x32);
        flagKey[9] = (char) (flagKey[14] ^ 1);
        flagKey[3] = (char) (flagKey[0] ^ 3);
        flagKey[12] = (char) (flagKey[7] ^ 0x2e);
        flagKey[6] = (char) (flagKey[1] ^ 0x13);
        flagKey[15] = (char) (flagKey[7] ^ 0xa);
        flagKey[8] = (char) (flagKey[7] ^ 0x36);
        flagKey[13] = (char) (flagKey[6] ^ 0x17);
        flagKey[16] = (char) (flagKey[15] ^ 0x2d);
        flagKey[5] = (char) (flagKey[10] ^ 0x1b);
        flagKey[11] = (char) (flagKey[15] ^ 0x26);
        // When the property is true, an info message is logged and the method returns before
        // generateInviteUrl runs, so no event is sent.
        if (AppsFlyerProperties.getInstance().getBoolean(new String(flagKey).intern(), false)) {
            char[] skipMessage = new char[49];
            skipMessage[18] = (char) (0xffffbd88 ^ 0xffffbda8);
            skipMessage[37] = (char) (skipMessage[18] ^ 0);
            skipMessage[31] = (char) (skipMessage[37] ^ 0x69);
            skipMessage[7] = (char) (skipMessage[18] ^ 0x52);
            skipMessage[19] = (char) (skipMessage[37] ^ 0x53);
            skipMessage[32] = (char) (skipMessage[31] ^ 0x27);
            skipMessage[26] = (char) (skipMessage[7] ^ 2);
            skipMessage[11] = (char) (skipMessage[31] ^ 0x3b);
            skipMessage[34] = (char) (skipMessage[18] ^ 0x49);
            skipMessage[48] = (char) (skipMessage[32] ^ 0xa);
            skipMessage[30] = (char) (skipMessage[48] ^ 0x44);
            skipMessage[10] = (char) (skipMessage[32] ^ 0xb);
            skipMessage[24] = (char) (skipMessage[18] ^ 0x52);
            skipMessage[14] = (char) (skipMessage[32] ^ 0x4e);
            skipMessage[0] = (char) (skipMessage[30] ^ 0x63);
            skipMessage[39] = (char) (skipMessage[48] ^ 0x17);
            skipMessage[6] = (char) (skipMessage[0] ^ 0x26);
            skipMessage[17] = (char) (skipMessage[6] ^ 0x11);
            skipMessage[12] = (char) (skipMessage[39] ^ 0x3a);
            skipMessage[21] = (char) (skipMessage[6] ^ 0x11);
            skipMessage[33] = (char) (skipMessage[30] ^ 0x56);
            skipMessage[23] = (char) (skipMessage[10] ^ 0x45);
            skipMessage[4] = (char) (skipMessage[26] ^ 0x1f);
            skipMessage[28] = (char) (skipMessage[6] ^ 0x17);
            skipMessage[35] = (char) (skipMessage[0] ^ 0x37);
            skipMessage[15] = (char) (skipMessage[10] ^ 0xb);
            skipMessage[42] = (char) (skipMessage[14] ^ 0x49);
            skipMessage[47] = (char) (skipMessage[4] ^ 0xa);
            skipMessage[38] = (char) (skipMessage[7] ^ 0x1b);
            skipMessage[20] = (char) (skipMessage[11] ^ 0x17);
            skipMessage[2] = (char) (skipMessage[31] ^ 0x3a);
            skipMessage[3] = (char) (skipMessage[12] ^ 0x3d);
            skipMessage[8] = (char) (skipMessage[15] ^ 0x3b);
            skipMessage[43] = (char) (skipMessage[33] ^ 5);
            skipMessage[36] = (char) (skipMessage[15] ^ 0xb);
            skipMessage[40] = (char) (skipMessage[20] ^ 0x45);
            skipMessage[46] = (char) (skipMessage[40] ^ 0x4c);
            skipMessage[5] = (char) (skipMessage[48] ^ 9);
            skipMessage[29] = (char) (skipMessage[37] ^ 0x54);
            skipMessage[45] = (char) (skipMessage[36] ^ 7);
            skipMessage[13] = (char) (skipMessage[39] ^ 0x17);
            skipMessage[27] = (char) (skipMessage[3] ^ 0x1b);
            skipMessage[1] = (char) (skipMessage[5] ^ 0x18);
            skipMessage[25] = (char) (skipMessage[4] ^ 0xa);
            skipMessage[16] = (char) (skipMessage[40] ^ 0x4f);
            skipMessage[22] = (char) (skipMessage[43] ^ 0x5f);
            skipMessage[9] = (char) (skipMessage[46] ^ 0x1f);
            skipMessage[41] = (char) (skipMessage[5] ^ 9);
            skipMessage[44] = (char) (skipMessage[29] ^ 0x15);
            AFLogger.afInfoLog(new String(skipMessage).intern(), true);
            return;
        }
        // A fresh generator is built through the public method, so the invite event uses exactly
        // the same base URL, referrer and package-name parameter that generateInviteUrl gives
        // callers.
        LinkGenerator generateInviteUrl = generateInviteUrl(context);
        // The caller's map is added after the default parameters, so it is part of getUserParams
        // when the event map is built below.
        generateInviteUrl.addParameters(customParams);
        // channel cannot be null here because of the isEmpty check, so channelText is the same
        // text as channel.
        String channelText = String.valueOf(channel);
        // Prefix of a debug line that ends with the channel text; built from the [39] seed.
        char[] channelMessage = new char[43];
        channelMessage[39] = (char) (0x32b ^ 0x34e);
        channelMessage[0] = (char) (channelMessage[39] ^ 0x3e);
        channelMessage[4] = (char) (channelMessage[39] ^ 0xc);
        channelMessage[2] = (char) (channelMessage[4] ^ 7);
        channelMessage[26] = (char) (channelMessage[4] ^ 0);
        channelMessage[28] = (char) (channelMessage[0] ^ 0x3e);
        channelMessage[42] = (char) (channelMessage[4] ^ 0x49);
        channelMessage[14] = (char) (channelMessage[2] ^ 0x1a);
        channelMessage[20] = (char) (channelMessage[0] ^ 0x2b);
        channelMessage[5] = (char) (channelMessage[28] ^ 0x11);
        channelMessage[1] = (char) (channelMessage[39] ^ 0x2c);
        channelMessage[32] = (char) (channelMessage[5] ^ 0x15);
        channelMessage[11] = (char) (channelMessage[42] ^ 0x50);
        channelMessage[7] = (char) (channelMessage[28] ^ 0x38);
        channelMessage[30] = (char) (channelMessage[32] ^ 0x17);
        channelMessage[6] = (char) (channelMessage[39] ^ 0);
        channelMessage[21] = (char) (channelMessage[32] ^ 0x11);
        channelMessage[17] = (char) (channelMessage[26] ^ 0xe);
        channelMessage[31] = (char) (channelMessage[5] ^ 0x1d);
        channelMessage[13] = (char) (channelMessage[17] ^ 0x15);
        channelMessage[16] = (char) (channelMessage[5] ^ 0x1a);
        channelMessage[38] = (char) (channelMessage[7] ^ 0x33);
        channelMessage[41] = (char) (channelMessage[13] ^ 0x48);
        channelMessage[37] = (char) (channelMessage[38] ^ 0);
        channelMessage[12] = (char) (channelMessage[7] ^ 0x32);
        channelMessage[34] = (char) (channelMessage[21] ^ 0x13);
        channelMessage[24] = (char) (channelMessage[37] ^ 0);
        channelMessage[15] = (char) (channelMessage[12] ^ 6);
        channelMessage[22] = (char) (channelMessage[32] ^ 0x4c);
        channelMessage[40] = (char) (channelMessage[41] ^ 0x56);
        channelMessage[29] = (char) (channelMessage[1] ^ 0x69);
        channelMessage[23] = (char) (channelMessage[32] ^ 0x28);
        channelMessage[18] = (char) (channelMessage[40] ^ 0x4c);
        channelMessage[27] = (char) (channelMessage[5] ^ 0);
        channelMessage[35] = (char) (channelMessage[34] ^ 0xb);
        channelMessage[19] = (char) (channelMessage[12] ^ 0x2e);
        channelMessage[36] = (char) (channelMessage[13] ^ 0x13);
        channelMessage[10] = (char) (channelMessage[41] ^ 0x5f);
        channelMessage[9] = (char) (channelMessage[12] ^ 0x3d);
        channelMessage[8] = (char) (channelMessage[1] ^ 0x69);
        channelMessage[25] = (char) (channelMessage[8] ^ 0x56);
        channelMessage[33] = (char) (channelMessage[22] ^ 0xd);
        channelMessage[3] = (char) (channelMessage[40] ^ 0x1a);
        // The message and the channel are joined with concat, then written at debug level.
        AFLogger.afDebugLog(new String(channelMessage).intern().concat(channelText));
        // Prefix of a second debug line, which is followed by the full generated link.
        char[] linkMessage = new char[24];
        linkMessage[10] = (char) (0x505e ^ 0x503b);
        linkMessage[2] = (char) (linkMessage[10] ^ 0xb);
        linkMessage[18] = (char) (linkMessage[2] ^ 0x4e);
        linkMessage[22] = (char) (linkMessage[2] ^ 0x54);
        linkMessage[17] = (char) (linkMessage[18] ^ 0x44);
        linkMessage[4] = (char) (linkMessage[18] ^ 0x49);
        linkMessage[9] = (char) (linkMessage[4] ^ 0x2e);
        linkMessage[3] = (char) (linkMessage[18] ^ 0x56);
        linkMessage[1] = (char) (linkMessage[2] ^ 0x27);
        linkMessage[14] = (char) (linkMessage[3] ^ 0x17);
        linkMessage[15] = (char) (linkMessage[14] ^ 0x15);
        linkMessage[11] = (char) (linkMessage[4] ^ 7);
        linkMessage[20] = (char) (linkMessage[17] ^ 0x36);
        linkMessage[16] = (char) (linkMessage[9] ^ 0x22);
        linkMessage[6] = (char) (linkMessage[20] ^ 0x37);
        linkMessage[7] = (char) (linkMessage[6] ^ 0x38);
        linkMessage[21] = (char) (linkMessage[15] ^ 0x38);
        linkMessage[5] = (char) (linkMessage[3] ^ 2);
        linkMessage[13] = (char) (linkMessage[1] ^ 0x3b);
        linkMessage[8] = (char) (linkMessage[14] ^ 0x41);
        linkMessage[0] = (char) (linkMessage[6] ^ 0x3e);
        linkMessage[19] = (char) (linkMessage[15] ^ 0x21);
        linkMessage[12] = (char) (linkMessage[5] ^ 0x11);
        linkMessage[23] = (char) (linkMessage[10] ^ 0x45);
        // generateLink is called here only to build the text of this debug line; the event sent
        // below carries the parameter map, not the link string.
        AFLogger.afDebugLog(new String(linkMessage).intern() + generateInviteUrl.generateLink());
        // The media source read from the generator becomes the event name, unless one of the two
        // comparisons below replaces it.
        String mediaSource = generateInviteUrl.getMediaSource();
        // First fixed value compared against the media source, built from the [1] seed.
        char[] firstSource = new char[14];
        firstSource[1] = (char) (0x7fb6 ^ 0x7fd0);
        firstSource[3] = (char) (firstSource[1] ^ 7);
        firstSource[8] = (char) (firstSource[1] ^ 8);
        firstSource[12] = (char) (firstSource[1] ^ 3);
        firstSource[5] = (char) (firstSource[3] ^ 0x11);
        firstSource[2] = (char) (firstSource[5] ^ 0x2f);
        firstSource[11] = (char) (firstSource[3] ^ 0x15);
        firstSource[13] = (char) (firstSource[11] ^ 7);
        firstSource[7] = (char) (firstSource[3] ^ 8);
        firstSource[10] = (char) (firstSource[3] ^ 8);
        firstSource[4] = (char) (firstSource[12] ^ 0x15);
        firstSource[0] = (char) (firstSource[12] ^ 4);
        firstSource[6] = (char) (firstSource[8] ^ 0x31);
        firstSource[9] = (char) (firstSource[10] ^ 0x1f);
        // The constant is on the left of equals, so a null media source simply fails the
        // comparison instead of throwing.
        if (new String(firstSource).intern().equals(mediaSource)) {
            // Replacement event name used when the first comparison matches.
            char[] firstEvent = new char[9];
            firstEvent[2] = (char) (0xc8c ^ 0xcd3);
            firstEvent[3] = (char) (firstEvent[2] ^ 0x36);
            firstEvent[0] = (char) (firstEvent[3] ^ 8);
            firstEvent[6] = (char) (firstEvent[0] ^ 8);
            firstEvent[5] = (char) (firstEvent[3] ^ 0x1f);
            firstEvent[1] = (char) (firstEvent[2] ^ 0x39);
            firstEvent[4] = (char) (firstEvent[0] ^ 0xf);
            firstEvent[8] = (char) (firstEvent[5] ^ 0x13);
            firstEvent[7] = (char) (firstEvent[5] ^ 2);
            mediaSource = new String(firstEvent).intern();
        } else {
            // Second fixed value, checked only when the first comparison fails.
            char[] secondSource = new char[13];
            secondSource[6] = (char) (0x2729 ^ 0x275b);
            secondSource[1] = (char) (secondSource[6] ^ 0x14);
            secondSource[9] = (char) (secondSource[1] ^ 0xe);
            secondSource[4] = (char) (secondSource[9] ^ 0x1b);
            secondSource[3] = (char) (secondSource[6] ^ 7);
            secondSource[5] = (char) (secondSource[9] ^ 0xd);
            secondSource[0] = (char) (secondSource[3] ^ 0x14);
            secondSource[10] = (char) (secondSource[0] ^ 0);
            secondSource[7] = (char) (secondSource[10] ^ 0x3e);
            secondSource[2] = (char) (secondSource[9] ^ 0x37);
            secondSource[11] = (char) (secondSource[2] ^ 0x2d);
            secondSource[12] = (char) (secondSource[4] ^ 0x16);
            secondSource[8] = (char) (secondSource[6] ^ 1);
            // When neither comparison matches, mediaSource keeps the generator's value and is used
            // as the event name unchanged.
            if (new String(secondSource).intern().equals(mediaSource)) {
                // Replacement event name used when the second comparison matches.
                char[] secondEvent = new char[8];
                secondEvent[6] = (char) (0x3934 ^ 0x3946);
                secondEvent[7] = (char) (secondEvent[6] ^ 0x17);
                secondEvent[0] = (char) (secondEvent[6] ^ 0x13);
                secondEvent[3] = (char) (secondEvent[6] ^ 1);
                secondEvent[2] = (char) (secondEvent[7] ^ 0x3a);
                secondEvent[1] = (char) (secondEvent[0] ^ 7);
                secondEvent[4] = (char) (secondEvent[3] ^ 0x1b);
                secondEvent[5] = (char) (secondEvent[7] ^ 4);
                mediaSource = new String(secondEvent).intern();
            }
        }
        // The event map is typed String to Object so that the String-valued user parameters and
        // the channel can share it.
        Map<String, Object> params = new HashMap<>();
        // getUserParams is checked for null before putAll, because putAll would throw on a null
        // map.
        if (generateInviteUrl.getUserParams() != null) {
            params.putAll(generateInviteUrl.getUserParams());
        }
        // Key under which the channel is stored in the event map, built from the [8] seed.
        char[] channelKey = new char[10];
        channelKey[8] = (char) (0xffffb200 ^ 0xffffb265);
        channelKey[4] = (char) (channelKey[8] ^ 0xd);
        channelKey[0] = (char) (channelKey[4] ^ 9);
        channelKey[2] = (char) (channelKey[0] ^ 0x3e);
        channelKey[7] = (char) (channelKey[2] ^ 0x31);
        channelKey[5] = (char) (channelKey[0] ^ 0);
        channelKey[9] = (char) (channelKey[4] ^ 4);
        channelKey[3] = (char) (channelKey[7] ^ 0xd);
        channelKey[1] = (char) (channelKey[5] ^ 7);
        channelKey[6] = (char) (channelKey[5] ^ 0xf);
        // The channel is put after putAll, so if the user parameters already hold an entry under
        // this key, the channel value replaces it.
        params.put(new String(channelKey).intern(), channel);
        // The event is sent through the AppsFlyerLib singleton, with the (possibly remapped) media
        // source as its name and the merged map as its values.
        AppsFlyerLib.getInstance().logEvent(context, mediaSource, params);
    }
}
