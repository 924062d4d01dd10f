package app.strings;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A string value stored in shared preferences under a fixed key and loaded lazily.
 */
public final class PreferenceValue {

    public final AppServices storage;
    public final String key;
    public boolean loaded;
    public String cachedValue;

    public PreferenceValue(AppServices storage, String key, String defaultString) {
        this.storage = storage;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    /**
     * @return the current value set for this preference. Null if there is no value set.
     */
    public final String getValue() {
        // Shared preferences are read only on the first call. Later calls return the cached value
        // even if the stored value changed elsewhere.
        if (!loaded) {
            loaded = true;
            cachedValue = storage.getPrefs().getString(key, null);
        }

        return cachedValue;
    }

    /**
     * Sets the preference to the given value.
     */
    public final void setValue(String value) {
        SharedPreferences.Editor editor = storage.getPrefs().edit();
        editor.putString(key, value);
        // apply() writes to disk in the background, and the cache is updated at once, so getValue
        // sees the new value immediately.
        editor.apply();
        cachedValue = value;
    }
}
