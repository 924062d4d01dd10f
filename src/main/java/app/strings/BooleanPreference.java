/*
 * Caches one boolean setting read from the SharedPreferences given by getPrefs, under a key that
 * must be non-empty. getValue reads the store only on its first call and then returns the cached
 * field. setValue writes through with apply and updates the cache.
 */
package app.strings;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final boolean defaultValue;
    public boolean loaded;
    public final String key;
    public final AppServices preferences;
    public boolean value;

    public BooleanPreference(AppServices appServices, String str, boolean defaultValue) {
        this.preferences = appServices;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean newValue) {
        SharedPreferences.Editor editor = this.preferences.getPrefs().edit();
        editor.putBoolean(this.key, newValue);
        editor.apply();
        // loaded is left unchanged, so a first getValue after this still reads the store. apply
        // has already updated the in-memory SharedPreferences, so that read returns newValue.
        this.value = newValue;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getPrefs().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
