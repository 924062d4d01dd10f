/*
 * Keeps an OutputConfiguration inside an OutputConfigApi24Holder stored in the inherited holder
 * field, together with a sharing flag and a physical camera id. enableSurfaceSharing and the id
 * setter only change holder fields and never touch the OutputConfiguration. Both the wrap factory
 * and the group-id constructor build a fresh holder, so the casts here hold for instances of this
 * class.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class OutputConfigImplApi24 extends OutputConfigImplBase {
    public OutputConfigImplApi24(@NonNull Object surface) {
        super(surface);
    }

    public static OutputConfigImplApi24 wrap(OutputConfiguration outputConfiguration) {
        return new OutputConfigImplApi24(new OutputConfigApi24Holder(outputConfiguration));
    }

    public OutputConfigImplApi24(int surfaceGroupId, @NonNull Surface surface) {
        this(new OutputConfigApi24Holder(new OutputConfiguration(surfaceGroupId, surface)));
    }

    @Override
    public boolean isSurfaceSharingEnabled() {
        return ((OutputConfigApi24Holder) holder).sharingEnabled;
    }

    @Override
    public void enableSurfaceSharing() {
        ((OutputConfigApi24Holder) holder).sharingEnabled = true;
    }

    @Override
    public void setPhysicalCameraId(@Nullable String physicalCameraId) {
        ((OutputConfigApi24Holder) holder).physicalCameraId = physicalCameraId;
    }

    @Nullable @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigApi24Holder) holder).physicalCameraId;
    }

    @Override
    @NonNull public Object getOutputConfiguration() {
        e1.h_2.a(holder instanceof OutputConfigApi24Holder);
        return ((OutputConfigApi24Holder) holder).configuration;
    }

    @Nullable @Override
    public Surface getSurface() {
          // Goes through getOutputConfiguration rather than the holder, so subclasses that store
          // the configuration differently still get the surface.
          return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    public static final class OutputConfigApi24Holder {
        @NonNull
        public final OutputConfiguration configuration;
        public boolean sharingEnabled = false;
        @Nullable
        public String physicalCameraId;

        public OutputConfigApi24Holder(@NonNull OutputConfiguration outputConfiguration) {
            this.configuration = outputConfiguration;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Equal only to another OutputConfigApi24Holder with an equal configuration, the same
            // sharing flag and an equal or both-null id.
            if (!(obj instanceof OutputConfigApi24Holder)) return false;
            OutputConfigApi24Holder other = (OutputConfigApi24Holder) obj;
            return Objects.equals(configuration, other.configuration)
                    && sharingEnabled == other.sharingEnabled
                    && Objects.equals(physicalCameraId, other.physicalCameraId);
        }

        @Override
        public int hashCode() {
            // (result << 5) - result equals result * 31, so each step is 31 times the running
            // value XOR the next field; with a configuration hash of 0, no sharing and a null id
            // this gives 31, then 961, then 29791.
            int result = 31 ^ configuration.hashCode();
            result = (sharingEnabled ? 1 : 0) ^ ((result << 5) - result);
            result = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((result << 5) - result);
            return result;
        }
    }
}
