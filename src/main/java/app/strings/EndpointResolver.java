/*
 * Chooses where measurement data for an app is sent and builds the URLs involved. resolveEndpoint
 * passes through a chain of gates: a platform check and a setting, membership in a configured
 * list, a stored app record, a config entry with a rollout test, and the record's tracking state.
 * It returns SGTM parameters, possibly with a header map, only when every gate passes and the
 * entry carries a non-empty server URL. Each other exit returns GOOGLE_ANALYTICS parameters built
 * by buildHostUrl. Both URL builders read their base scheme, authority or URL from StringTables2
 * values, and the class keeps no fields, doing every lookup through helpers reached from
 * ServiceContext.
 */
package app.strings;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzfx;
import com.google.android.gms.internal.measurement.zzrw;

import java.util.HashMap;
import java.util.Map;

public final class EndpointResolver extends ServiceContext {

    /**
     * Only forwards the decoder to ServiceContext; this class stores nothing itself, so all helper
     * getters below depend on the superclass.
     */
    public EndpointResolver(StringDecoder delegate) {
        super(delegate);
    }

    /**
     * Returns the base URL from StringTables2.tableSix, optionally with a per-app prefix put in
     * front of its host. For example, with prefix "p1" and a base authority "h.example", the
     * authority becomes "p1", then the one-character separator, then "h.example"; scheme, path and
     * query are carried over by buildUpon. Every GOOGLE_ANALYTICS result of resolveEndpoint comes
     * from here.
     */
    private final String buildHostUrl(String appId) {
        // TextUtils.isEmpty treats null and "" alike, so either kind of missing prefix skips the
        // rewrite and the table value is returned unchanged.
        String prefix = getClientHelper().getAppInstanceId(appId);
        if (!TextUtils.isEmpty(prefix)) {
            Uri uri = Uri.parse((String) StringTables2.tableSix.getValue(null));
            Uri.Builder builder = uri.buildUpon();
            String authority = uri.getAuthority();
            // The separator is a single char made from two XORed constants; intern() lets repeated
            // calls share one String instance.
            char[] separatorChars = {(char) (0xffffefe4 ^ 0xffffefca)};
            builder.authority(prefix + new String(separatorChars).intern() + authority);
            return builder.build().toString();
        }
        // Reads tableSix again instead of reusing the parsed Uri, so the unchanged URL string is
        // returned exactly as stored.
        return (String) StringTables2.tableSix.getValue(null);
    }

