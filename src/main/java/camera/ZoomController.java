/*
 * Tracks a zoom ratio inside the device's advertised zoom-ratio range and writes it into capture
 * requests. applyTo copies zoomRatio into a request builder. onCaptureCompleted watches results
 * and resolves a waiting callback once a completed request carries exactly targetZoom. reset
 * returns the ratio to 1 and rejects any waiting callback. The callback is the state these paths
 * share, and it is cleared after being resolved or rejected, so each waiting request completes
 * only once.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import compat.CharacteristicsSource;

import control.AbortedOperationException;

import futures.FutureBridge;

import options.CaptureOptions;

public final class ZoomController implements ZoomManager.ZoomHandler {
    /**
     * Null when nothing is waiting; this class never assigns a new resolver, it only resolves,
     * rejects and clears one.
     */
    public FutureBridge.Resolver callback;
    public final CharacteristicsSource characteristics;
    public final Range zoomRange;
    public float zoomRatio = 1.0f;
    public float targetZoom = 1f;

    public ZoomController(CharacteristicsSource characteristics) {
        this.characteristics = characteristics;
        // The range is read once at construction, and later min and max queries reuse this Range.
        this.zoomRange = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public float getMaxZoomRatio() {
        return ((Number) zoomRange.getUpper()).floatValue();
    }

    @Override
    public float getMinZoomRatio() {
        return ((Number) zoomRange.getLower()).floatValue();
    }

    @Override
    public void applyTo(CaptureOptions.Builder builder) {
        // Writes the current zoomRatio, not targetZoom, boxed because the option value is an
        // object.
        builder.putOption(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(zoomRatio));
    }

    @Override
    public void reset() {
        zoomRatio = 1f;
        FutureBridge.Resolver pending = callback;
        if (pending != null) {
            char[] chars = new char[21];
            chars[1] = (char) (0xffffd055 ^ 0xffffd034);
            chars[5] = (char) (chars[1] ^ 0);
            chars[12] = (char) (chars[5] ^ 0x15);
            chars[20] = (char) (chars[12] ^ 0x5a);
            chars[13] = (char) (chars[1] ^ 0x41);
            chars[7] = (char) (chars[20] ^ 0x47);
            chars[16] = (char) (chars[5] ^ 0x15);
            chars[6] = (char) (chars[7] ^ 0x49);
            chars[2] = (char) (chars[1] ^ 0xc);
            chars[18] = (char) (chars[6] ^ 0x56);
            chars[10] = (char) (chars[1] ^ 0xf);
            chars[15] = (char) (chars[20] ^ 0x4d);
            chars[11] = (char) (chars[18] ^ 0x19);
            chars[3] = (char) (chars[13] ^ 0x45);
            chars[4] = (char) (chars[5] ^ 0x13);
            chars[17] = (char) (chars[20] ^ 0x47);
            chars[8] = (char) (chars[10] ^ 0x1d);
            chars[0] = (char) (chars[1] ^ 0x22);
            chars[19] = (char) (chars[17] ^ 0xc);
            chars[14] = (char) (chars[20] ^ 0x4f);
            chars[9] = (char) (chars[3] ^ 0x45);
            String message = new String(chars).intern();
            // The waiting request is rejected rather than resolved, because the ratio was reset
            // instead of reached.
            pending.reject(new AbortedOperationException(message));
            callback = null;
        }
    }

    // Resolves the pending request once a capture reports the target zoom ratio.
    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        Float f;
        if (callback != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                f = null;
            } else {
                f = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }

            if (f != null) {
                // Exact float comparison after unboxing: a target of 2.0f matches a request ratio
                // of 2.0f, while 1.9999f keeps the callback waiting.
                if (targetZoom == f) {
                    callback.resolve(null);
                    callback = null;
                }
            }
        }
    }
}
