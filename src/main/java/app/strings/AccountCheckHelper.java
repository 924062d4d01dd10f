/*
 * Answers whether the device holds accounts of one fixed type that have either of two fixed
 * features, and keeps that answer for a day; it also records the device's current UTC offset and a
 * language-country tag. isReady fills the offset and the tag, which the two matching getters read
 * back. hasMatchingAccounts fills hasAccounts and lastCheckTime, and resetAccountState clears them
 * to force a fresh lookup. The account lookup runs only when a runtime permission is granted, and
 * a denial or a failed lookup is cached as false with a timestamp, just like a success. Every
 * string the lookup uses is assembled character by character at run time.
 */
package app.strings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

public final class AccountCheckHelper extends BaseBundleHelper {
    /**
     * Created lazily by the first lookup that passes the permission check, then reused by later
     * lookups.
     */
    public AccountManager accountManager;
    /**
     * Cached answer of hasMatchingAccounts. Null means there is no answer, so the next call
     * queries again; true or false is returned as it stands while it is less than a day old.
     */
    public Boolean hasAccounts;
    /**
     * Clock time in milliseconds when hasAccounts was last given a fresh answer. It is 0 after
     * construction or resetAccountState, which makes any later call treat the cache as expired.
     */
    public long lastCheckTime;
    /**
     * Offset from UTC in minutes, including daylight saving; only isReady writes it.
     */
    public long utcOffsetMinutes;
    /**
     * Lowercase language code, one fixed character, then the lowercase country code; only isReady
     * writes it.
     */
    public String localeTag;

