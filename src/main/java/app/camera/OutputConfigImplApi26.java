/*
 * Output-configuration impl for SDK 26 and above that keeps the OutputConfiguration in an
 * OutputConfigApi26Holder, which has no sharing flag. Adding surfaces and enabling sharing go
 * straight to the OutputConfiguration, while the physical camera id stays only in the holder.
 * Every forwarding method reaches the configuration through getOutputConfiguration, so a subclass
 * storing it differently needs to override only that method and the id accessors.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(26)
public class OutputConfigImplApi26 extends OutputConfigImplApi24 {
    public OutputConfigImplApi26(@NonNull Object surface) {
        super(surface);
    }

    public static OutputConfigImplApi26 wrap2(OutputConfiguration outputConfiguration) {
        return new OutputConfigImplApi26(new OutputConfigApi26Holder(outputConfiguration));
    }

    public OutputConfigImplApi26(int surfaceGroupId, @NonNull Surface surface) {
        this(new OutputConfigApi26Holder(
                new OutputConfiguration(surfaceGroupId, surface)));
    }

    /**
     * Final, so every subclass inherits it, and it never returns a value: each call builds a fixed
     * message and throws AssertionError. Overriding here also keeps the Api24 version, which casts
     * holder to OutputConfigApi24Holder, from being reached with an OutputConfigApi26Holder.
     */
    @Override
    public final boolean isSurfaceSharingEnabled() {
        // Each of the 59 slots is written once, by XOR against a slot written earlier, starting
        // from slot 56, so reordering these lines would read slots that are still zero.
        char[] chars = new char[59];
        chars[56] = (char) (0x417e ^ 0x415e);
        chars[38] = (char) (chars[56] ^ 0x45);
        chars[3] = (char) (chars[38] ^ 0x10);
        chars[1] = (char) (chars[38] ^ 0x16);
        chars[34] = (char) (chars[1] ^ 0x1c);
        chars[45] = (char) (chars[34] ^ 0xb);
        chars[21] = (char) (chars[1] ^ 0x16);
        chars[35] = (char) (chars[56] ^ 0x54);
        chars[57] = (char) (chars[56] ^ 0x12);
        chars[16] = (char) (chars[56] ^ 0x65);
        chars[46] = (char) (chars[35] ^ 0x54);
        chars[31] = (char) (chars[1] ^ 0x17);
        chars[53] = (char) (chars[31] ^ 0x44);
        chars[20] = (char) (chars[21] ^ 9);
        chars[13] = (char) (chars[53] ^ 0x49);
        chars[26] = (char) (chars[21] ^ 0x16);
        chars[43] = (char) (chars[57] ^ 0x5e);
        chars[7] = (char) (chars[38] ^ 6);
        chars[9] = (char) (chars[43] ^ 0x3f);
        chars[36] = (char) (chars[34] ^ 0x4f);
        chars[6] = (char) (chars[53] ^ 0x41);
        chars[49] = (char) (chars[16] ^ 0x65);
        chars[30] = (char) (chars[1] ^ 0x1f);
        chars[25] = (char) (chars[21] ^ 0x45);
        chars[8] = (char) (chars[21] ^ 0);
        chars[32] = (char) (chars[45] ^ 0x44);
        chars[22] = (char) (chars[45] ^ 0);
        chars[51] = (char) (chars[57] ^ 0x62);
        chars[23] = (char) (chars[46] ^ 8);
        chars[41] = (char) (chars[53] ^ 0x41);
        chars[12] = (char) (chars[8] ^ 0x17);
        chars[10] = (char) (chars[34] ^ 7);
        chars[52] = (char) (chars[21] ^ 0x2c);
        chars[11] = (char) (chars[10] ^ 9);
        chars[17] = (char) (chars[10] ^ 6);
        chars[28] = (char) (chars[45] ^ 0xb);
        chars[19] = (char) (chars[49] ^ 0x42);
        chars[50] = (char) (chars[23] ^ 0x69);
        chars[37] = (char) (chars[43] ^ 0xe);
        chars[14] = (char) (chars[57] ^ 0x5c);
        chars[18] = (char) (chars[9] ^ 0x32);
        chars[39] = (char) (chars[52] ^ 0x69);
        chars[55] = (char) (chars[25] ^ 0x1d);
        chars[48] = (char) (chars[31] ^ 0xa);
        chars[24] = (char) (chars[53] ^ 9);
        chars[47] = (char) (chars[8] ^ 0xa);
        chars[2] = (char) (chars[56] ^ 0x73);
        chars[15] = (char) (chars[39] ^ 0x47);
        chars[27] = (char) (chars[53] ^ 0x48);
        chars[29] = (char) (chars[50] ^ 0x34);
        chars[44] = (char) (chars[25] ^ 0x45);
        chars[54] = (char) (chars[11] ^ 0x5f);
        chars[4] = (char) (chars[21] ^ 0x17);
        chars[42] = (char) (chars[49] ^ 0x4c);
        chars[40] = (char) (chars[37] ^ 1);
        chars[58] = (char) (chars[57] ^ 4);
        chars[33] = (char) (chars[2] ^ 0x3d);
        chars[0] = (char) (chars[35] ^ 0x1d);
        chars[5] = (char) (chars[7] ^ 5);
        // intern makes every call hand back the same pooled String for this fixed text.
        String message = new String(chars).intern();
        // AssertionError is an Error, so callers' catch (Exception) blocks do not stop it.
        throw new AssertionError(message);
    }

    @Override
    public void addSurface(@NonNull Surface surface) {
        ((OutputConfiguration) getOutputConfiguration()).addSurface(surface);
    }

    /**
     * Unlike Api24 there is no flag to set; the sharing state lives only in the
     * OutputConfiguration.
     */
    @Override
    public void enableSurfaceSharing() {
        ((OutputConfiguration) getOutputConfiguration()).enableSurfaceSharing();
    }

    /**
     * The id is not passed to the OutputConfiguration; it only feeds the holder's equals and
     * hashCode.
     */
    @Override
    public void setPhysicalCameraId(@Nullable String physicalCameraId) {
        ((OutputConfigApi26Holder) holder).physicalCameraId = physicalCameraId;
    }

    @Nullable @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigApi26Holder) holder).physicalCameraId;
    }

    @NonNull @Override
    public Object getOutputConfiguration() {
        // The cast on the next line needs holder to be an OutputConfigApi26Holder, which wrap2 and
        // the group-id constructor both supply.
        e1.h_2.a(holder instanceof OutputConfigApi26Holder);
        return ((OutputConfigApi26Holder) holder).configuration;
    }

    public static final class OutputConfigApi26Holder {
        @NonNull
        public final OutputConfiguration configuration;
        @Nullable
        public String physicalCameraId;

        public OutputConfigApi26Holder(@NonNull OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Compares only configuration and id, as this holder has no sharing flag.
            if (!(obj instanceof OutputConfigApi26Holder)) return false;
            OutputConfigApi26Holder other = (OutputConfigApi26Holder) obj;
            return Objects.equals(configuration, other.configuration)
                    && Objects.equals(physicalCameraId, other.physicalCameraId);
        }

        @Override
        public int hashCode() {
            // Same 31-based mixing as the Api24 holder without the sharing step; with a
            // configuration hash of 0 and a null id the result is 31, then 961.
            int result = 31 ^ configuration.hashCode();
            result = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((result << 5) - result);
            return result;
        }
    }
}
