/*
 * Adds stream use case support to the Api28 impl, forwarding each value to the wrapped
 * OutputConfiguration; everything else is inherited.
 */
package app.camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
public class OutputConfigImplApi33 extends OutputConfigImplApi28 {
    public OutputConfigImplApi33(@NonNull Object outputConfiguration) {
        super(outputConfiguration);
    }

    public static OutputConfigImplApi33 wrap4(OutputConfiguration outputConfiguration) {
        return new OutputConfigImplApi33(outputConfiguration);
    }

    public OutputConfigImplApi33(int surfaceGroupId, @NonNull Surface surface) {
        this(new OutputConfiguration(surfaceGroupId, surface));
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        // -1 leaves the stream use case unset
        if (streamUseCase == -1L) {
            // Returning early means -1 never reaches the OutputConfiguration, which is left
            // unchanged.
            return;
        }
        ((OutputConfiguration) getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }
}
