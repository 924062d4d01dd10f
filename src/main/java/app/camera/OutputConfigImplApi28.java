/*
 * Output-configuration impl for SDK 28 and above that keeps the OutputConfiguration itself in
 * holder, with no wrapper, and forwards the physical camera id to it.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public class OutputConfigImplApi28 extends OutputConfigImplApi26 {

    /**
     * The argument becomes holder directly; wrap3 and the group-id constructor both pass an
     * OutputConfiguration, which getOutputConfiguration relies on.
     */
    public OutputConfigImplApi28(@NonNull Object outputConfiguration) {
        super(outputConfiguration);
    }

    public static OutputConfigImplApi28 wrap3(OutputConfiguration outputConfiguration) {
        return new OutputConfigImplApi28(outputConfiguration);
    }

    public OutputConfigImplApi28(int surfaceGroupId, @NonNull Surface surface) {
        this(new OutputConfiguration(surfaceGroupId, surface));
    }

    @Override
    public void setPhysicalCameraId(@Nullable String physicalCameraId) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

    @Nullable @Override
    public String getPhysicalCameraId() {
        return null;
    }

    @NonNull @Override
    public Object getOutputConfiguration() {
        // Overrides the Api26 version, so inherited addSurface and enableSurfaceSharing reach this
        // raw configuration.
        e1.h_2.a(holder instanceof OutputConfiguration);
        return holder;
    }
}
