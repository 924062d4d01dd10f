/*
 * Caches one long value from shared preferences under a fixed key. The value is loaded lazily on
 * first read and written through on each set.
 */
package app.strings;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceLong {
    public final AppServices preferences;
    public final String key;
    public final long defaultValue;

    public boolean loaded;
    public long cachedValue;


    public PreferenceLong(AppServices preferences, String key, long defaultValue) {
        this.preferences = preferences;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }


    public final long getValue() {

        if (!loaded) {
            loaded = true;
            cachedValue = preferences.getPrefs().getLong(key, defaultValue);
        }

        return cachedValue;
    }

    public final void setValue(long value) {

        final SharedPreferences.Editor editor = preferences.getPrefs().edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later reload by getValue sees the new value.
        editor.apply();

        cachedValue = value;
    }

}
