// Stand-in for the security library's EncryptedSharedPreferences (renamed a_2, with its key and
// value schemes d_2 and e_2): shared preferences whose keys and values are stored encrypted with
// the master key, AES-GCM. Keys get an IV derived from the key's HMAC, so the same key always
// encrypts the same way; values get a random IV. Entries that do not decrypt are not its own.
package c2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Ignores both scheme arguments and, unlike the library, keeps no Tink keysets under reserved
 * names in the file; the key and value encodings are its own, so entries written by the library do
 * not decrypt here.
 */
public final class a_2 implements SharedPreferences {

    public enum d_2 {
        AES256_SIV
    }

    public enum e_2 {
        AES256_GCM
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences store;
    private final SecretKey key;
    private final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    private a_2(SharedPreferences store, SecretKey key) {
        this.store = store;
        this.key = key;
    }

    /** Creates the preferences of that file name, encrypted with the master key. */
    public static SharedPreferences a(Context context, String fileName, c_2 masterKey, d_2 keyScheme, e_2 valueScheme) {
        return new a_2(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), masterKey.key);
    }

    private byte[] seal(byte[] iv, byte[] plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        return ByteBuffer.allocate(iv.length + plain.length + 16).put(iv).put(cipher.doFinal(plain)).array();
    }

    private byte[] open(byte[] sealed) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, 12));
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }

    private String encryptKey(String name) {
        try {
            byte[] plain = name.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return Base64.encodeToString(seal(Arrays.copyOf(mac.doFinal(plain), 12), plain), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key", e);
        }
    }

    private String decrypt(String sealed) {
        try {
            return new String(open(Base64.decode(sealed, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private String encryptValue(String value) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            return Base64.encodeToString(seal(iv, value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt value", e);
        }
    }

    /** A value as stored: its type letter, a colon, then its text. */
    private Object read(String name) {
        String stored = store.getString(encryptKey(name), null);
        String value = stored == null ? null : decrypt(stored);
        if (value == null) {
            return null;
        }
        // Values are stored as text behind a type letter, so putInt(name, 5) stores "i:5" and
        // substring(2) leaves "5"; the library encodes type and value in binary instead, and
        // strings, written with a lowercase s, fall to the default branch.
        String text = value.substring(2);
        switch (value.charAt(0)) {
            case 'i':
                return Integer.valueOf(text);
            case 'l':
                return Long.valueOf(text);
            case 'f':
                return Float.valueOf(text);
            case 'b':
                return Boolean.valueOf(text);
            case 'S':
                try {
                    JSONArray array = new JSONArray(text);
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    return set;
                } catch (JSONException e) {
                    return null;
                }
            default:
                return text;
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String sealedKey : store.getAll().keySet()) {
            String name = decrypt(sealedKey);
            if (name != null) {
                all.put(name, read(name));
            }
        }
        return all;
    }

    @Override
    public String getString(String name, String defValue) {
        Object value = read(name);
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Object value = read(name);
        return value instanceof Set ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String name, int defValue) {
        Object value = read(name);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String name, long defValue) {
        Object value = read(name);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String name, float defValue) {
        Object value = read(name);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        Object value = read(name);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String name) {
        return store.contains(encryptKey(name));
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class EncryptedEditor implements Editor {
        private final Editor editor = store.edit();
        private final List<String> changed = new ArrayList<>();
        private boolean clear;

        private Editor put(String name, char type, Object value) {
            if (value == null) {
                return remove(name);
            }
            editor.putString(encryptKey(name), encryptValue(type + ":" + value));
            changed.add(name);
            return this;
        }

        @Override
        public Editor putString(String name, String value) {
            return put(name, 's', value);
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            return put(name, 'S', values == null ? null : new JSONArray(values));
        }

        @Override
        public Editor putInt(String name, int value) {
            return put(name, 'i', value);
        }

        @Override
        public Editor putLong(String name, long value) {
            return put(name, 'l', value);
        }

        @Override
        public Editor putFloat(String name, float value) {
            return put(name, 'f', value);
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return put(name, 'b', value);
        }

        @Override
        public Editor remove(String name) {
            editor.remove(encryptKey(name));
            changed.add(name);
            return this;
        }

        @Override
        public Editor clear() {
            clear = true;
            return this;
        }

        /**
         * Clearing removes every entry that decrypts with the master key, each in its own commit
         * even under apply, before the staged edits are written, so puts made in the same editor
         * survive the clear.
         */
        private void clearOwn() {
            if (clear) {
                for (String sealedKey : store.getAll().keySet()) {
                    if (decrypt(sealedKey) != null) {
                        store.edit().remove(sealedKey).commit();
                    }
                }
            }
        }

        @Override
        public boolean commit() {
            clearOwn();
            boolean done = editor.commit();
            notifyListeners();
            return done;
        }

        @Override
        public void apply() {
            clearOwn();
            editor.apply();
            notifyListeners();
        }

        private void notifyListeners() {
            for (OnSharedPreferenceChangeListener listener : new ArrayList<>(listeners)) {
                for (String name : changed) {
                    listener.onSharedPreferenceChanged(a_2.this, name);
                }
            }
        }
    }
}
