/*
 * Looks up an advertising ID for each package and turns it into a hash. fetchAdvertisingId does
 * the core work. It returns a cached TimedToken while that token's expiry time is still ahead of
 * the clock. Otherwise it asks AdvertisingIdClient, caches the answer with a new expiry, and
 * returns the ID paired with the limit-ad-tracking flag. resolveAdvertisingId runs that lookup
 * only when consent settings allow it, and hashAdvertisingId digests either the looked-up ID or a
 * fixed string and formats the digest as text. The cache map is the only state the lookups share.
 */
package app.strings;

import android.content.pm.PackageManager;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class AdvertisingIdManager extends Utils {
    /**
     * Maps a package name to the last TimedToken produced for it. This class only puts or
     * overwrites entries, and each entry stores its expiry time, not the time it was fetched.
     */
    public final Map cache = new HashMap<>();
    /**
     * The six preference-backed longs all default to 0 and each uses a key the constructor
     * assembles. getPreferences() must be non-null when the constructor runs, or requireNonNull
     * throws NullPointerException and construction fails.
     */
    public final PreferenceLong primaryFlag;
    public final PreferenceLong secondaryFlag;
    public final PreferenceLong tertiaryFlag;
    public final PreferenceLong fourthFlag;
    public final PreferenceLong fifthFlag;
    public final PreferenceLong sixthFlag;

    public AdvertisingIdManager(StringDecoder decoder) {
        super(decoder);
        // Each char array below is filled by XOR steps that start from one seed character, then
        // becomes an interned String used as a preference key. The assignment order matters
        // because later slots are derived from slots already set.
        final char[] chars = new char[17];
        chars[7] = (char) (0xd46 ^ 0xd2a);
        chars[3] = (char) (chars[7] ^ 24);
        chars[11] = (char) (chars[7] ^ 51);
        chars[16] = (char) (chars[7] ^ 9);
        chars[13] = (char) (chars[11] ^ 43);
        chars[4] = (char) (chars[16] ^ 58);
        chars[9] = (char) (chars[16] ^ 17);
        chars[1] = (char) (chars[13] ^ 21);
        chars[6] = (char) (chars[3] ^ 17);
        chars[12] = (char) (chars[16] ^ 22);
        chars[2] = (char) (chars[7] ^ 31);
        chars[14] = (char) (chars[2] ^ 18);
        chars[8] = (char) (chars[13] ^ 17);
        chars[5] = (char) (chars[3] ^ 16);
        chars[0] = (char) (chars[1] ^ 13);
        chars[10] = (char) (chars[8] ^ 0);
        chars[15] = (char) (chars[8] ^ 9);
        primaryFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars).intern(), (long) 0);

        final char[] chars$1 = new char[23];
        chars$1[1] = (char) (0xffffe64d ^ 0xffffe62c);
        chars$1[3] = (char) (chars$1[1] ^ 21);
        chars$1[9] = (char) (chars$1[1] ^ 21);
        chars$1[8] = (char) (chars$1[1] ^ 4);
        chars$1[21] = (char) (chars$1[1] ^ 2);
        chars$1[22] = (char) (chars$1[1] ^ 9);
        chars$1[14] = (char) (chars$1[22] ^ 9);
        chars$1[12] = (char) (chars$1[14] ^ 18);
        chars$1[0] = (char) (chars$1[8] ^ 9);
        chars$1[7] = (char) (chars$1[3] ^ 24);
        chars$1[11] = (char) (chars$1[7] ^ 51);
        chars$1[18] = (char) (chars$1[3] ^ 22);
        chars$1[2] = (char) (chars$1[14] ^ 18);
        chars$1[16] = (char) (chars$1[18] ^ 7);
        chars$1[13] = (char) (chars$1[9] ^ 0);
        chars$1[17] = (char) (chars$1[2] ^ 44);
        chars$1[10] = (char) (chars$1[21] ^ 6);
        chars$1[15] = (char) (chars$1[16] ^ 9);
        chars$1[5] = (char) (chars$1[14] ^ 5);
        chars$1[4] = (char) (chars$1[0] ^ 51);
        chars$1[20] = (char) (chars$1[14] ^ 21);
        chars$1[6] = (char) (chars$1[3] ^ 17);
        chars$1[19] = (char) (chars$1[6] ^ 4);
        secondaryFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars$1).intern(), (long) 0);

        final char[] chars$2 = new char[7];
        chars$2[0] = (char) (0xffff98a4 ^ 0xffff98c6);
        chars$2[6] = (char) (chars$2[0] ^ 4);
        chars$2[3] = (char) (chars$2[0] ^ 9);
        chars$2[1] = (char) (chars$2[3] ^ 10);
        chars$2[4] = (char) (chars$2[3] ^ 4);
        chars$2[2] = (char) (chars$2[4] ^ 12);
        chars$2[5] = (char) (chars$2[0] ^ 4);
        tertiaryFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars$2).intern(), (long) 0);

        final char[] chars$3 = new char[11];
        chars$3[7] = (char) (4481 ^ 4589);
        chars$3[6] = (char) (chars$3[7] ^ 28);
        chars$3[4] = (char) (chars$3[6] ^ 47);
        chars$3[9] = (char) (chars$3[4] ^ 62);
        chars$3[10] = (char) (chars$3[7] ^ 8);
        chars$3[5] = (char) (chars$3[10] ^ 17);
        chars$3[8] = (char) (chars$3[5] ^ 26);
        chars$3[3] = (char) (chars$3[8] ^ 27);
        chars$3[1] = (char) (chars$3[7] ^ 13);
        chars$3[0] = (char) (chars$3[7] ^ 0);
        chars$3[2] = (char) (chars$3[10] ^ 23);
        fourthFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars$3).intern(), (long) 0);

        final char[] chars$4 = new char[19];
        chars$4[7] = (char) (0x7599 ^ 0x75f5);
        chars$4[14] = (char) (chars$4[7] ^ 24);
        chars$4[18] = (char) (chars$4[7] ^ 24);
        chars$4[8] = (char) (chars$4[18] ^ 27);
        chars$4[9] = (char) (chars$4[18] ^ 21);
        chars$4[0] = (char) (chars$4[9] ^ 13);
        chars$4[5] = (char) (chars$4[9] ^ 20);
        chars$4[4] = (char) (chars$4[7] ^ 51);
        chars$4[6] = (char) (chars$4[7] ^ 28);
        chars$4[2] = (char) (chars$4[9] ^ 18);
        chars$4[16] = (char) (chars$4[14] ^ 25);
        chars$4[17] = (char) (chars$4[9] ^ 17);
        chars$4[11] = (char) (chars$4[16] ^ 50);
        chars$4[10] = (char) (chars$4[5] ^ 17);
        chars$4[12] = (char) (chars$4[14] ^ 21);
        chars$4[15] = (char) (chars$4[8] ^ 10);
        chars$4[3] = (char) (chars$4[11] ^ 43);
        chars$4[13] = (char) (chars$4[14] ^ 0);
        chars$4[1] = (char) (chars$4[17] ^ 17);
        fifthFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars$4).intern(), (long) 0);

        final char[] chars$5 = new char[15];
        chars$5[13] = (char) (0xffffee8e ^ 0xffffeeeb);
        chars$5[4] = (char) (chars$5[13] ^ 12);
        chars$5[3] = (char) (chars$5[13] ^ 11);
        chars$5[9] = (char) (chars$5[13] ^ 10);
        chars$5[10] = (char) (chars$5[13] ^ 3);
        chars$5[2] = (char) (chars$5[4] ^ 13);
        chars$5[5] = (char) (chars$5[13] ^ 2);
        chars$5[1] = (char) (chars$5[3] ^ 7);
        chars$5[0] = (char) (chars$5[1] ^ 4);
        chars$5[8] = (char) (chars$5[13] ^ 58);
        chars$5[12] = (char) (chars$5[13] ^ 22);
        chars$5[11] = (char) (chars$5[5] ^ 1);
        chars$5[7] = (char) (chars$5[3] ^ 26);
        chars$5[14] = (char) (chars$5[5] ^ 19);
        chars$5[6] = (char) (chars$5[1] ^ 1);
        sixthFlag = new PreferenceLong(Objects.requireNonNull(getPreferences()), new String(chars$5).intern(), (long) 0);
    }

    /**
     * Returns a Pair of (ID string, limit-ad-tracking Boolean) for the package. Failures never
     * throw. They return a fallback token instead, and only some outcomes are cached.
     */
    private final Pair fetchAdvertisingId(String packageName) {
        final char[] chars = new char[0];
        String adId = new String(chars).intern();
        ensureReady();
        final long currentTimeMillis = getClock().currentTimeMillis();
        // A cache hit is served while now < expiry. For example, with an expiry of 61000 a call at
        // 60999 is served from the cache and a call at 61000 queries the client again.
        final TimedToken cache = (TimedToken) this.cache.get(packageName);
        if (cache != null && currentTimeMillis < cache.timestamp)
            return new Pair(cache.token, cache.enabled);
        // This flag stays true only around the client call. The paths below reset it to false
        // before returning, at the NameNotFound handler, the null-info return and the final
        // return.
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        // The expiry is computed from the time taken before the call, not after it. With a
        // configured duration of 60000 and now at 1000, the new entry expires at 61000.
        final long y = this.getConfig().getCacheDuration(packageName) + currentTimeMillis;
        TimedToken cache2;
        try {
            AdvertisingIdClient.Info advertisingIdInfo;
            try {
                // the call does not declare this checked exception
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
            } catch (PackageManager.NameNotFoundException ex) {
                AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
                // When the package lookup fails, an already expired entry is still accepted within
                // an extra grace window read from config. With an expiry of 61000 and a window of
                // 30000, the stale token is returned until 91000.
                if (cache != null && currentTimeMillis < cache.timestamp + this.getConfig().getLong(packageName, FeatureFlags.cachedFlag))
                    return new Pair(cache.token, cache.enabled);
                // Leaving info null sends control to the null branch below, which returns without
                // caching.
                advertisingIdInfo = null;
            }
            // A missing info object yields a fixed token with FALSE. Nothing is stored in the
            // cache, so the next call asks the client again.
            if (advertisingIdInfo == null) {
                final char[] chars$2 = new char[36];
                chars$2[21] = (char) (0xffffb6a4 ^ 0xffffb694);
                chars$2[18] = (char) (chars$2[21] ^ 29);
                chars$2[30] = (char) (chars$2[18] ^ 29);
                chars$2[22] = (char) (chars$2[30] ^ 0);
                chars$2[6] = (char) (chars$2[21] ^ 0);
                chars$2[34] = (char) (chars$2[21] ^ 0);
                chars$2[9] = (char) (chars$2[34] ^ 0);
                chars$2[35] = (char) (chars$2[9] ^ 0);
                chars$2[15] = (char) (chars$2[21] ^ 0);
                chars$2[16] = (char) (chars$2[18] ^ 29);
                chars$2[7] = (char) (chars$2[15] ^ 0);
                chars$2[13] = (char) (chars$2[6] ^ 29);
                chars$2[14] = (char) (chars$2[9] ^ 0);
                chars$2[25] = (char) (chars$2[16] ^ 0);
                chars$2[0] = (char) (chars$2[22] ^ 0);
                chars$2[24] = (char) (chars$2[34] ^ 0);
                chars$2[4] = (char) (chars$2[7] ^ 0);
                chars$2[17] = (char) (chars$2[22] ^ 0);
                chars$2[27] = (char) (chars$2[24] ^ 0);
                chars$2[26] = (char) (chars$2[24] ^ 0);
                chars$2[12] = (char) (chars$2[7] ^ 0);
                chars$2[8] = (char) (chars$2[24] ^ 29);
                chars$2[32] = (char) (chars$2[26] ^ 0);
                chars$2[2] = (char) (chars$2[16] ^ 0);
                chars$2[19] = (char) (chars$2[6] ^ 0);
                chars$2[23] = (char) (chars$2[21] ^ 29);
                chars$2[28] = (char) (chars$2[8] ^ 29);
                chars$2[29] = (char) (chars$2[15] ^ 0);
                chars$2[11] = (char) (chars$2[26] ^ 0);
                chars$2[1] = (char) (chars$2[14] ^ 0);
                chars$2[3] = (char) (chars$2[22] ^ 0);
                chars$2[33] = (char) (chars$2[29] ^ 0);
                chars$2[5] = (char) (chars$2[21] ^ 0);
                chars$2[20] = (char) (chars$2[26] ^ 0);
                chars$2[10] = (char) (chars$2[29] ^ 0);
                chars$2[31] = (char) (chars$2[11] ^ 0);
                AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
                return new Pair(new String(chars$2).intern(), Boolean.FALSE);
            }
            final String id = advertisingIdInfo.getId();
            // A null ID is replaced with the fallback adId, but the real limit-ad-tracking flag is
            // still kept. Both cases are cached with the same expiry.
            if (id != null) {
                final boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                cache2 = new TimedToken(id, limitAdTrackingEnabled, y);
            } else {
                final boolean limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                cache2 = new TimedToken(adId, limitAdTrackingEnabled, y);
            }
        } catch (Exception ex2) {
            // Any other exception is logged at error level together with the exception. The
            // fallback token with FALSE is then cached until the expiry, so the client is not
            // asked again before that time passes.
            final Logger logger = this.getLog().errorLog();
            final char[] chars2 = new char[28];
            chars2[24] = (char) (0xfffffb24 ^ 0xfffffb43);
            chars2[7] = (char) (chars2[24] ^ 19);
            chars2[15] = (char) (chars2[24] ^ 3);
            chars2[21] = (char) (chars2[7] ^ 7);
            chars2[25] = (char) (chars2[21] ^ 83);
            chars2[13] = (char) (chars2[21] ^ 83);
            chars2[5] = (char) (chars2[15] ^ 1);
            chars2[17] = (char) (chars2[24] ^ 2);
            chars2[26] = (char) (chars2[17] ^ 12);
            chars2[4] = (char) (chars2[7] ^ 24);
            chars2[8] = (char) (chars2[25] ^ 79);
            chars2[3] = (char) (chars2[26] ^ 11);
            chars2[18] = (char) (chars2[21] ^ 1);
            chars2[19] = (char) (chars2[26] ^ 29);
            chars2[12] = (char) (chars2[8] ^ 27);
            chars2[9] = (char) (chars2[5] ^ 69);
            chars2[23] = (char) (chars2[4] ^ 2);
            chars2[2] = (char) (chars2[18] ^ 19);
            chars2[16] = (char) (chars2[19] ^ 2);
            chars2[0] = (char) (chars2[7] ^ 33);
            chars2[10] = (char) (chars2[12] ^ 19);
            chars2[27] = (char) (chars2[15] ^ 0);
            chars2[14] = (char) (chars2[21] ^ 18);
            chars2[22] = (char) (chars2[0] ^ 60);
            chars2[20] = (char) (chars2[17] ^ 12);
            chars2[6] = (char) (chars2[10] ^ 71);
            chars2[1] = (char) (chars2[3] ^ 12);
            chars2[11] = (char) (chars2[8] ^ 10);
            logger.logWithArg(new String(chars2).intern(), ex2);
            cache2 = new TimedToken(adId, false, y);
        }
        // Reached only from the success path or the exception path. The cache entry for this
        // package is replaced, not merged.
        this.cache.put(packageName, cache2);
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        return new Pair(cache2.token, cache2.enabled);
    }

    /**
     * Reports to the base class that this component needs no initialization step.
     */
    @Override
    public final boolean needsInitialization() {
        return false;
    }

    /**
     * The consent check comes first. When the ad ID is not allowed, a constant token with FALSE is
     * returned, and neither the cache nor the client is touched.
     */
    public final Pair resolveAdvertisingId(String packageName, ConsentSettings settings) {
        if (settings.isAdIdAllowed()) return fetchAdvertisingId(packageName);
        final Boolean b = false;
        final char[] chars = new char[0];
        return new Pair(new String(chars).intern(), b);
    }

    /**
     * Produces a text form of a digest of either the package's advertising ID or a fixed string.
     * It returns null when no MessageDigest is available.
     */
    public final String hashAdvertisingId(String input, boolean useAdId) {
        this.ensureReady();
        String s;
        if (useAdId) {
            // Here input is the package name. It goes through the same cached lookup, so the cache
            // expiry rules decide whether this call reaches the client.
            s = (String) this.fetchAdvertisingId(input).first;
        } else {
            // When useAdId is false, a fixed 36-character string is hashed in place of any ID.
            // Every package therefore gets the same hash in this mode.
            final char[] chars = new char[36];
            chars[26] = (char) (60137 ^ 60121);
            chars[30] = (char) (chars[26] ^ 0);
            chars[10] = (char) (chars[30] ^ 0);
            chars[33] = (char) (chars[26] ^ 0);
            chars[19] = (char) (chars[26] ^ 0);
            chars[23] = (char) (chars[10] ^ 29);
            chars[7] = (char) (chars[26] ^ 0);
            chars[1] = (char) (chars[33] ^ 0);
            chars[34] = (char) (chars[1] ^ 0);
            chars[2] = (char) (chars[30] ^ 0);
            chars[8] = (char) (chars[1] ^ 29);
            chars[9] = (char) (chars[34] ^ 0);
            chars[15] = (char) (chars[8] ^ 29);
            chars[32] = (char) (chars[7] ^ 0);
            chars[27] = (char) (chars[30] ^ 0);
            chars[18] = (char) (chars[34] ^ 29);
            chars[6] = (char) (chars[18] ^ 29);
            chars[4] = (char) (chars[2] ^ 0);
            chars[22] = (char) (chars[2] ^ 0);
            chars[28] = (char) (chars[2] ^ 0);
            chars[31] = (char) (chars[18] ^ 29);
            chars[14] = (char) (chars[31] ^ 0);
            chars[0] = (char) (chars[23] ^ 29);
            chars[20] = (char) (chars[4] ^ 0);
            chars[11] = (char) (chars[31] ^ 0);
            chars[25] = (char) (chars[26] ^ 0);
            chars[24] = (char) (chars[27] ^ 0);
            chars[12] = (char) (chars[2] ^ 0);
            chars[21] = (char) (chars[9] ^ 0);
            chars[35] = (char) (chars[33] ^ 0);
            chars[13] = (char) (chars[19] ^ 29);
            chars[5] = (char) (chars[14] ^ 0);
            chars[17] = (char) (chars[15] ^ 0);
            chars[16] = (char) (chars[35] ^ 0);
            chars[29] = (char) (chars[34] ^ 0);
            chars[3] = (char) (chars[24] ^ 0);
            s = new String(chars).intern();
        }
        final MessageDigest messageDigest = DataTransformer.getDigest();
        // A null digest from DataTransformer ends the call with null before any formatting takes
        // place.
        if (messageDigest == null) return null;
        final Locale us = Locale.US;
        // Signum 1 reads the digest bytes as an unsigned magnitude, so a digest whose first byte
        // is 0x80 or higher still gives a positive number. getBytes() uses the platform default
        // charset.
        final Object[] args = {new BigInteger(1, messageDigest.digest(s.getBytes()))};
        final char[] chars$1 = new char[5];
        chars$1[3] = (char) (0xffffe2b4 ^ 0xffffe286);
        chars$1[0] = (char) (chars$1[3] ^ 23);
        chars$1[4] = (char) (chars$1[3] ^ 106);
        chars$1[1] = (char) (chars$1[0] ^ 21);
        chars$1[2] = (char) (chars$1[3] ^ 1);
        // Locale.US keeps the formatted number from following the device's locale.
        return String.format(us, new String(chars$1).intern(), args);
    }
}