    /**
     * Returns the target URL and source type for an app's uploads. Any failed gate falls back to
     * GOOGLE_ANALYTICS with buildHostUrl(appId); SGTM is returned only after all gates pass and a
     * server URL is configured.
     */
    public final RequestParams resolveEndpoint(String appId) {
        // Stays null unless one of the two SGTM constructions below assigns it; the null check
        // after that block decides between SGTM and the fallback.
        RequestParams requestParams = null;
        // Both the platform-wide check and the boolean setting must hold; if either is false the
        // method goes straight to the last fallback return.
        if (zzrw.zza() && this.getSettings().getBoolean(StringTables2.enabledFlagSix)) {
            this.getStringTable();
            // Only app ids found in the configured list go further; all others get the default
            // endpoint.
            if (StringTable2.isInConfiguredList(appId)) {
                {
                    // Builds a fixed log message one char at a time: each slot is XORed from a
                    // slot already set, so the assignments must keep this order to produce the
                    // same text. It is logged once for each call that passes the list check.
                    ScopedLogger logger = this.getEventSink().getLogger();
                    char[] chars = new char[26];
                    chars[3] = (char) (0x2e3 ^ 0X28E);
                    chars[16] = (char) (chars[3] ^ 0xa);
                    chars[15] = (char) (chars[16] ^ 6);
                    chars[23] = (char) (chars[16] ^ 2);
                    chars[8] = (char) (chars[16] ^ 0X13);
                    chars[19] = (char) (chars[15] ^ 0xF);
                    chars[14] = (char) (chars[16] ^ 0Xb);
                    chars[12] = (char) (chars[15] ^ 0X41);
                    chars[1] = (char) (chars[14] ^ 0Xb);
                    chars[22] = (char) (chars[14] ^ 0x0);
                    chars[11] = (char) (chars[1] ^ 0x2);
                    chars[20] = (char) (chars[3] ^ 0Xc);
                    chars[6] = (char) (chars[1] ^ 0x2);
                    chars[17] = (char) (chars[8] ^ 0X54);
                    chars[0] = (char) (chars[8] ^ 0X7);
                    chars[4] = (char) (chars[16] ^ 0X47);
                    chars[2] = (char) (chars[19] ^ 0X1A);
                    chars[21] = (char) (chars[0] ^ 0X11);
                    chars[5] = (char) (chars[15] ^ 0X7);
                    chars[18] = (char) (chars[14] ^ 0X9);
                    chars[9] = (char) (chars[22] ^ 0X19);
                    chars[24] = (char) (chars[1] ^ 0X3);
                    chars[13] = (char) (chars[15] ^ 0X7);
                    chars[10] = (char) (chars[12] ^ 0X52);
                    chars[25] = (char) (chars[23] ^ 0X4B);
                    chars[7] = (char) (chars[14] ^ 0Xd);
                    logger.logPlain(new String(chars).intern());
                    // Without an app record there is no instance id or tracking state to test, so
                    // the default endpoint is returned at once.
                    AppRecord appRecord = this.getConfigHelper().getAppRecord(appId);
                    if (appRecord == null) {
                        return new RequestParams(buildHostUrl(appId), SourceType.GOOGLE_ANALYTICS);
                    } else {
                        // Feeds the rollout test below; an empty id fails only the percentage
                        // alternative, while the first two alternatives can still pass.
                        String instanceId = appRecord.getAppInstanceId();
                        // The config entry comes from the client helper keyed by appId; if it is
                        // null the rollout test is skipped and the default is returned.
                        zzfx.zzd configEntry = this.getClientHelper().getConfigEntry(appId);
                        AppRecord checkedRecord;
                        // The record is looked up a second time here, and that copy supplies only
                        // the ad client id for the trusted-app check; the first copy is used for
                        // everything else. In the rollout alternative the threshold is
                        // zzh().zza(): an instanceId.hashCode() of 1234 gives 1234 % 100 = 34,
                        // which passes when the threshold is 35 or more and fails at 34 or less. A
                        // threshold of exactly 100 together with zzr() lets every instance in.
                        if (configEntry != null && (checkedRecord = this.getConfigHelper().getAppRecord(appId)) != null) {
                            // Enabled for everyone, for a trusted app, or for this instance's share of the rollout.
                            if ((configEntry.zzr() && configEntry.zzh().zza() == 100) || this.getStringTable().isTrustedAppId(appId, checkedRecord.getAdClientId()) || (!TextUtils.isEmpty(instanceId) && ((instanceId.hashCode() % 100) < configEntry.zzh().zza()))) {
                                // Only records with tracking enabled may use SGTM; a record that
                                // passed the rollout test but has tracking off gets the default
                                // endpoint.
                                if (appRecord.isTrackingEnabled()) {

                                    // Logs a second fixed message, assembled by the same ordered
                                    // XOR chaining, before the server-side config is read.
                                    ScopedLogger logger1 = this.getEventSink().getLogger();
                                    char[] chars1 = new char[32];
                                    chars1[26] = (char) (0x557c ^ 0x5515);
                                    chars1[20] = (char) (chars1[26] ^ 0x0);
                                    chars1[5] = (char) (chars1[20] ^ 0x1C);
                                    chars1[29] = (char) (chars1[20] ^ 0x1A);
                                    chars1[31] = (char) (chars1[20] ^ 0X47);
                                    chars1[4] = (char) (chars1[26] ^ 0X49);
                                    chars1[8] = (char) (chars1[31] ^ 0X41);
                                    chars1[27] = (char) (chars1[8] ^ 0X9);
                                    chars1[15] = (char) (chars1[27] ^ 0X4);
                                    chars1[3] = (char) (chars1[26] ^ 0X4);
                                    chars1[17] = (char) (chars1[8] ^ 0Xa);
                                    chars1[14] = (char) (chars1[31] ^ 0X4f);
                                    chars1[1] = (char) (chars1[27] ^ 0X1);
                                    chars1[16] = (char) (chars1[1] ^ 0Xb);
                                    chars1[2] = (char) (chars1[3] ^ 0X19);
                                    chars1[30] = (char) (chars1[20] ^ 0X1d);
                                    chars1[24] = (char) (chars1[29] ^ 0X12);
                                    chars1[10] = (char) (chars1[24] ^ 0X5);
                                    chars1[11] = (char) (chars1[1] ^ 0X47);
                                    chars1[21] = (char) (chars1[11] ^ 0X4e);
                                    chars1[19] = (char) (chars1[27] ^ 0X46);
                                    chars1[12] = (char) (chars1[8] ^ 0Xa);
                                    chars1[0] = (char) (chars1[11] ^ 0X53);
                                    chars1[18] = (char) (chars1[0] ^ 0X17);
                                    chars1[25] = (char) (chars1[11] ^ 0X4E);
                                    chars1[13] = (char) (chars1[8] ^ 0X1);
                                    chars1[7] = (char) (chars1[11] ^ 0X4C);
                                    chars1[28] = (char) (chars1[1] ^ 0X2);
                                    chars1[6] = (char) (chars1[18] ^ 0X14);
                                    chars1[23] = (char) (chars1[15] ^ 0XF);
                                    chars1[9] = (char) (chars1[31] ^ 0X4f);
                                    chars1[22] = (char) (chars1[29] ^ 0X53);
                                    logger1.logPlain(new String(chars1).intern());
                                    // The entry is fetched again, this time by the id stored in
                                    // the record rather than by the appId argument; zzr() must be
                                    // true on this entry as well.
                                    zzfx.zzd appConfigEntry = this.getClientHelper().getConfigEntry(appRecord.getAppId());
                                    if (appConfigEntry != null && appConfigEntry.zzr()) {
                                        // An empty server URL leaves requestParams null, so the
                                        // code falls through to the default endpoint.
                                        String sgtmUrl = appConfigEntry.zzh().zze();
                                        if (!TextUtils.isEmpty(sgtmUrl)) {
                                            // An optional header value; whether it is empty
                                            // decides both the flag logged with the URL and
                                            // whether a header map is sent.
                                            String headerValue = appConfigEntry.zzh().zzd();
                                            ScopedLogger logger2 = this.getEventSink().getLogger();
                                            String str;
                                            // One of two single-character flags is picked only for
                                            // the log line below; it has no effect on the returned
                                            // parameters.
                                            if (TextUtils.isEmpty(headerValue)) {
                                                char[] flagChars = {(char) (0xffffdcb0 ^ 0xffffdce9)};
                                                str = new String(flagChars).intern();
                                            } else {
                                                char[] flagChars = {(char) (0x5839 ^ 0x5877)};
                                                str = new String(flagChars).intern();
                                            }
                                            // Format text for logTwo, built by the same ordered
                                            // XOR chain; the server URL and the flag are passed as
                                            // its two arguments.
                                            char[] chars111 = new char[44];
                                            chars111[37] = (char) (0xffffde3d ^ 0xffffde58);
                                            chars111[30] = (char) (chars111[37] ^ 0X9);
                                            chars111[29] = (char) (chars111[30] ^ 0X1e);
                                            chars111[1] = (char) (chars111[37] ^ 0X2);
                                            chars111[16] = (char) (chars111[29] ^ 0X5);
                                            chars111[17] = (char) (chars111[1] ^ 0Xe);
                                            chars111[18] = (char) (chars111[30] ^ 0X18);
                                            chars111[8] = (char) (chars111[29] ^ 0X14);
                                            chars111[41] = (char) (chars111[29] ^ 0X1c);
                                            chars111[23] = (char) (chars111[29] ^ 0X1e);
                                            chars111[2] = (char) (chars111[18] ^ 0X0);
                                            chars111[9] = (char) (chars111[30] ^ 0X5);
                                            chars111[14] = (char) (chars111[37] ^ 0X1);
                                            chars111[27] = (char) (chars111[9] ^ 0X36);
                                            chars111[3] = (char) (chars111[23] ^ 0X1);
                                            chars111[26] = (char) (chars111[27] ^ 0X3b);
                                            chars111[19] = (char) (chars111[2] ^ 0X1C);
                                            chars111[39] = (char) (chars111[37] ^ 0X3A);
                                            chars111[12] = (char) (chars111[14] ^ 0X16);
                                            chars111[38] = (char) (chars111[27] ^ 0X2d);
                                            chars111[32] = (char) (chars111[41] ^ 0X4e);
                                            chars111[20] = (char) (chars111[32] ^ 0X0);
                                            chars111[28] = (char) (chars111[1] ^ 0X12);
                                            chars111[35] = (char) (chars111[19] ^ 0X1a);
                                            chars111[21] = (char) (chars111[23] ^ 0X19);
                                            chars111[33] = (char) (chars111[3] ^ 0X1e);
                                            chars111[10] = (char) (chars111[29] ^ 0X15);
                                            chars111[25] = (char) (chars111[35] ^ 0X13);
                                            chars111[40] = (char) (chars111[18] ^ 0X1d);
                                            chars111[31] = (char) (chars111[39] ^ 0X73);
                                            chars111[43] = (char) (chars111[38] ^ 0X1d);
                                            chars111[24] = (char) (chars111[28] ^ 0X1a);
                                            chars111[22] = (char) (chars111[33] ^ 0X3);
                                            chars111[5] = (char) (chars111[33] ^ 0X10);
                                            chars111[4] = (char) (chars111[19] ^ 0X48);
                                            chars111[7] = (char) (chars111[18] ^ 0X1a);
                                            chars111[13] = (char) (chars111[35] ^ 0X17);
                                            chars111[36] = (char) (chars111[14] ^ 0X12);
                                            chars111[15] = (char) (chars111[5] ^ 0X43);
                                            chars111[42] = (char) (chars111[8] ^ 0X0);
                                            chars111[11] = (char) (chars111[10] ^ 0X12);
                                            chars111[0] = (char) (chars111[11] ^ 0X6);
                                            chars111[6] = (char) (chars111[13] ^ 0Xa);
                                            chars111[34] = (char) (chars111[10] ^ 0X2);
                                            logger2.logTwo(new String(chars111).intern(), sgtmUrl, str);
                                            // Without a header value the SGTM params carry only
                                            // the URL; otherwise a header map is attached.
                                            if (TextUtils.isEmpty(headerValue)) {
                                                requestParams = new RequestParams(sgtmUrl, SourceType.SGTM);
                                            } else {
                                                // A fresh map is made on each call, so this map is
                                                // not shared with any earlier result.
                                                Map<String, String> hashMap = new HashMap<>();
                                                // Header name under which the configured value is
                                                // stored, assembled by ordered XOR chaining like the
                                                // other fixed strings.
                                                char[] chars1112 = new char[18];
                                                chars1112[6] = (char) (0x375d ^ 0x3770);
                                                chars1112[7] = (char) (chars1112[6] ^ 0X5e);
                                                chars1112[4] = (char) (chars1112[6] ^ 0X59);
                                                chars1112[12] = (char) (chars1112[4] ^ 0X6);
                                                chars1112[0] = (char) (chars1112[7] ^ 0Xb);
                                                chars1112[10] = (char) (chars1112[12] ^ 0X4);
                                                chars1112[15] = (char) (chars1112[10] ^ 0X18);
                                                chars1112[17] = (char) (chars1112[4] ^ 0X1b);
                                                chars1112[16] = (char) (chars1112[4] ^ 0X12);
                                                chars1112[2] = (char) (chars1112[6] ^ 0X5e);
                                                chars1112[14] = (char) (chars1112[15] ^ 0X7);
                                                chars1112[11] = (char) (chars1112[10] ^ 0X13);
                                                chars1112[1] = (char) (chars1112[14] ^ 0X44);
                                                chars1112[9] = (char) (chars1112[10] ^ 0X4);
                                                chars1112[5] = (char) (chars1112[14] ^ 0X4);
                                                chars1112[3] = (char) (chars1112[0] ^ 0X1f);
                                                chars1112[13] = (char) (chars1112[9] ^ 0X5f);
                                                chars1112[8] = (char) (chars1112[17] ^ 0Xa);
                                                hashMap.put(new String(chars1112).intern(), headerValue);
                                                // A second header is added only when the record has
                                                // a non-empty ad client id, so the map holds one or
                                                // two entries.
                                                if (!TextUtils.isEmpty(appRecord.getAdClientId())) {
                                                    char[] chars11122 = new char[20];
                                                    chars11122[0] = (char) (0xffffba7e ^ 0xffffba06);
                                                    chars11122[5] = (char) (chars11122[0] ^ 0X55);
                                                    chars11122[6] = (char) (chars11122[0] ^ 0Xb);
                                                    chars11122[13] = (char) (chars11122[5] ^ 0X5d);
                                                    chars11122[17] = (char) (chars11122[0] ^ 0X11);
                                                    chars11122[18] = (char) (chars11122[6] ^ 0X16);
                                                    chars11122[14] = (char) (chars11122[5] ^ 0X5f);
                                                    chars11122[15] = (char) (chars11122[17] ^ 0X0c);
                                                    chars11122[16] = (char) (chars11122[15] ^ 0X13);
                                                    chars11122[11] = (char) (chars11122[5] ^ 0X5f);
                                                    chars11122[3] = (char) (chars11122[14] ^ 0X6);
                                                    chars11122[1] = (char) (chars11122[13] ^ 0X5d);
                                                    chars11122[10] = (char) (chars11122[5] ^ 0X48);
                                                    chars11122[4] = (char) (chars11122[16] ^ 0X1b);
                                                    chars11122[8] = (char) (chars11122[14] ^ 0X0);
                                                    chars11122[2] = (char) (chars11122[18] ^ 0X2);
                                                    chars11122[12] = (char) (chars11122[14] ^ 0X5f);
                                                    chars11122[9] = (char) (chars11122[1] ^ 0X5b);
                                                    chars11122[7] = (char) (chars11122[5] ^ 0X48);
                                                    chars11122[19] = (char) (chars11122[14] ^ 0X5);

                                                    hashMap.put(new String(chars11122).intern(), appRecord.getAdClientId());
                                                }
                                                // The map form of the constructor is used only when
                                                // a header value exists.
                                                requestParams = new RequestParams(sgtmUrl, hashMap, SourceType.SGTM);
                                            }
                                        }
                                    }
                                    // Non-null only when one of the SGTM constructions above ran;
                                    // otherwise control drops to the default return.
                                    if (requestParams != null) {
                                        return requestParams;
                                    }
                                }
                                // Reached when tracking is off, the second config entry is null or
                                // lacks zzr(), or no SGTM URL was configured.
                                return new RequestParams(buildHostUrl(appId), SourceType.GOOGLE_ANALYTICS);
                            }
                        }
                        // Reached when the config entry or the second record lookup is null, or
                        // when none of the three rollout alternatives holds.
                        return new RequestParams(buildHostUrl(appId), SourceType.GOOGLE_ANALYTICS);
                    }
                }
            }
        }
        // Reached when the platform check, the setting or the list check fails.
        return new RequestParams(buildHostUrl(appId), SourceType.GOOGLE_ANALYTICS);


    }

