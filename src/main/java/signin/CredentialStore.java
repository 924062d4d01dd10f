/*
 * Persists a Google sign-in account and its sign-in options as strings in one private
 * SharedPreferences file and reads them back, through one process-wide instance created lazily by
 * getInstance. Records are found in two steps: saveAccount stores the value of account.zac() under
 * a fixed key and also uses it as the suffix of two record keys built by joinKey, while the
 * readers fetch a stored value under a fixed key and use it the same way. Every key string is
 * assembled at run time from XOR chains of character codes. After construction, every access to
 * prefs holds the instance lock.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/** Stores and retrieves the signed-in Google account and its sign-in options in SharedPreferences. */
public class CredentialStore {
    /**
     * Shared singleton, created on first getInstance call and never replaced; read and written
     * only while instanceLock is held.
     */
    public static CredentialStore instance;
    /**
     * Guards creation of instance so that two threads racing through getInstance cannot build two
     * stores.
     */
    public static final Lock instanceLock = new ReentrantLock();
    /**
     * Per-instance lock held around every read, write and clear of prefs, so the store's own
     * operations never interleave.
     */
    public final Lock lock = new ReentrantLock();
    /**
     * Backing file for all entries; fixed at construction and shared by every method.
     */
    public final SharedPreferences prefs;

