/*
 * Declares a key-value store of boolean, int, long and String entries with typed reads and writes,
 * single-key removal and full clearing.
 */
package app.config;

public interface PreferenceStore {

    boolean getBoolean(String key);

    long getLong(String key);

    int getInt(String key);

    void clear();

    String getString(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
