/*
 * Keeps string values in a private shared-preferences file, each encrypted with AES-GCM under a
 * key derived from the caller's secret, and with encryptKeys each name replaced by its HMAC. put
 * and getString must see the same secret and encryptKeys setting, since both the stored name and
 * the decryption depend on them. Under another secret a stored value reads back as null.
 */
package com.sellerex.id.scid_plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared preferences whose values are stored encrypted, AES-GCM with a key made from secureKey.
 * With encryptKeys, the keys are stored as their HMAC under the same key.
 */
public class SecurePreferences {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    private final boolean encryptKeys;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            // SHA-256 gives 32 bytes whatever the secret's length, so the key is AES-256.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(secureKey.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(hash, "AES");
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    private String toKey(String name) {
        if (!encryptKeys) {
            return name;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            // HMAC-SHA256 is deterministic, so a name always maps to the same 44-character Base64
            // key, which put and getString both rely on.
            return Base64.encodeToString(mac.doFinal(name.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    /** Stores the value encrypted; a null value removes the key. */
    public void put(String name, String value) {
        if (value == null) {
            preferences.edit().remove(toKey(name)).apply();
            return;
        }
        try {
            // A fresh random 12-byte IV for every write, as GCM must not repeat an IV under one
            // key.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Stored as IV then ciphertext with its 16-byte tag: a 5-byte value makes 12 + 5 + 16
            // = 33 bytes, 44 Base64 characters.
            byte[] stored = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            preferences.edit().putString(toKey(name), Base64.encodeToString(stored, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    /** The value, or null when the key is absent or its value does not decrypt. */
    public String getString(String name) {
        String stored = preferences.getString(toKey(name), null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the rest is decrypted. A wrong key or altered data
            // fails the tag check, while bad Base64 or a value shorter than the IV throws
            // IllegalArgumentException. Both end in the catch and return null.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
