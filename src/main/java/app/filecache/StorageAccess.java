/*
 * Declares string key-value storage with single-valued and multi-valued reads and writes, removal
 * by key, and full clearing.
 */
package app.filecache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StorageAccess {
    /**
     * Interface fields are implicitly static and final, so Companion always refers to
     * Defaults.INSTANCE.
     */
    @NotNull
    Defaults Companion = Defaults.INSTANCE;

    void clearAll();

    void removeKey(String str);

    void removeValue(String key);

    void removeValues(String key);

    void updateValue(String key, String value);

    void putValue(String key, String value);

    String readValue(String key);

    List<String> readValues(String key);

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }
}