    public AccountCheckHelper(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    /**
     * Recomputes the offset and the tag from the current default calendar and locale on every
     * call, so a later change to either is picked up on the next call; it returns false in every
     * case.
     */
    @Override
    public final boolean isReady() {
        Calendar instance = Calendar.getInstance();
        // zone offset plus daylight saving offset, in minutes
        this.utcOffsetMinutes = TimeUnit.MINUTES.convert(instance.get(15) + instance.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        char[] chars = new char[1];
        chars[0] = (char) (57395 ^ 57374);
        // Locale.ENGLISH keeps the lowercasing independent of the device's own locale. A locale
        // with an empty country yields the language followed only by the fixed character.
        this.localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + new String(chars).intern() + locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public final long getLastCheckTime() {
        checkAccess();
        return this.lastCheckTime;
    }

    /**
     * Before isReady has run, the field still holds its default, so this returns 0.
     */
    public final long getUtcOffsetMinutes() {
        requireInitialized();
        return this.utcOffsetMinutes;
    }

    /**
     * Likewise returns null until isReady has run.
     */
    public final String getLocaleTag() {
        requireInitialized();
        return this.localeTag;
    }

    /**
     * Drops the cached answer. Because lastCheckTime becomes 0, the next hasMatchingAccounts call
     * finds more than a day elapsed as well as a null answer, so it queries the account manager
     * again.
     */
    public final void resetAccountState() {
        checkAccess();
        this.hasAccounts = null;
        this.lastCheckTime = 0;
    }

    /**
     * Returns the cached answer while it is fresh. Otherwise it checks the permission, then
     * queries accounts of the fixed type with the first feature and then the second, caching true
     * as soon as either query returns at least one account. Every return that computes a fresh
     * answer stores it together with the current clock time.
     */
    public final boolean hasMatchingAccounts() {
        // The account type is built first from a constant seed; see accountTypeChars.
        char[] chars = accountTypeChars(730760831 - -375589669 - 88);
        String accountType = new String(chars).intern();
        checkAccess();
        long currentTimeMillis = getClock().currentTimeMillis();
        // the cached result is kept for one day
        if (currentTimeMillis - this.lastCheckTime > 86400000) {
            this.hasAccounts = null;
        }
        // A cached false from a permission denial or a failed lookup is returned here without
        // re-checking. A denial is therefore not noticed as lifted until a day has passed or
        // resetAccountState runs.
        if (this.hasAccounts != null) {
            return this.hasAccounts.booleanValue();
        }
        // Any result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission is
        // missing; the permission name comes from permissionChars.
        if (ContextCompat.checkSelfPermission(getContext(), new String(permissionChars(902391654 - -729253275 + 125)).intern()) != 0) {
            Logger errorLogger = getEventSink().debug();
            char[] chars2 = new char[53];
            chars2[20] = (char) (24916 ^ 24887);
            chars2[52] = (char) (16 ^ chars2[20]);
            chars2[4] = (char) (10 ^ chars2[20]);
            chars2[22] = (char) (0 ^ chars2[4]);
            chars2[16] = (char) (73 ^ chars2[4]);
            chars2[34] = (char) (12 ^ chars2[4]);
            chars2[39] = (char) (0 ^ chars2[22]);
            chars2[13] = (char) (23 ^ chars2[34]);
            chars2[47] = (char) (10 ^ chars2[4]);
            chars2[44] = (char) (73 ^ chars2[39]);
            chars2[35] = (char) (27 ^ chars2[4]);
            chars2[10] = (char) (73 ^ chars2[4]);
            chars2[30] = (char) (13 ^ chars2[4]);
            chars2[11] = (char) (69 ^ chars2[44]);
            chars2[32] = (char) (16 ^ chars2[20]);
            chars2[45] = (char) (19 ^ chars2[35]);
            chars2[41] = (char) (12 ^ chars2[20]);
            chars2[7] = (char) (73 ^ chars2[10]);
            chars2[25] = (char) (79 ^ chars2[41]);
            chars2[29] = (char) (0 ^ chars2[16]);
            chars2[27] = (char) (6 ^ chars2[7]);
            chars2[46] = (char) (67 ^ chars2[25]);
            chars2[40] = (char) (0 ^ chars2[47]);
            chars2[28] = (char) (27 ^ chars2[22]);
            chars2[43] = (char) (28 ^ chars2[35]);
            chars2[38] = (char) (28 ^ chars2[35]);
            chars2[31] = (char) (14 ^ chars2[27]);
            chars2[6] = (char) (83 ^ chars2[44]);
            chars2[26] = (char) (21 ^ chars2[52]);
            chars2[51] = (char) (29 ^ chars2[4]);
            chars2[18] = (char) (6 ^ chars2[43]);
            chars2[12] = (char) (17 ^ chars2[20]);
            chars2[5] = (char) (26 ^ chars2[39]);
            chars2[50] = (char) (0 ^ chars2[38]);
            chars2[49] = (char) (27 ^ chars2[50]);
            chars2[24] = (char) (21 ^ chars2[13]);
            chars2[14] = (char) (79 ^ chars2[10]);
            chars2[0] = (char) (54 ^ chars2[26]);
            chars2[17] = (char) (17 ^ chars2[28]);
            chars2[2] = (char) (29 ^ chars2[41]);
            chars2[1] = (char) (6 ^ chars2[40]);
            chars2[42] = (char) (82 ^ chars2[44]);
            chars2[3] = (char) (14 ^ chars2[47]);
            chars2[9] = (char) (13 ^ chars2[20]);
            chars2[21] = (char) (24 ^ chars2[6]);
            chars2[33] = (char) (72 ^ chars2[10]);
            chars2[48] = (char) (29 ^ chars2[12]);
            chars2[23] = (char) (29 ^ chars2[32]);
            chars2[36] = (char) (74 ^ chars2[34]);
            chars2[8] = (char) (0 ^ chars2[41]);
            chars2[19] = (char) (11 ^ chars2[43]);
            chars2[15] = (char) (0 ^ chars2[42]);
            chars2[37] = (char) (7 ^ chars2[15]);
            // This debug message is logged again only after the cached false expires or is reset.
            errorLogger.log(new String(chars2).intern());
            this.lastCheckTime = currentTimeMillis;
            this.hasAccounts = false;
            return false;
        }
        // Creating the manager only here keeps AccountManager.get off the path where the
        // permission is missing.
        if (this.accountManager == null) {
            this.accountManager = AccountManager.get(getContext());
        }
        try {
            char[] featureChars = new char[14];
            featureChars[10] = (char) (15824 ^ 15747);
            featureChars[11] = (char) (featureChars[10] ^ 7);
            featureChars[5] = (char) (featureChars[11] ^ 55);
            featureChars[4] = (char) (featureChars[10] ^ 58);
            featureChars[8] = (char) (featureChars[5] ^ 43);
            featureChars[0] = (char) (featureChars[4] ^ 26);
            featureChars[3] = (char) (featureChars[8] ^ 62);
            featureChars[7] = (char) (featureChars[4] ^ 54);
            featureChars[9] = (char) (featureChars[0] ^ 60);
            featureChars[6] = (char) (featureChars[11] ^ 49);
            featureChars[12] = (char) (featureChars[4] ^ 44);
            featureChars[13] = (char) (featureChars[6] ^ 33);
            featureChars[1] = (char) (featureChars[10] ^ 54);
            featureChars[2] = (char) (featureChars[9] ^ 61);
            String firstFeature = new String(featureChars).intern();
            // getResult blocks until the account query completes. A null or empty array falls
            // through to the query for the second feature.
            Account[] result = this.accountManager.getAccountsByTypeAndFeatures(accountType, new String[]{firstFeature}, null, null).getResult();
            if (result != null && result.length > 0) {
                this.hasAccounts = true;
                this.lastCheckTime = currentTimeMillis;
                return true;
            }
            char[] featureChars2 = new char[11];
            featureChars2[4] = (char) (10010 ^ 10099);
            featureChars2[9] = (char) (featureChars2[4] ^ 10);
            featureChars2[3] = (char) (featureChars2[4] ^ 31);
            featureChars2[1] = (char) (featureChars2[3] ^ 19);
            featureChars2[0] = (char) (featureChars2[4] ^ 26);
            featureChars2[8] = (char) (featureChars2[3] ^ 3);
            featureChars2[2] = (char) (featureChars2[4] ^ 27);
            featureChars2[7] = (char) (featureChars2[2] ^ 45);
            featureChars2[5] = (char) (featureChars2[1] ^ 6);
            featureChars2[6] = (char) (featureChars2[2] ^ 23);
            featureChars2[10] = (char) (featureChars2[7] ^ 62);
            // Same query with the second feature. If it also finds nothing, control leaves the try
            // block and the answer is cached as false below.
            Account[] result2 = this.accountManager.getAccountsByTypeAndFeatures(accountType, new String[]{new String(featureChars2).intern()}, null, null).getResult();
            if (result2 != null && result2.length > 0) {
                this.hasAccounts = true;
                this.lastCheckTime = currentTimeMillis;
                return true;
            }
        } catch (AuthenticatorException | IOException | OperationCanceledException e) {
            Logger errorLogger2 = getEventSink().warning();
            char[] chars3 = new char[32];
            chars3[28] = (char) (18522 ^ 18467);
            chars3[7] = (char) (chars3[28] ^ 22);
            chars3[10] = (char) (chars3[7] ^ 12);
            chars3[26] = (char) (chars3[10] ^ 67);
            chars3[11] = (char) (chars3[28] ^ 17);
            chars3[3] = (char) (chars3[7] ^ 10);
            chars3[22] = (char) (chars3[7] ^ 0);
            chars3[15] = (char) (chars3[7] ^ 6);
            chars3[19] = (char) (chars3[15] ^ 8);
            chars3[1] = (char) (chars3[7] ^ 23);
            chars3[14] = (char) (chars3[19] ^ 10);
            chars3[9] = (char) (chars3[28] ^ 89);
            chars3[2] = (char) (chars3[11] ^ 11);
            chars3[16] = (char) (chars3[9] ^ 78);
            chars3[21] = (char) (chars3[9] ^ 67);
            chars3[12] = (char) (chars3[21] ^ 6);
            chars3[6] = (char) (chars3[15] ^ 0);
            chars3[23] = (char) (chars3[28] ^ 12);
            chars3[24] = (char) (chars3[14] ^ 5);
            chars3[17] = (char) (chars3[16] ^ 9);
            chars3[18] = (char) (chars3[2] ^ 67);
            chars3[29] = (char) (chars3[26] ^ 80);
            chars3[27] = (char) (chars3[7] ^ 27);
            chars3[0] = (char) (chars3[15] ^ 44);
            chars3[20] = (char) (chars3[14] ^ 8);
            chars3[30] = (char) (chars3[12] ^ 0);
            chars3[31] = (char) (chars3[16] ^ 29);
            chars3[25] = (char) (chars3[30] ^ 17);
            chars3[13] = (char) (chars3[7] ^ 12);
            chars3[4] = (char) (chars3[21] ^ 19);
            chars3[5] = (char) (chars3[2] ^ 23);
            chars3[8] = (char) (chars3[3] ^ 11);
            errorLogger2.logWithArg(new String(chars3).intern(), e);
        }
        // Reached when neither query found an account or when one of them failed.
        this.lastCheckTime = currentTimeMillis;
        this.hasAccounts = false;
        return false;
    }

    /**
     * Derives all ten characters from the seed by XOR with fixed offsets. Only chars[1] uses the
     * seed directly, and every other character chains from one set before it, so a single seed
     * fixes the whole string; each cast to char keeps the low 16 bits of the int result.
     */
    private char[] accountTypeChars(int seed) {
        char[] chars = new char[10];
        chars[1] = (char) (-28381 ^ seed);
        chars[9] = (char) (chars[1] ^ 10);
        chars[2] = (char) (chars[9] ^ 8);
        chars[6] = (char) (chars[1] ^ 0);
        chars[8] = (char) (chars[9] ^ 9);
        chars[0] = (char) (chars[9] ^ 6);
        chars[3] = (char) (chars[9] ^ 75);
        chars[4] = (char) (chars[6] ^ 8);
        chars[7] = (char) (chars[6] ^ 8);
        chars[5] = (char) (chars[0] ^ 12);
        return chars;
    }

    /**
     * Same scheme over 31 characters. chars[27] comes from the seed, all 30 others chain from
     * characters already set, and each cast keeps the low 16 bits.
     */
    private char[] permissionChars(int seed) {
        char[] chars = new char[31];
        chars[27] = (char) (-4821 ^ seed);
        chars[4] = (char) (chars[27] ^ 58);
        chars[20] = (char) (chars[4] ^ 42);
        chars[3] = (char) (chars[4] ^ 29);
        chars[25] = (char) (chars[20] ^ 6);
        chars[23] = (char) (chars[27] ^ 20);
        chars[21] = (char) (chars[25] ^ 23);
        chars[0] = (char) (chars[20] ^ 36);
        chars[12] = (char) (chars[20] ^ 44);
        chars[14] = (char) (chars[25] ^ 48);
        chars[29] = (char) (chars[4] ^ 59);
        chars[18] = (char) (chars[23] ^ 111);
        chars[30] = (char) (chars[18] ^ 125);
        chars[7] = (char) (chars[23] ^ 111);
        chars[9] = (char) (chars[29] ^ 49);
        chars[22] = (char) (chars[7] ^ 113);
        chars[17] = (char) (chars[9] ^ 11);
        chars[5] = (char) (chars[7] ^ 71);
        chars[10] = (char) (chars[5] ^ 27);
        chars[26] = (char) (chars[30] ^ 28);
        chars[2] = (char) (chars[4] ^ 11);
        chars[16] = (char) (chars[7] ^ 65);
        chars[13] = (char) (chars[22] ^ 44);
        chars[11] = (char) (chars[20] ^ 40);
        chars[6] = (char) (chars[12] ^ 13);
        chars[8] = (char) (chars[20] ^ 53);
        chars[15] = (char) (chars[25] ^ 42);
        chars[1] = (char) (chars[23] ^ 47);
        chars[28] = (char) (chars[30] ^ 29);
        chars[19] = (char) (chars[8] ^ 55);
        chars[24] = (char) (chars[27] ^ 22);
        return chars;
    }
}
