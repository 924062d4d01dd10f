/*
 * Wraps a camera2 InputConfiguration behind an InputConfigImpl so callers can hold it as a plain
 * Object. The wrap factory returns null for null input or below SDK 23, picks
 * InputConfigCompatApi31 on SDK 31 and above and InputConfigCompatBase otherwise, and both cast
 * the object in their constructor. equals, hashCode and toString defer to the impl, which defers
 * to the wrapped configuration, so wrappers of equal configurations compare equal whichever impl
 * class each holds.
 */
package app.camera;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * InputConfiguration is new in SDK 23.
 */
public final class InputConfigCompat {
    /**
     * Public and final; equals, hashCode, toString and getConfiguration all go through it.
     */
    public final InputConfigImpl impl;

    /**
     * Wraps InputConfiguration objects and returns an InputConfigCompat that works on
     * all devices running SDK version 23 and above. On devices running SDK version 22 and below,
     * this method will return {@code null}.
     */
    @Nullable
    public static InputConfigCompat wrap(@Nullable Object inputConfiguration) {
        if (inputConfiguration == null) return null;
        // Checked after the null test, so a null argument returns null on every SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // InputConfigCompatApi31 declares no members of its own, so on SDK 31 and above it
            // behaves exactly like the base impl.
            return new InputConfigCompat(new InputConfigCompatApi31(inputConfiguration));
        }
        return new InputConfigCompat(new InputConfigCompatBase(inputConfiguration));
    }

    @Nullable
    public Object getConfiguration() {
        return impl.getConfiguration();
    }

    public InputConfigCompat(@NonNull InputConfigImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputConfigCompat)) {
            return false;
        }
        return impl.equals(((InputConfigCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    public interface InputConfigImpl {
        @Nullable
        Object getConfiguration();
    }

    public static class InputConfigCompatBase implements InputConfigImpl {
        public final InputConfiguration configuration;

        public InputConfigCompatBase(@NonNull Object inputConfiguration) {
            // Throws ClassCastException for anything other than an InputConfiguration, since wrap
            // does no type check before calling this.
            this.configuration = (InputConfiguration) inputConfiguration;
        }

        @NonNull
        @Override
        public Object getConfiguration() {
            return configuration;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Accepts any InputConfigImpl and compares through getConfiguration, so a Base and an
            // Api31 wrapping equal configurations are equal, which matches hashCode using only the
            // configuration.
            if (!(other instanceof InputConfigImpl)) return false;
            return Objects.equals(
                    configuration, ((InputConfigImpl) other).getConfiguration());
        }

        @Override
        public int hashCode() {
            return configuration.hashCode();
        }

        @Override
        public String toString() {
            return configuration.toString();
        }
    }

    @RequiresApi(31)
    public static final class InputConfigCompatApi31 extends InputConfigCompatBase {
        public InputConfigCompatApi31(@NonNull Object inputConfiguration) {
            super(inputConfiguration);
        }
    }
}
