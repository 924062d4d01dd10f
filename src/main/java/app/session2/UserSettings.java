/*
 * Interface exposing ids, language, version, origin, privacy URL, a boxed timeout that may be
 * null, a persistence flag and two IntPair values, with setApiKey its only setter.
 */
package app.session2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import privacy.IntPair;

public interface UserSettings {

    @NonNull
    String getControllerId();

    @NonNull
    String getSettingsId();

    @Nullable
    String getCustomizationId();

    @Nullable
    String getVersion();

    @NonNull
    String getLanguage();

    @Nullable
    Integer getTimeoutSeconds();

    boolean isPersistent();

    @Nullable
    String getOrigin();

    @Nullable
    String getPrivacyUrl();

    @NonNull
    IntPair getTracker();

    @NonNull
    IntPair getLogger();

    void setApiKey(@Nullable String apiKey);

}
