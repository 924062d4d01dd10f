/*
 * Looks up the default sensor for each SensorType except BATTERY once, at construction. On start
 * it registers itself for every sensor found at SENSOR_DELAY_GAME, and on stop it unregisters.
 * Events go to the host's reporter only after the host is initialized.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's sensors of the types the SDK samples (SensorType). While started, their events go
 * to the tracker's ring buffers (Alignment.recordSensorEvent) on the given handler's thread.
 */
public final class SensorHub implements SensorEventListener {
    public final SensorManager manager;
    public final EventTracker host;
    public final List<Sensor> sensors = new ArrayList<>();
    public boolean started;

    public SensorHub(SensorManager manager, EventTracker host) {
        this.manager = manager;
        this.host = host;
        // Without a manager the list stays empty and start returns early, so started never becomes
        // true and stop never touches the null manager.
        if (manager == null) {
            return;
        }
        for (SensorType type : SensorType.values()) {
            if (type == SensorType.BATTERY) {
                continue;
            }
            Sensor sensor = manager.getDefaultSensor(type.typeCode);
            // Types the device lacks give null and are left out.
            if (sensor != null) {
                sensors.add(sensor);
            }
        }
    }

    public synchronized void start(Handler handler) {
        // Repeated start calls do nothing until stop clears the flag.
        if (started || manager == null) {
            return;
        }
        for (Sensor sensor : sensors) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
        }
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        manager.unregisterListener(this);
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (host.initialized) {
            host.reporter.recordSensorEvent(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
