/*
 * Lets a frame reach the parent ImageProcessor only when autofocus, auto-exposure and
 * auto-white-balance have all settled, and hands every other frame to discardListener. The check
 * turns the result of image.G0() into a CameraState through CameraStateMapper and tests its three
 * states in turn.
 */
package app.camera.image;

import androidx.camera.core.j_2;

import app.camera.CaptureResult;

import app.snapshot.AeState;
import app.snapshot.AfState;
import app.snapshot.AwbState;
import app.snapshot.CameraState;
import app.snapshot.CameraStateMapper;

public final class FocusAwareProcessor extends ImageProcessor {

    public FocusAwareProcessor(int rotationDegrees, Preferences preferences) {
        super(rotationDegrees, preferences);
    }

    public void process(j_2 image) {
        if (isFocusConverged(image.G0())) {
            super.add(image);
        } else {
            discardListener.onDiscard(image);
        }
    }

    public final boolean isFocusConverged(CaptureResult result) {
        CameraState state = CameraStateMapper.map(result);

        if (state.getAfState() != AfState.LOCKED_FOCUSED && state.getAfState() != AfState.PASSIVE_FOCUSED) {
            return false;
        }

        if (state.getAeState() != AeState.CONVERGED) {
            return false;
        }

        return state.getAwbState() == AwbState.CONVERGED;
    }
}
