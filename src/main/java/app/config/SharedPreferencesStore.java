/*
 * Implements the store on one Android SharedPreferences file opened at construction. Reads of
 * absent keys fall back to false, zero or an empty string. Every write, removal and clear goes
 * through a synchronous commit() rather than apply().
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferenceStore {

    /**
     * Public, so callers can edit the preferences directly; such edits skip the commit retry used
     * by the put and remove methods.
     */
    public final SharedPreferences prefs;

    public SharedPreferencesStore(Context context, String name, int mode) {
        // The name selects the preferences file and mode is passed straight through, so instances
        // built with the same name read and write the same stored values.
        prefs = context.getSharedPreferences(name, mode);
    }

    @Override
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    @Override
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public void clear() {
        // Clearing commits once and ignores the boolean result, unlike the single-key writes.
        prefs.edit().clear().commit();
    }

    @Override
    public String getString(String key) {
        // A missing key reads as an empty string rather than null, so it looks the same as a
        // stored empty string.
        return prefs.getString(key, "");
    }

    // Each write retries the commit once if the first attempt fails.
    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit() returns false when the write did not reach storage; the second result is not
        // checked, and no error reaches the caller.
        if (!editor.commit()) editor.commit();
    }

    @Override
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        if (!editor.commit()) editor.commit();
    }

    @Override
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        if (!editor.commit()) editor.commit();
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        if (!editor.commit()) editor.commit();
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        if (!editor.commit()) editor.commit();
    }
}
