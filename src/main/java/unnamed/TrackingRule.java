package unnamed;

import android.view.InputDevice;

/**
 * What InputDeviceTracker knows of one input device.
 */
public final class TrackingRule {
    public final int deviceId;
    public final InputDevice device;

    public TrackingRule(int deviceId, InputDevice device) {
        this.deviceId = deviceId;
        this.device = device;
    }
}