    /**
     * Opens the preferences file whose name is produced by createKeyChars; mode 0 is
     * Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    public CredentialStore(Context context) {
        // The integer expression is the argument createKeyChars XORs into its first character, and
        // every later character is derived from that one, so the file name depends entirely on
        // this value.
        char[] nameChars = createKeyChars(-11 - 547190619 ^ 0xc49a868f);
        this.prefs = context.getSharedPreferences(new String(nameChars).intern(), 0);
    }

    /**
     * Returns the single shared store, building it from the application context on the first call;
     * contexts passed on later calls are only null-checked and otherwise ignored.
     */
    public static CredentialStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Using the application context keeps the singleton from holding on to a
                // shorter-lived context such as an Activity.
                instance = new CredentialStore(context.getApplicationContext());
            }
            CredentialStore credentialStore = instance;
            return credentialStore;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Builds a compound key as prefix, one separator character and the account value; with prefix
     * "p" and account "a" the result is "p", the separator, then "a".
     */
    public static final String joinKey(String prefix, String account) {
        char[] separator = {(char) (0xffff8ba7 ^ 0xffff8b9d)};
        return prefix + new String(separator).intern() + account;
    }

    /**
     * Removes every entry in the preferences file, including any not written by this class;
     * apply() commits in memory at once and writes to disk asynchronously.
     */
    public void clear2() {
        this.lock.lock();
        try {
            this.prefs.edit().clear().apply();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Two-step lookup: reads a value under a fixed 26-character key, then reads the account record
     * stored under a 19-character prefix joined to that value, returning null whenever a step
     * finds nothing.
     */
    public GoogleSignInAccount getAccount() {
        // Each character is derived by XOR from one computed earlier, starting from index 10, so
        // the order of these assignments must be kept.
        char[] chars = new char[26];
        chars[10] = (char) (0xffffb07c ^ 0xffffb01b);
        chars[7] = (char) (chars[10] ^ 0x20);
        chars[20] = (char) (chars[10] ^ 4);
        chars[18] = (char) (chars[10] ^ 9);
        chars[4] = (char) (chars[10] ^ 0x12);
        chars[5] = (char) (chars[4] ^ 0x19);
        chars[23] = (char) (chars[5] ^ 0x19);
        chars[12] = (char) (chars[23] ^ 0x10);
        chars[14] = (char) (chars[12] ^ 0xc);
        chars[11] = (char) (chars[10] ^ 0xb);
        chars[16] = (char) (chars[11] ^ 2);
        chars[8] = (char) (chars[10] ^ 8);
        chars[13] = (char) (chars[18] ^ 0x3d);
        chars[1] = (char) (chars[10] ^ 2);
        chars[9] = (char) (chars[16] ^ 1);
        chars[19] = (char) (chars[16] ^ 0x2f);
        chars[6] = (char) (chars[9] ^ 0x1b);
        chars[22] = (char) (chars[1] ^ 0xa);
        chars[24] = (char) (chars[9] ^ 1);
        chars[3] = (char) (chars[9] ^ 0xe);
        chars[2] = (char) (chars[1] ^ 3);
        chars[0] = (char) (chars[22] ^ 0xb);
        chars[15] = (char) (chars[6] ^ 0x13);
        chars[21] = (char) (chars[5] ^ 0xf);
        chars[25] = (char) (chars[8] ^ 0x1b);
        chars[17] = (char) (chars[13] ^ 0x1a);
        String storedValue = getString(new String(chars).intern());
        // A missing (null) or empty value means no record to look up, so the method falls through
        // to return null.
        if (!TextUtils.isEmpty(storedValue)) {
            char[] prefix = new char[19];
            prefix[13] = (char) (0xffffe6f3 ^ 0xffffe690);
            prefix[6] = (char) (prefix[13] ^ 0x30);
            prefix[2] = (char) (prefix[13] ^ 0xc);
            prefix[16] = (char) (prefix[6] ^ 0x26);
            prefix[3] = (char) (prefix[16] ^ 0x12);
            prefix[10] = (char) (prefix[16] ^ 0x3c);
            prefix[17] = (char) (prefix[13] ^ 0xd);
            prefix[14] = (char) (prefix[13] ^ 0);
            prefix[5] = (char) (prefix[16] ^ 0x10);
            prefix[1] = (char) (prefix[3] ^ 8);
            prefix[15] = (char) (prefix[10] ^ 0x26);
            prefix[11] = (char) (prefix[6] ^ 0x3d);
            prefix[0] = (char) (prefix[14] ^ 4);
            prefix[18] = (char) (prefix[16] ^ 1);
            prefix[9] = (char) (prefix[16] ^ 0x1b);
            prefix[8] = (char) (prefix[13] ^ 4);
            prefix[12] = (char) (prefix[8] ^ 0x26);
            prefix[7] = (char) (prefix[9] ^ 7);
            prefix[4] = (char) (prefix[18] ^ 0x18);
            // Second read uses joinKey, so the record key is prefix, separator and the value just
            // read.
            String string = getString(joinKey(new String(prefix).intern(), storedValue));
            if (string != null) {
                try {
                    // Parses the stored string; a JSONException from malformed content is
                    // swallowed and the method returns null as if nothing were stored.
                    return GoogleSignInAccount.zab(string);
                } catch (JSONException e) {
                    // an unreadable stored entry is treated as absent
                }
            }
        }
        return null;
    }

    /**
     * Same two-step lookup as getAccount, with its own 26-character key and 19-character prefix,
     * yielding the sign-in options or null.
     */
    public GoogleSignInOptions getOptions() {
        char[] chars = new char[26];
        // The chain starts at index 24 and every later character depends on one already set, so
        // reordering these lines changes the key.
        chars[24] = (char) (0x1fe0 ^ 0x1f8e);
        chars[9] = (char) (chars[24] ^ 1);
        chars[20] = (char) (chars[9] ^ 0xc);
        chars[16] = (char) (chars[24] ^ 0);
        chars[21] = (char) (chars[16] ^ 0xd);
        chars[14] = (char) (chars[21] ^ 0xa);
        chars[8] = (char) (chars[21] ^ 0xc);
        chars[10] = (char) (chars[16] ^ 9);
        chars[22] = (char) (chars[14] ^ 6);
        chars[25] = (char) (chars[16] ^ 0x1a);
        chars[0] = (char) (chars[16] ^ 0xa);
        chars[12] = (char) (chars[8] ^ 0xa);
        chars[3] = (char) (chars[24] ^ 0xf);
        chars[13] = (char) (chars[3] ^ 0x32);
        chars[23] = (char) (chars[21] ^ 0x16);
        chars[17] = (char) (chars[25] ^ 0x3d);
        chars[4] = (char) (chars[13] ^ 0x26);
        chars[18] = (char) (chars[20] ^ 0xd);
        chars[1] = (char) (chars[21] ^ 6);
        chars[6] = (char) (chars[21] ^ 0x17);
        chars[5] = (char) (chars[1] ^ 9);
        chars[19] = (char) (chars[25] ^ 0x35);
        chars[11] = (char) (chars[16] ^ 2);
        chars[15] = (char) (chars[3] ^ 6);
        chars[7] = (char) (chars[21] ^ 0x24);
        chars[2] = (char) (chars[22] ^ 9);
        String storedValue = getString(new String(chars).intern());
        // Null or empty first value ends the lookup with null.
        if (!TextUtils.isEmpty(storedValue)) {
            char[] prefix = new char[19];
            prefix[5] = (char) (0xffffa4f1 ^ 0xffffa494);
            prefix[3] = (char) (prefix[5] ^ 2);
            prefix[10] = (char) (prefix[3] ^ 0x2e);
            prefix[2] = (char) (prefix[10] ^ 0x26);
            prefix[17] = (char) (prefix[10] ^ 0x27);
            prefix[14] = (char) (prefix[5] ^ 0x11);
            prefix[6] = (char) (prefix[3] ^ 0x34);
            prefix[0] = (char) (prefix[14] ^ 0x13);
            prefix[9] = (char) (prefix[5] ^ 0xb);
            prefix[18] = (char) (prefix[14] ^ 7);
            prefix[11] = (char) (prefix[14] ^ 0x1a);
            prefix[7] = (char) (prefix[17] ^ 7);
            prefix[15] = (char) (prefix[6] ^ 0x3a);
            prefix[16] = (char) (prefix[7] ^ 6);
            prefix[1] = (char) (prefix[5] ^ 0xa);
            prefix[13] = (char) (prefix[16] ^ 0x1f);
            prefix[12] = (char) (prefix[10] ^ 6);
            prefix[8] = (char) (prefix[10] ^ 0x2e);
            prefix[4] = (char) (prefix[0] ^ 0xb);
            String string = getString(joinKey(new String(prefix).intern(), storedValue));
            if (string != null) {
                try {
                    // Malformed stored content makes zab throw JSONException, which is caught so
                    // the caller just receives null.
                    return GoogleSignInOptions.zab(string);
                } catch (JSONException e) {
                    // an unreadable stored entry is treated as absent
                }
            }
        }
        return null;
    }

    /**
     * Returns the raw string stored under a 12-character key, or null when that key is absent; no
     * parsing is done.
     */
    public String getStoredValue() {
        char[] chars = new char[12];
        chars[2] = (char) (0xffff8de2 ^ 0xffff8d84);
        chars[4] = (char) (chars[2] ^ 3);
        chars[0] = (char) (chars[4] ^ 0x17);
        chars[11] = (char) (chars[4] ^ 0xb);
        chars[7] = (char) (chars[2] ^ 0x32);
        chars[6] = (char) (chars[11] ^ 6);
        chars[3] = (char) (chars[0] ^ 0);
        chars[8] = (char) (chars[3] ^ 0x1d);
        chars[5] = (char) (chars[4] ^ 0x16);
        chars[9] = (char) (chars[4] ^ 0xe);
        chars[10] = (char) (chars[3] ^ 0x17);
        chars[1] = (char) (chars[6] ^ 0xd);
        return getString(new String(chars).intern());
    }

    /**
     * Writes three entries: the value of account.zac() under a fixed key, account.zad() under the
     * account prefix joined to that value, and options.zaf() under the options prefix joined to
     * it.
     */
    public void saveAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        // This value is both written as an entry and reused as the suffix of the two record keys
        // below.
        String accountKey = account.zac();
        char[] chars = new char[26];
        chars[0] = (char) (0x5774 ^ 0x5710);
        chars[7] = (char) (chars[0] ^ 0x23);
        chars[19] = (char) (chars[0] ^ 0x25);
        chars[3] = (char) (chars[7] ^ 0x26);
        chars[17] = (char) (chars[3] ^ 0x28);
        chars[20] = (char) (chars[3] ^ 2);
        chars[8] = (char) (chars[19] ^ 0x2e);
        chars[16] = (char) (chars[19] ^ 0x2f);
        chars[2] = (char) (chars[20] ^ 5);
        chars[4] = (char) (chars[7] ^ 0x32);
        chars[18] = (char) (chars[7] ^ 0x29);
        chars[15] = (char) (chars[18] ^ 9);
        chars[11] = (char) (chars[8] ^ 3);
        chars[12] = (char) (chars[2] ^ 3);
        chars[24] = (char) (chars[3] ^ 0xf);
        chars[9] = (char) (chars[17] ^ 0x26);
        chars[14] = (char) (chars[20] ^ 0xa);
        chars[5] = (char) (chars[9] ^ 3);
        chars[13] = (char) (chars[4] ^ 0x26);
        chars[25] = (char) (chars[0] ^ 0x10);
        chars[6] = (char) (chars[13] ^ 0x27);
        chars[22] = (char) (chars[6] ^ 0x1b);
        chars[10] = (char) (chars[8] ^ 8);
        chars[23] = (char) (chars[7] ^ 0x32);
        chars[21] = (char) (chars[23] ^ 0x16);
        chars[1] = (char) (chars[24] ^ 0xb);
        // Each putString2 call is its own locked apply(), so the three entries are separate edits
        // and another thread can run between them.
        putString2(new String(chars).intern(), accountKey);
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        String key = account.zac();
        char[] accountPrefix = new char[19];
        accountPrefix[9] = (char) (0x610d ^ 0x6163);
        accountPrefix[13] = (char) (accountPrefix[9] ^ 0xd);
        accountPrefix[18] = (char) (accountPrefix[9] ^ 0x1a);
        accountPrefix[6] = (char) (accountPrefix[18] ^ 0x27);
        accountPrefix[5] = (char) (accountPrefix[9] ^ 0xb);
        accountPrefix[7] = (char) (accountPrefix[13] ^ 0xa);
        accountPrefix[12] = (char) (accountPrefix[6] ^ 0x12);
        accountPrefix[2] = (char) (accountPrefix[9] ^ 1);
        accountPrefix[1] = (char) (accountPrefix[6] ^ 0x3c);
        accountPrefix[3] = (char) (accountPrefix[18] ^ 0x13);
        accountPrefix[15] = (char) (accountPrefix[3] ^ 8);
        accountPrefix[11] = (char) (accountPrefix[12] ^ 0x2f);
        accountPrefix[17] = (char) (accountPrefix[6] ^ 0x3d);
        accountPrefix[16] = (char) (accountPrefix[2] ^ 0x1a);
        accountPrefix[4] = (char) (accountPrefix[5] ^ 9);
        accountPrefix[10] = (char) (accountPrefix[18] ^ 0x3d);
        accountPrefix[8] = (char) (accountPrefix[17] ^ 9);
        accountPrefix[0] = (char) (accountPrefix[8] ^ 0);
        accountPrefix[14] = (char) (accountPrefix[0] ^ 4);
        // Account record key is the 19-character account prefix, separator, then the zac value.
        putString2(joinKey(new String(accountPrefix).intern(), key), account.zad());
        char[] optionsPrefix = new char[19];
        optionsPrefix[13] = (char) (0x73cc ^ 0x73bc);
        optionsPrefix[11] = (char) (optionsPrefix[13] ^ 0x1e);
        optionsPrefix[3] = (char) (optionsPrefix[13] ^ 0x17);
        optionsPrefix[5] = (char) (optionsPrefix[3] ^ 2);
        optionsPrefix[16] = (char) (optionsPrefix[11] ^ 1);
        optionsPrefix[6] = (char) (optionsPrefix[16] ^ 0x3c);
        optionsPrefix[0] = (char) (optionsPrefix[6] ^ 0x34);
        optionsPrefix[18] = (char) (optionsPrefix[0] ^ 0x14);
        optionsPrefix[14] = (char) (optionsPrefix[0] ^ 0x13);
        optionsPrefix[4] = (char) (optionsPrefix[11] ^ 2);
        optionsPrefix[7] = (char) (optionsPrefix[3] ^ 0xe);
        optionsPrefix[2] = (char) (optionsPrefix[7] ^ 6);
        optionsPrefix[17] = (char) (optionsPrefix[14] ^ 0x1a);
        optionsPrefix[12] = (char) (optionsPrefix[0] ^ 0x28);
        optionsPrefix[8] = (char) (optionsPrefix[14] ^ 0x13);
        optionsPrefix[1] = (char) (optionsPrefix[17] ^ 1);
        optionsPrefix[15] = (char) (optionsPrefix[3] ^ 0xe);
        optionsPrefix[10] = (char) (optionsPrefix[6] ^ 0x1a);
        optionsPrefix[9] = (char) (optionsPrefix[18] ^ 0x1d);
        // Options record shares the same zac suffix but a different prefix, so both records are
        // tied to one account value.
        putString2(joinKey(new String(optionsPrefix).intern(), key), options.zaf());
    }

    /**
     * Locked read of one preference; returns null when the key is absent because null is the
     * default passed to getString.
     */
    public final String getString(String key) {
        this.lock.lock();
        try {
            String string = this.prefs.getString(key, null);
            return string;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Locked write of one preference via apply(); a null value removes the key, as
     * SharedPreferences.Editor.putString specifies.
     */
    public final void putString2(String k, String v) {
        this.lock.lock();
        try {
            this.prefs.edit().putString(k, v).apply();
        } finally {
            this.lock.unlock();
        }
    }

    /** Builds the name of the SharedPreferences file. */
    private static char[] createKeyChars(int key) {
        // Builds a 29-character file name: index 21 comes from the key argument and each other
        // character is derived by XOR from one set before it, so the assignment order must stay as
        // is.
        char[] mChars = new char[29];
        mChars[21] = (char) (0xe66 ^ key);
        mChars[6] = (char) (mChars[21] ^ 0x1c);
        mChars[26] = (char) (mChars[21] ^ 0x1d);
        mChars[3] = (char) (mChars[21] ^ 0x5d);
        mChars[5] = (char) (mChars[21] ^ 0x1c);
        mChars[17] = (char) (mChars[6] ^ 0xb);
        mChars[16] = (char) (mChars[17] ^ 0xd);
        mChars[23] = (char) (mChars[26] ^ 0x1d);
        mChars[19] = (char) (mChars[21] ^ 0x14);
        mChars[7] = (char) (mChars[16] ^ 0xe);
        mChars[8] = (char) (mChars[5] ^ 3);
        mChars[27] = (char) (mChars[8] ^ 5);
        mChars[14] = (char) (mChars[17] ^ 0x16);
        mChars[1] = (char) (mChars[7] ^ 8);
        mChars[18] = (char) (mChars[27] ^ 0x47);
        mChars[15] = (char) (mChars[3] ^ 0x41);
        mChars[0] = (char) (mChars[8] ^ 0xf);
        mChars[25] = (char) (mChars[6] ^ 8);
        mChars[24] = (char) (mChars[3] ^ 0x47);
        mChars[11] = (char) (mChars[15] ^ 0xe);
        mChars[2] = (char) (mChars[21] ^ 0x1e);
        mChars[20] = (char) (mChars[6] ^ 2);
        mChars[28] = (char) (mChars[23] ^ 0x1d);
        mChars[9] = (char) (mChars[19] ^ 2);
        mChars[22] = (char) (mChars[9] ^ 0x4b);
        mChars[10] = (char) (mChars[6] ^ 0x41);
        mChars[12] = (char) (mChars[11] ^ 0xf);
        mChars[13] = (char) (mChars[27] ^ 0xd);
        mChars[4] = (char) (mChars[27] ^ 0xe);
        return mChars;
    }
}