    /**
     * Builds an upload URL for one app record. Scheme and authority come from
     * StringTables2.textFlagOne and textFlagTwo, the path is a fixed prefix followed by an id, and
     * three fixed query parameters follow in a set order. The id is the record's ad id, or its
     * country when the ad id is null or empty; with an empty ad id and country "XY", the path ends
     * in "XY".
     */
    public final String buildUploadUrl(AppRecord appRecord) {
        Uri.Builder builder = new Uri.Builder();
        String adId = appRecord.getAdId();
        if (TextUtils.isEmpty(adId)) {
            adId = appRecord.getCountry();
        }
        // encodedAuthority takes the table value as already encoded, so that value must not hold
        // characters that need escaping.
        Uri.Builder builder2 = builder.scheme((String) StringTables2.textFlagOne.getValue(null)).encodedAuthority((String) StringTables2.textFlagTwo.getValue(null));
        // Path prefix built by ordered XOR chaining; path() encodes the joined prefix and id as
        // needed but leaves '/' characters intact.
        char[] chars = new char[11];
        chars[7] = (char) (0xfffff4a1 ^ 0xfffff4c0);
        chars[0] = (char) (chars[7] ^ 2);
        chars[8] = (char) (chars[0] ^ 0X13);
        chars[1] = (char) (chars[8] ^ 0X1F);
        chars[2] = (char) (chars[7] ^ 0Xf);
        chars[5] = (char) (chars[7] ^ 0X6);
        chars[4] = (char) (chars[5] ^ 0Xe);
        chars[9] = (char) (chars[0] ^ 0X13);
        chars[10] = (char) (chars[5] ^ 0X48);
        chars[3] = (char) (chars[4] ^ 0Xf);
        chars[6] = (char) (chars[1] ^ 0X40);
        Uri.Builder builder3 = builder2.path(new String(chars).intern() + adId);

        // First query key and value; appendQueryParameter encodes both, and parameters appear in
        // the URL in the order they are appended.
        char[] chars2 = new char[8];
        chars2[1] = (char) (0x51ab ^ 0X51C7);
        chars2[3] = (char) (chars2[1] ^ 0X18);
        chars2[0] = (char) (chars2[1] ^ 0X1C);
        chars2[7] = (char) (chars2[1] ^ 0X1);
        chars2[2] = (char) (chars2[1] ^ 0X0D);
        chars2[5] = (char) (chars2[2] ^ 0Xe);
        chars2[6] = (char) (chars2[3] ^ 0X6);
        chars2[4] = (char) (chars2[1] ^ 0Xa);
        String key2 = new String(chars2).intern();
        char[] valueChars = new char[7];
        valueChars[6] = (char) (0x28df ^ 0x28bb);
        valueChars[0] = (char) (valueChars[6] ^ 5);
        valueChars[2] = (char) (valueChars[0] ^ 5);
        valueChars[3] = (char) (valueChars[0] ^ 0x13);
        valueChars[4] = (char) (valueChars[0] ^ 0xe);
        valueChars[1] = (char) (valueChars[2] ^ 0xa);
        valueChars[5] = (char) (valueChars[4] ^ 6);


        Uri.Builder builder4 = builder3.appendQueryParameter(key2, new String(valueChars).intern());
        // Second key and value pair, derived the same way; each array starts from its own seed
        // slot, which must be set before the slots that read it.
        char[] chars3 = new char[11];
        chars3[10] = (char) (0x6cbe ^ 0x6cd0);
        chars3[6] = (char) (chars3[10] ^ 0X1C);
        chars3[2] = (char) (chars3[6] ^ 0X2);
        chars3[4] = (char) (chars3[6] ^ 0X4);
        chars3[5] = (char) (chars3[6] ^ 0X17);
        chars3[9] = (char) (chars3[6] ^ 0X1D);
        chars3[0] = (char) (chars3[5] ^ 0X2);
        chars3[8] = (char) (chars3[4] ^ 0X1F);
        chars3[7] = (char) (chars3[8] ^ 0X1A);
        chars3[1] = (char) (chars3[8] ^ 0X4);
        chars3[3] = (char) (chars3[9] ^ 0X30);
        String key3 = new String(chars3).intern();
        char[] valueChars2 = new char[6];
        valueChars2[4] = (char) (0xffffcd05 ^ 0xffffcd35);
        valueChars2[3] = (char) (valueChars2[4] ^ 0);
        valueChars2[1] = (char) (valueChars2[4] ^ 0);
        valueChars2[5] = (char) (valueChars2[3] ^ 1);
        valueChars2[0] = (char) (valueChars2[5] ^ 0);
        valueChars2[2] = (char) (valueChars2[4] ^ 2);


        Uri.Builder builder5 = builder4.appendQueryParameter(key3, new String(valueChars2).intern());
        // Third key, which gets a one-character value; the builder is turned into a String only
        // after this last parameter is appended.
        char[] chars4 = new char[15];
        chars4[4] = (char) (0xffff92ba ^ 0xffff92d3);
        chars4[7] = (char) (chars4[4] ^ 0X36);
        chars4[12] = (char) (chars4[7] ^ 0X36);
        chars4[11] = (char) (chars4[7] ^ 0X2C);
        chars4[5] = (char) (chars4[11] ^ 0X1E);
        chars4[6] = (char) (chars4[12] ^ 0Xc);
        chars4[1] = (char) (chars4[11] ^ 0X6);
        chars4[3] = (char) (chars4[12] ^ 0X1D);
        chars4[0] = (char) (chars4[1] ^ 0X7);
        chars4[8] = (char) (chars4[1] ^ 0X3);
        chars4[14] = (char) (chars4[1] ^ 0X1B);
        chars4[10] = (char) (chars4[11] ^ 0X1);
        chars4[2] = (char) (chars4[3] ^ 0X1A);
        chars4[9] = (char) (chars4[6] ^ 0X0);
        chars4[13] = (char) (chars4[0] ^ 0X1D);
        String key4 = new String(chars4).intern();

        char[] chars5 = {(char) (0xffff9126 ^ 0xffff9116)};

        return builder5.appendQueryParameter(key4, new String(chars5).intern()).build().toString();
    }
}
