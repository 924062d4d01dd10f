/*
 * Records device input into fixed-size rings of reusable record objects: touch samples, key
 * presses, readings from selected sensors, and generic entries. The constructor always creates the
 * five general pools. It then creates one pool for each supported sensor type found in the hub, so
 * sensor pools for absent types stay null. Every record method follows the same order: compute the
 * next slot as (pool index + 1) modulo the items array length, lock that slot object, overwrite
 * its fields, and only then store the new index back into the pool. When VERBOSE logging is
 * allowed, the method also traces the written slot while still holding the lock.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.List;

/**
 * 采样缓冲区
 */
public final class Alignment {

    /**
     * Receives error reports from recordSensorEvent and verbose traces from every record method;
     * the constructor creates it first, so it exists before any pool does.
     */
    public final Logger logger;
    public final InputDeviceTracker tracker;
    public final MilalorSettings settings;

    /** 条目缓冲区 */
    public final InstancePool entryBuffer;

    /**
     * Pool of SecondaryRecord slots, created in the constructor with 100 as its size argument.
     */
    public final InstancePool secondaryBuffer;

    /** 触摸事件缓冲区 */
    public final InstancePool touchBuffer;

    /** 按键事件缓冲区 */
    public final InstancePool keyBuffer;

    /**
     * Pool of ValueRecord slots created with 500 as its size argument; this is separate from the
     * per-sensor ValueRecord pools below.
     */
    public final InstancePool valueBuffer;

    // 传感器缓冲区
    public InstancePool pressureBuffer,
            lightBuffer,
            gyroscopeBuffer,
            rotationBuffer,
            stepBuffer,
            temperatureBuffer,
            proximityBuffer,
            magneticBuffer,
            accelerometerBuffer;

    /**
     * 使用传感器管理器构造函数。
     * @param hub 传感器管理。
     * @param inputTracker 输入事件跟踪。
     */
    public Alignment(SensorHub hub, InputDeviceTracker inputTracker, MilalorSettings milalorSettings) {
        // Builds the logger name one char at a time. The first XOR pair fixes slot 10, and every
        // other slot is derived by XOR from a slot that is already set. The statement order
        // therefore matters: reading a slot before it is assigned would use char 0.
        char[] loggerChars = new char[11];
        loggerChars[10] = (char) (0x7717 ^ 0x7765);
        loggerChars[7] = (char) (loggerChars[10] ^ 0x13);
        loggerChars[3] = (char) (loggerChars[10] ^ 0x13);
        loggerChars[2] = (char) (loggerChars[10] ^ 6);
        loggerChars[5] = (char) (loggerChars[10] ^ 0x13);
        loggerChars[1] = (char) (loggerChars[10] ^ 0x13);
        loggerChars[6] = (char) (loggerChars[10] ^ 0x1c);
        loggerChars[4] = (char) (loggerChars[2] ^ 0x39);
        loggerChars[8] = (char) (loggerChars[5] ^ 6);
        loggerChars[0] = (char) (loggerChars[10] ^ 0x36);
        loggerChars[9] = (char) (loggerChars[0] ^ 0x21);
        // intern() returns the canonical String instance for these characters, and createLogger
        // receives that instance as the name.
        logger = DefaultLocales.createLogger(new String(loggerChars).intern());
        // The tracker and settings are stored exactly as passed, with no null check.
        tracker = inputTracker;
        settings = milalorSettings;

        // Same derive-from-an-earlier-slot scheme as the logger name; XOR with 0, as for slot 3
        // here, is a plain copy of another slot.
        char[] entryChars = new char[9];
        entryChars[6] = (char) (0xffff807e ^ 0xffff801d);
        entryChars[8] = (char) (entryChars[6] ^ 6);
        entryChars[7] = (char) (entryChars[6] ^ 0xf);
        entryChars[5] = (char) (entryChars[6] ^ 0x1a);
        entryChars[3] = (char) (entryChars[8] ^ 0);
        entryChars[0] = (char) (entryChars[3] ^ 0x29);
        entryChars[1] = (char) (entryChars[8] ^ 0xc);
        entryChars[4] = (char) (entryChars[8] ^ 0x26);
        entryChars[2] = (char) (entryChars[7] ^ 0xa);
        // The record methods cast this pool's items to GenericRecord[]. The class passed here must
        // therefore match that cast, or recordEntry fails with a ClassCastException.
        entryBuffer = new InstancePool(new String(entryChars).intern(), GenericRecord.class, 100);

        char[] secondaryChars = new char[10];
        secondaryChars[7] = (char) (0xffff81d0 ^ 0xffff81b9);
        secondaryChars[0] = (char) (secondaryChars[7] ^ 0x3b);
        secondaryChars[1] = (char) (secondaryChars[7] ^ 0xc);
        secondaryChars[8] = (char) (secondaryChars[7] ^ 6);
        secondaryChars[5] = (char) (secondaryChars[1] ^ 0x10);
        secondaryChars[3] = (char) (secondaryChars[0] ^ 0x3d);
        secondaryChars[4] = (char) (secondaryChars[8] ^ 3);
        secondaryChars[6] = (char) (secondaryChars[0] ^ 0x26);
        secondaryChars[2] = (char) (secondaryChars[7] ^ 0x1a);
        secondaryChars[9] = (char) (secondaryChars[5] ^ 0x1b);
        // Pool name built with the same scheme; the elements are SecondaryRecord objects.
        secondaryBuffer = new InstancePool(new String(secondaryChars).intern(), SecondaryRecord.class, 100);

        char[] touchChars = new char[6];
        touchChars[5] = (char) (0x103a ^ 0x1054);
        touchChars[4] = (char) (touchChars[5] ^ 1);
        touchChars[3] = (char) (touchChars[5] ^ 7);
        touchChars[1] = (char) (touchChars[3] ^ 6);
        touchChars[0] = (char) (touchChars[3] ^ 0x24);
        touchChars[2] = (char) (touchChars[5] ^ 0x1a);
        // Touch pool has the largest size argument in the class, 20000. A move event with n
        // pointers takes n consecutive slots, so a ring fills faster than one slot per event.
        touchBuffer = new InstancePool(new String(touchChars).intern(), SampleRecord.class, 20000);

        char[] keyChars = new char[4];
        keyChars[3] = (char) (0x7957 ^ 0x7924);
        keyChars[1] = (char) (keyChars[3] ^ 0x16);
        keyChars[2] = (char) (keyChars[1] ^ 0x1c);
        keyChars[0] = (char) (keyChars[1] ^ 0x2e);
        // Key pool of KeyRecord slots with size argument 10000; recordKeyEvent uses one slot per
        // accepted down or up event.
        keyBuffer = new InstancePool(new String(keyChars).intern(), KeyRecord.class, 10000);

        char[] valueChars = new char[13];
        valueChars[9] = (char) (0xffff8ab8 ^ 0xffff8ad9);
        valueChars[7] = (char) (valueChars[9] ^ 0x22);
        valueChars[10] = (char) (valueChars[7] ^ 0x2d);
        valueChars[8] = (char) (valueChars[7] ^ 0x2b);
        valueChars[1] = (char) (valueChars[8] ^ 9);
        valueChars[12] = (char) (valueChars[9] ^ 4);
        valueChars[0] = (char) (valueChars[1] ^ 0x23);
        valueChars[3] = (char) (valueChars[7] ^ 0x37);
        valueChars[4] = (char) (valueChars[1] ^ 4);
        valueChars[5] = (char) (valueChars[12] ^ 0x17);
        valueChars[11] = (char) (valueChars[8] ^ 0xf);
        valueChars[2] = (char) (valueChars[11] ^ 0x13);
        valueChars[6] = (char) (valueChars[7] ^ 0x3a);
        // General ValueRecord pool with size argument 500.
        valueBuffer = new InstancePool(new String(valueChars).intern(), ValueRecord.class, 500);

        // With no hub, a null sensor list or an empty list, the constructor stops here. The five
        // pools above exist, but every sensor pool field remains null.
        if ((hub == null)
                || (hub.sensors == null)
                || hub.sensors.isEmpty()) {
            return;
        }

        // Each listed sensor gets a pool only if its type matches a case. Other types pass through
        // the switch and create nothing. If two listed sensors share a type, the later one assigns
        // a fresh pool over the earlier one.
        for (Sensor sensor : hub.sensors) {
            switch (sensor.getType()) {
                // Three-axis types (accelerometer, gyroscope, magnetic field, geomagnetic rotation
                // vector) get SensorEvent2 pools with size 2000. Single-value types get
                // ValueRecord pools with 1000. The step detector gets a StepRecord pool with 1000.
                case Sensor.TYPE_ACCELEROMETER: {
                    char[] nameChars = new char[13];
                    nameChars[4] = (char) (0x4cd ^ 0x4a1);
                    nameChars[9] = (char) (nameChars[4] ^ 9);
                    nameChars[8] = (char) (nameChars[4] ^ 1);
                    nameChars[5] = (char) (nameChars[8] ^ 8);
                    nameChars[7] = (char) (nameChars[8] ^ 2);
                    nameChars[2] = (char) (nameChars[9] ^ 6);
                    nameChars[6] = (char) (nameChars[2] ^ 0x11);
                    nameChars[12] = (char) (nameChars[2] ^ 0x11);
                    nameChars[11] = (char) (nameChars[6] ^ 0x17);
                    nameChars[3] = (char) (nameChars[4] ^ 9);
                    nameChars[1] = (char) (nameChars[8] ^ 0xe);
                    nameChars[10] = (char) (nameChars[3] ^ 0x11);
                    nameChars[0] = (char) (nameChars[7] ^ 0x2e);
                    // The element class must be SensorEvent2, because recordTripleValue casts this
                    // pool's items to SensorEvent2[].
                    accelerometerBuffer = new InstancePool(new String(nameChars).intern(), SensorEvent2.class, 2000);
                    break;
                }
                // Gyroscope readings are written through recordTripleValue, so the pool holds
                // SensorEvent2 slots.
                case Sensor.TYPE_GYROSCOPE: {
                    char[] nameChars = new char[9];
                    nameChars[4] = (char) (0xffff8d80 ^ 0xffff8df3);
                    nameChars[6] = (char) (nameChars[4] ^ 0x1c);
                    nameChars[0] = (char) (nameChars[6] ^ 0x28);
                    nameChars[2] = (char) (nameChars[6] ^ 0x1d);
                    nameChars[1] = (char) (nameChars[0] ^ 0x3e);
                    nameChars[5] = (char) (nameChars[1] ^ 0x1a);
                    nameChars[8] = (char) (nameChars[2] ^ 0x17);
                    nameChars[3] = (char) (nameChars[4] ^ 0x1c);
                    nameChars[7] = (char) (nameChars[2] ^ 2);
                    // Same element type and size as the accelerometer pool.
                    gyroscopeBuffer = new InstancePool(new String(nameChars).intern(), SensorEvent2.class, 2000);
                    break;
                }
                // Light has a single reading per event, so its pool holds ValueRecord slots filled
                // by recordSingleValue.
                case Sensor.TYPE_LIGHT: {
                    char[] nameChars = new char[5];
                    nameChars[3] = (char) (0xffffdf65 ^ 0xffffdf0d);
                    nameChars[0] = (char) (nameChars[3] ^ 0x24);
                    nameChars[4] = (char) (nameChars[0] ^ 0x38);
                    nameChars[2] = (char) (nameChars[4] ^ 0x13);
                    nameChars[1] = (char) (nameChars[4] ^ 0x1d);
                    lightBuffer = new InstancePool(new String(nameChars).intern(), ValueRecord.class, 1000);
                    break;
                }
                // The magnetic field is three-axis and uses a SensorEvent2 pool of 2000.
                case Sensor.TYPE_MAGNETIC_FIELD: {
                    char[] nameChars = new char[13];
                    nameChars[1] = (char) (0xffffeba1 ^ 0xffffebc0);
                    nameChars[5] = (char) (nameChars[1] ^ 0x15);
                    nameChars[4] = (char) (nameChars[1] ^ 4);
                    nameChars[10] = (char) (nameChars[4] ^ 0);
                    nameChars[8] = (char) (nameChars[4] ^ 0x23);
                    nameChars[3] = (char) (nameChars[4] ^ 0xb);
                    nameChars[9] = (char) (nameChars[1] ^ 8);
                    nameChars[11] = (char) (nameChars[1] ^ 0xd);
                    nameChars[7] = (char) (nameChars[5] ^ 0x17);
                    nameChars[0] = (char) (nameChars[10] ^ 0x28);
                    nameChars[2] = (char) (nameChars[4] ^ 2);
                    nameChars[12] = (char) (nameChars[9] ^ 0xd);
                    nameChars[6] = (char) (nameChars[9] ^ 0);
                    magneticBuffer = new InstancePool(new String(nameChars).intern(), SensorEvent2.class, 2000);
                    break;
                }
                // Pressure is single-value and uses a ValueRecord pool of 1000.
                case Sensor.TYPE_PRESSURE: {
                    char[] nameChars = new char[8];
                    nameChars[5] = (char) (0x5ee5 ^ 0x5e90);
                    nameChars[0] = (char) (nameChars[5] ^ 0x25);
                    nameChars[3] = (char) (nameChars[5] ^ 6);
                    nameChars[4] = (char) (nameChars[0] ^ 0x23);
                    nameChars[6] = (char) (nameChars[5] ^ 7);
                    nameChars[7] = (char) (nameChars[4] ^ 0x16);
                    nameChars[1] = (char) (nameChars[4] ^ 1);
                    nameChars[2] = (char) (nameChars[0] ^ 0x35);
                    pressureBuffer = new InstancePool(new String(nameChars).intern(), ValueRecord.class, 1000);
                    break;
                }
                // Proximity is single-value and uses a ValueRecord pool of 1000.
                case Sensor.TYPE_PROXIMITY: {
                    char[] nameChars = new char[9];
                    nameChars[8] = (char) (0xffff9022 ^ 0xffff905b);
                    nameChars[5] = (char) (nameChars[8] ^ 0x14);
                    nameChars[1] = (char) (nameChars[5] ^ 0x1f);
                    nameChars[3] = (char) (nameChars[1] ^ 0xa);
                    nameChars[2] = (char) (nameChars[5] ^ 2);
                    nameChars[4] = (char) (nameChars[8] ^ 0x10);
                    nameChars[7] = (char) (nameChars[4] ^ 0x1d);
                    nameChars[0] = (char) (nameChars[1] ^ 0x22);
                    nameChars[6] = (char) (nameChars[5] ^ 4);
                    proximityBuffer = new InstancePool(new String(nameChars).intern(), ValueRecord.class, 1000);
                    break;
                }
                // Its name is the longest array here at 25 chars. The pool is SensorEvent2, so
                // only three components of each reading are kept.
                case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR: {
                    char[] nameChars = new char[25];
                    nameChars[9] = (char) (0xffffcf09 ^ 0xffffcf60);
                    nameChars[15] = (char) (nameChars[9] ^ 0x1d);
                    nameChars[16] = (char) (nameChars[15] ^ 0x1d);
                    nameChars[19] = (char) (nameChars[16] ^ 0x3f);
                    nameChars[2] = (char) (nameChars[15] ^ 0x1b);
                    nameChars[7] = (char) (nameChars[16] ^ 0xc);
                    nameChars[4] = (char) (nameChars[2] ^ 0xe);
                    nameChars[12] = (char) (nameChars[15] ^ 0x1b);
                    nameChars[3] = (char) (nameChars[4] ^ 0xc);
                    nameChars[21] = (char) (nameChars[15] ^ 0x17);
                    nameChars[22] = (char) (nameChars[2] ^ 0x1b);
                    nameChars[18] = (char) (nameChars[22] ^ 0x1a);
                    nameChars[10] = (char) (nameChars[2] ^ 0xc);
                    nameChars[5] = (char) (nameChars[22] ^ 0x13);
                    nameChars[17] = (char) (nameChars[3] ^ 2);
                    nameChars[24] = (char) (nameChars[4] ^ 0x13);
                    nameChars[14] = (char) (nameChars[22] ^ 0x15);
                    nameChars[23] = (char) (nameChars[24] ^ 0x1d);
                    nameChars[1] = (char) (nameChars[10] ^ 6);
                    nameChars[8] = (char) (nameChars[16] ^ 0x1d);
                    nameChars[20] = (char) (nameChars[16] ^ 0xc);
                    nameChars[13] = (char) (nameChars[8] ^ 0);
                    nameChars[0] = (char) (nameChars[3] ^ 0x2a);
                    nameChars[11] = (char) (nameChars[16] ^ 0x3b);
                    nameChars[6] = (char) (nameChars[14] ^ 0xf);
                    rotationBuffer = new InstancePool(new String(nameChars).intern(), SensorEvent2.class, 2000);
                    break;
                }
                // The step detector pool holds StepRecord slots, which recordStep fills with a
                // time only.
                case Sensor.TYPE_STEP_DETECTOR: {
                    char[] nameChars = new char[12];
                    nameChars[8] = (char) (0x3cc3 ^ 0x3ca0);
                    nameChars[11] = (char) (nameChars[8] ^ 0x11);
                    nameChars[0] = (char) (nameChars[11] ^ 0x21);
                    nameChars[3] = (char) (nameChars[11] ^ 2);
                    nameChars[2] = (char) (nameChars[8] ^ 6);
                    nameChars[9] = (char) (nameChars[2] ^ 0x11);
                    nameChars[10] = (char) (nameChars[8] ^ 0xc);
                    nameChars[4] = (char) (nameChars[3] ^ 0x34);
                    nameChars[1] = (char) (nameChars[2] ^ 0x11);
                    nameChars[5] = (char) (nameChars[3] ^ 0x15);
                    nameChars[7] = (char) (nameChars[3] ^ 0x15);
                    nameChars[6] = (char) (nameChars[9] ^ 0);
                    stepBuffer = new InstancePool(new String(nameChars).intern(), StepRecord.class, 1000);
                    break;
                }
                // Ambient temperature is single-value and uses a ValueRecord pool of 1000.
                case Sensor.TYPE_AMBIENT_TEMPERATURE: {
                    char[] nameChars = new char[18];
                    nameChars[17] = (char) (0x1258 ^ 0x123d);
                    nameChars[10] = (char) (nameChars[17] ^ 0x15);
                    nameChars[3] = (char) (nameChars[10] ^ 0x19);
                    nameChars[9] = (char) (nameChars[17] ^ 8);
                    nameChars[14] = (char) (nameChars[10] ^ 4);
                    nameChars[6] = (char) (nameChars[10] ^ 4);
                    nameChars[4] = (char) (nameChars[10] ^ 0x15);
                    nameChars[0] = (char) (nameChars[14] ^ 0x35);
                    nameChars[1] = (char) (nameChars[0] ^ 0x2c);
                    nameChars[11] = (char) (nameChars[9] ^ 8);
                    nameChars[16] = (char) (nameChars[6] ^ 6);
                    nameChars[2] = (char) (nameChars[9] ^ 0xf);
                    nameChars[7] = (char) (nameChars[14] ^ 0x20);
                    nameChars[13] = (char) (nameChars[3] ^ 8);
                    nameChars[12] = (char) (nameChars[11] ^ 0x17);
                    nameChars[5] = (char) (nameChars[17] ^ 0xb);
                    nameChars[8] = (char) (nameChars[6] ^ 0x11);
                    nameChars[15] = (char) (nameChars[12] ^ 7);
                    temperatureBuffer = new InstancePool(new String(nameChars).intern(), ValueRecord.class, 1000);
                    break;
                }
            }
        }
    }

    /**
     * 传感器事件处理。
     */
    public final void recordSensorEvent(SensorEvent event) {
        // A null event is ignored with no logging.
        if (event == null) return;

        // Any exception inside this try is caught and logged, not propagated. Examples are a null
        // pool for a type the hub did not list, a null event.sensor, or a values array shorter
        // than the indexes read.
        try {
            // Dispatch mirrors the constructor's switch; events of any other sensor type fall
            // through and are dropped.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Three-axis readings keep values[0], values[1] and values[2], stored as x, y
                    // and z in a SensorEvent2 slot.
                    recordTripleValue(accelerometerBuffer, event.values[0], event.values[1], event.values[2]);
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    recordTripleValue(gyroscopeBuffer, event.values[0], event.values[1], event.values[2]);
                    break;
                case Sensor.TYPE_LIGHT:
                    // Single-value readings keep only values[0].
                    recordSingleValue(lightBuffer, event.values[0]);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    recordTripleValue(magneticBuffer, event.values[0], event.values[1], event.values[2]);
                    break;
                case Sensor.TYPE_PRESSURE:
                    recordSingleValue(pressureBuffer, event.values[0]);
                    break;
                case Sensor.TYPE_PROXIMITY:
                    recordSingleValue(proximityBuffer, event.values[0]);
                    break;
                // For the geomagnetic rotation vector, components past index 2 are not stored.
                case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                    recordTripleValue(rotationBuffer, event.values[0], event.values[1], event.values[2]);
                    break;
                case Sensor.TYPE_STEP_DETECTOR:
                    // The step event's values are not read; recordStep stores only the time of
                    // recording.
                    recordStep(stepBuffer);
                    break;
                case Sensor.TYPE_AMBIENT_TEMPERATURE:
                    recordSingleValue(temperatureBuffer, event.values[0]);
                    break;
            }
        } catch (Exception ex) {
            // The error message for the catch is built with the same XOR scheme, starting from
            // slot 6.
            char[] errorChars = new char[15];
            errorChars[6] = (char) (0x4237 ^ 0x4258);
            errorChars[5] = (char) (errorChars[6] ^ 0x1c);
            errorChars[14] = (char) (errorChars[5] ^ 0x17);
            errorChars[2] = (char) (errorChars[6] ^ 0x3c);
            errorChars[0] = (char) (errorChars[2] ^ 0x3c);
            errorChars[1] = (char) (errorChars[0] ^ 1);
            errorChars[4] = (char) (errorChars[0] ^ 1);
            errorChars[11] = (char) (errorChars[6] ^ 1);
            errorChars[9] = (char) (errorChars[1] ^ 6);
            errorChars[8] = (char) (errorChars[14] ^ 0x27);
            errorChars[7] = (char) (errorChars[11] ^ 0x1c);
            errorChars[13] = (char) (errorChars[7] ^ 0x17);
            errorChars[12] = (char) (errorChars[1] ^ 9);
            errorChars[3] = (char) (errorChars[2] ^ 0x36);
            errorChars[10] = (char) (errorChars[9] ^ 9);
            // The message and the caught exception are both passed to logError.
            logger.logError(new String(errorChars).intern(), ex);
        }
    }

    /**
     * 按键事件处理。
     */
    public final void recordKeyEvent(KeyEvent event) {
        // A null key event is ignored.
        if (event == null) return;

        // 动作：1 按下，2 抬起
        int kAction;
        // ACTION_DOWN maps to 1 and ACTION_UP to 2. Any other action returns before the pool is
        // touched, so its index does not advance.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                kAction = 1;
                break;
            case KeyEvent.ACTION_UP:
                kAction = 2;
                break;
            default:
                return;
        }

        // 输入源与设备
        final int source = event.getSource();
        // Source and device id are read before the slot lock is taken.
        final int deviceId = event.getDeviceId();

        // 记录
        final int index = (keyBuffer.index + 1) % ((KeyRecord[]) keyBuffer.items).length;
        // The next slot wraps around. With a 10000-element array and index 9999, (9999 + 1) %
        // 10000 = 0, so the oldest slot is overwritten. The lock covers only that one slot object,
        // not the whole pool.
        synchronized (((KeyRecord[]) keyBuffer.items)[index]) {
            ((KeyRecord[]) keyBuffer.items)[index].action = kAction;
            ((KeyRecord[]) keyBuffer.items)[index].downTime = event.getDownTime();
            ((KeyRecord[]) keyBuffer.items)[index].eventTime = event.getEventTime();
            ((KeyRecord[]) keyBuffer.items)[index].source = source;
            ((KeyRecord[]) keyBuffer.items)[index].deviceId = deviceId;
            // The pool index is advanced only after every field of the slot holds the new values.
            keyBuffer.index = index;
            // The message and label strings are built only when VERBOSE output is allowed, so the
            // char work is skipped otherwise.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                char[] messageChars = new char[11];
                messageChars[7] = (char) (0xffff90ec ^ 0xffff9084);
                messageChars[9] = (char) (messageChars[7] ^ 0xd);
                messageChars[5] = (char) (messageChars[9] ^ 0x11);
                messageChars[3] = (char) (messageChars[9] ^ 0x15);
                messageChars[2] = (char) (messageChars[3] ^ 3);
                messageChars[10] = (char) (messageChars[3] ^ 9);
                messageChars[4] = (char) (messageChars[9] ^ 4);
                messageChars[8] = (char) (messageChars[9] ^ 0x2e);
                messageChars[1] = (char) (messageChars[2] ^ 0x1a);
                messageChars[0] = (char) (messageChars[7] ^ 0xc);
                messageChars[6] = (char) (messageChars[3] ^ 0x13);
                // The message is assembled from slot 7 outward, with each later slot derived from
                // one set before it.
                String message = new String(messageChars).intern();
                char[] labelChars = new char[8];
                labelChars[3] = (char) (0xffff9232 ^ 0xffff9241);
                labelChars[2] = (char) (labelChars[3] ^ 0x56);
                labelChars[0] = (char) (labelChars[2] ^ 0);
                labelChars[5] = (char) (labelChars[3] ^ 0x56);
                labelChars[1] = (char) (labelChars[5] ^ 0x56);
                labelChars[6] = (char) (labelChars[3] ^ 0);
                labelChars[7] = (char) (labelChars[0] ^ 0xc);
                labelChars[4] = (char) (labelChars[7] ^ 1);
                // Label assembled the same way; slots 0 and 6 copy other slots via XOR 0.
                String label = new String(labelChars).intern();
                // Logs the message, the label, the pool name, the slot's toString() and the
                // updated pool index. The call is made inside the lock, so the text reflects the
                // values just written.
                logger.log(message, label,
                        keyBuffer.name, ((KeyRecord[]) keyBuffer.items)[index].toString(), keyBuffer.index);
            }
        }
    }

    /**
     * 触摸处理。
     */
    public final void recordMotionEvent(MotionEvent event) {
        // A null motion event is ignored.
        if (event == null) return;

        // 动作：1 按下，2 多指按下，3 移动，4 多指抬起，5 抬起
        int kAction;
        // getActionMasked drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger changed. Codes: DOWN→1, POINTER_DOWN→2, MOVE and OUTSIDE→3,
        // POINTER_UP→4, UP→5. Every other action, such as CANCEL or hover, returns without
        // writing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                kAction = 5;
                break;
            case MotionEvent.ACTION_DOWN:
                kAction = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                kAction = 2;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                kAction = 4;
                break;
            case MotionEvent.ACTION_MOVE:
            // ACTION_OUTSIDE is recorded with the same code 3 as a move, so the two cannot be told
            // apart in the pool.
            case MotionEvent.ACTION_OUTSIDE:
                kAction = 3;
                break;
            default:
                return;
        }

        // 输入源与设备
        final int deviceId = event.getDeviceId();
        // Device id and source are taken once per event and copied into every slot this event
        // writes.
        final int source = event.getSource();

        // 移动时记录所有触点
        if (kAction == 3) {
            // A move writes one slot per pointer, each advancing the index. For example, three
            // fingers with index 19998 in a 20000 array fill slots 19999, 0 and 1, leaving the
            // index at 1. Only each pointer's current position is read; historical batched samples
            // are not.
            for (int i = 0, count = event.getPointerCount(); i < count; i++) {
                // 记录
                final int index = (touchBuffer.index + 1) % ((SampleRecord[]) touchBuffer.items).length;
                // Pressure is capped at 1 with Math.min: 1.25 is stored as 1.0, while 0.6 stays
                // 0.6. All other fields are copied unchanged for pointer i.
                synchronized (((SampleRecord[]) touchBuffer.items)[index]) {
                    ((SampleRecord[]) touchBuffer.items)[index].action
                            = kAction;
                    ((SampleRecord[]) touchBuffer.items)[index].downTime
                            = event.getDownTime();
                    ((SampleRecord[]) touchBuffer.items)[index].eventTime
                            = event.getEventTime();
                    ((SampleRecord[]) touchBuffer.items)[index].x
                            = event.getX(i);
                    ((SampleRecord[]) touchBuffer.items)[index].y
                            = event.getY(i);
                    ((SampleRecord[]) touchBuffer.items)[index].size
                            = event.getSize(i);
                    ((SampleRecord[]) touchBuffer.items)[index].pressure
                            = Math.min(event.getPressure(i), 1f); // 压力值上限为 1
                    ((SampleRecord[]) touchBuffer.items)[index].orientation
                            = event.getOrientation(i);
                    ((SampleRecord[]) touchBuffer.items)[index].pointerId
                            = event.getPointerId(i);
                    ((SampleRecord[]) touchBuffer.items)[index].source
                            = source;
                    ((SampleRecord[]) touchBuffer.items)[index].toolType
                            = event.getToolType(i);
                    ((SampleRecord[]) touchBuffer.items)[index].deviceId
                            = deviceId;
                    // The index is set inside the loop, so the next pointer's slot is computed
                    // from this one.
                    touchBuffer.index = index;
                    // The per-pointer trace is only emitted when VERBOSE is allowed.
                    if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                        // The message and label come from helper methods. Each helper receives an
                        // int seed computed by the arithmetic expression here, and every char they
                        // return depends on that seed.
                        String message = new String(moveMessageChars(23418974 + 635072277 + 125)).intern();
                        // The label seed comes from a mixed subtract-then-XOR expression. Java
                        // evaluates the subtraction before the XOR, and the result is passed to
                        // moveLabelChars.
                        String label = new String(moveLabelChars(-93 - 711615304 ^ 0x8d1e258a)).intern();
                        logger.log(message, label,
                                touchBuffer.name, ((SampleRecord[]) touchBuffer.items)[index].toString(), touchBuffer.index);
                    }
                }
            }
        } else {
            // getActionIndex picks the pointer whose change raised the event. For a single-finger
            // DOWN or UP this is index 0; for POINTER_DOWN or POINTER_UP it is the finger that
            // went down or up.
            final int pointerIndex = event.getActionIndex();
            // 记录
            final int index = (touchBuffer.index + 1) % ((SampleRecord[]) touchBuffer.items).length;
            // Same field sequence and pressure cap as the move branch, but exactly one slot is
            // written per event, for the changed pointer only.
            synchronized (((SampleRecord[]) touchBuffer.items)[index]) {
                ((SampleRecord[]) touchBuffer.items)[index].action
                        = kAction;
                ((SampleRecord[]) touchBuffer.items)[index].downTime
                        = event.getDownTime();
                ((SampleRecord[]) touchBuffer.items)[index].eventTime
                        = event.getEventTime();
                ((SampleRecord[]) touchBuffer.items)[index].x
                        = event.getX(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].y
                        = event.getY(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].size
                        = event.getSize(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].pressure
                        = Math.min(event.getPressure(pointerIndex), 1f);
                ((SampleRecord[]) touchBuffer.items)[index].orientation
                        = event.getOrientation(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].pointerId
                        = event.getPointerId(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].source
                        = source;
                ((SampleRecord[]) touchBuffer.items)[index].toolType
                        = event.getToolType(pointerIndex);
                ((SampleRecord[]) touchBuffer.items)[index].deviceId
                        = deviceId;
                // The index is published after the slot is fully written.
                touchBuffer.index = index;
                // The trace uses the action-specific helpers, not the move ones, so its text
                // differs from a move trace.
                if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                    // Java evaluates the XOR in parentheses before the subtraction, and the result
                    // seeds actionMessageChars.
                    String message = new String(actionMessageChars((0x1c4a450 ^ 0xeb86970) - 108)).intern();
                    // The subtraction is evaluated before the XOR here, and the result seeds
                    // actionLabelChars.
                    String label = new String(actionLabelChars(96 - 114519501 ^ 0xa12c2c71)).intern();
                    logger.log(message, label,
                            touchBuffer.name, ((SampleRecord[]) touchBuffer.items)[index].toString(), touchBuffer.index);
                }
            }
        }
    }

    /**
     * 记录计步事件的 uptime。
     */
    public final void recordStep(InstancePool buffer) {
        // Takes the pool explicitly, and recordSensorEvent passes stepBuffer. A null pool throws a
        // NullPointerException here, which the caller's catch logs.
        final int index = (buffer.index + 1) % ((StepRecord[]) buffer.items).length;
        // The stored time is SystemClock.uptimeMillis() when this method runs, not the sensor
        // event's own timestamp.
        synchronized (((StepRecord[]) buffer.items)[index]) {
            ((StepRecord[]) buffer.items)[index].timestamp = SystemClock.uptimeMillis();
            // The index advances only after the timestamp is in place.
            buffer.index = index;
            // The trace strings are built only under VERBOSE, with the same order-dependent XOR
            // scheme as elsewhere.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                char[] messageChars = new char[15];
                messageChars[3] = (char) (0x3d78 ^ 0x3d1d);
                messageChars[6] = (char) (messageChars[3] ^ 0xa);
                messageChars[7] = (char) (messageChars[3] ^ 0x17);
                messageChars[9] = (char) (messageChars[3] ^ 0xd);
                messageChars[12] = (char) (messageChars[6] ^ 8);
                messageChars[8] = (char) (messageChars[7] ^ 0x31);
                messageChars[13] = (char) (messageChars[7] ^ 0x17);
                messageChars[2] = (char) (messageChars[6] ^ 0x3c);
                messageChars[4] = (char) (messageChars[9] ^ 6);
                messageChars[1] = (char) (messageChars[3] ^ 0xb);
                messageChars[10] = (char) (messageChars[6] ^ 0xe);
                messageChars[5] = (char) (messageChars[12] ^ 0x14);
                messageChars[11] = (char) (messageChars[7] ^ 0x1c);
                messageChars[14] = (char) (messageChars[5] ^ 0x17);
                messageChars[0] = (char) (messageChars[12] ^ 8);
                String message = new String(messageChars).intern();
                char[] labelChars = new char[8];
                labelChars[3] = (char) (0xffffb675 ^ 0xffffb606);
                labelChars[5] = (char) (labelChars[3] ^ 0x56);
                labelChars[6] = (char) (labelChars[5] ^ 0x56);
                labelChars[0] = (char) (labelChars[5] ^ 0);
                labelChars[1] = (char) (labelChars[3] ^ 0);
                labelChars[7] = (char) (labelChars[1] ^ 0x5a);
                labelChars[4] = (char) (labelChars[6] ^ 0x5b);
                labelChars[2] = (char) (labelChars[5] ^ 0);
                // The trace passes the local index, which equals the value just stored in
                // buffer.index.
                logger.log(message, new String(labelChars).intern(),
                        buffer.name, ((StepRecord[]) buffer.items)[index].toString(), index);
            }
        }
    }

    /**
     * Writes one float plus the current uptime into the next ValueRecord slot of the given pool.
     * It is shared by the light, pressure, proximity and temperature paths.
     */
    public final void recordSingleValue(InstancePool buffer, float value) {
        // If the pool's items are not ValueRecord[], this cast throws, and recordSensorEvent's
        // catch logs the error.
        final int index = (buffer.index + 1) % ((ValueRecord[]) buffer.items).length;
        // Locks the target slot before writing the timestamp and value, so both fields are set
        // under the same lock.
        synchronized (((ValueRecord[]) buffer.items)[index]) {
            ((ValueRecord[]) buffer.items)[index].timestamp = SystemClock.uptimeMillis();
            ((ValueRecord[]) buffer.items)[index].value = value;
            // The index is stored after both fields are written, the same order as every other
            // record method.
            buffer.index = index;
            // Verbose-only trace of the written slot, built with the same order-dependent char
            // scheme.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                char[] messageChars = new char[15];
                messageChars[3] = (char) (0xffff817a ^ 0xffff811f);
                messageChars[4] = (char) (messageChars[3] ^ 0xb);
                messageChars[6] = (char) (messageChars[4] ^ 1);
                messageChars[8] = (char) (messageChars[4] ^ 0x2d);
                messageChars[14] = (char) (messageChars[4] ^ 0xa);
                messageChars[1] = (char) (messageChars[6] ^ 1);
                messageChars[7] = (char) (messageChars[14] ^ 0x16);
                messageChars[5] = (char) (messageChars[1] ^ 0x1d);
                messageChars[12] = (char) (messageChars[8] ^ 0x24);
                messageChars[2] = (char) (messageChars[4] ^ 0x3d);
                messageChars[9] = (char) (messageChars[14] ^ 0xc);
                messageChars[13] = (char) (messageChars[9] ^ 0xd);
                messageChars[11] = (char) (messageChars[7] ^ 0x1c);
                messageChars[10] = (char) (messageChars[3] ^ 4);
                messageChars[0] = (char) (messageChars[9] ^ 7);
                String message = new String(messageChars).intern();
                char[] labelChars = new char[8];
                labelChars[7] = (char) (0x6845 ^ 0x686c);
                labelChars[0] = (char) (labelChars[7] ^ 0xc);
                labelChars[3] = (char) (labelChars[0] ^ 0x56);
                labelChars[1] = (char) (labelChars[0] ^ 0x56);
                labelChars[4] = (char) (labelChars[1] ^ 0x5b);
                labelChars[2] = (char) (labelChars[7] ^ 0xc);
                labelChars[6] = (char) (labelChars[7] ^ 0x5a);
                labelChars[5] = (char) (labelChars[3] ^ 0x56);
                logger.log(message, new String(labelChars).intern(),
                        buffer.name, ((ValueRecord[]) buffer.items)[index].toString(), index);
            }
        }
    }

    /**
     * Writes three floats plus the current uptime into the next SensorEvent2 slot. It serves the
     * accelerometer, gyroscope, magnetic field and rotation vector paths. The arguments map in
     * order to x, y and z.
     */
    public final void recordTripleValue(InstancePool buffer, float value0, float value1, float value2) {
        // The wrap rule is the same as for the other pools: with 2000 slots and index 1999, the
        // next slot is 0.
        final int index = (buffer.index + 1) % ((SensorEvent2[]) buffer.items).length;
        // Fields are written under the slot lock, and the index is advanced last.
        synchronized (((SensorEvent2[]) buffer.items)[index]) {
            ((SensorEvent2[]) buffer.items)[index].timestamp = SystemClock.uptimeMillis();
            ((SensorEvent2[]) buffer.items)[index].x = value0;
            ((SensorEvent2[]) buffer.items)[index].y = value1;
            ((SensorEvent2[]) buffer.items)[index].z = value2;
            buffer.index = index;
            // Verbose-only trace, emitted while the slot is still locked.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                char[] messageChars = new char[15];
                messageChars[4] = (char) (0x654c ^ 0x6522);
                messageChars[7] = (char) (messageChars[4] ^ 0x1c);
                messageChars[2] = (char) (messageChars[7] ^ 0x21);
                messageChars[11] = (char) (messageChars[7] ^ 0x1c);
                messageChars[1] = (char) (messageChars[2] ^ 0x3d);
                messageChars[0] = (char) (messageChars[11] ^ 1);
                messageChars[6] = (char) (messageChars[1] ^ 1);
                messageChars[14] = (char) (messageChars[0] ^ 0xb);
                messageChars[3] = (char) (messageChars[2] ^ 0x36);
                messageChars[8] = (char) (messageChars[7] ^ 0x31);
                messageChars[13] = (char) (messageChars[1] ^ 0xb);
                messageChars[10] = (char) (messageChars[4] ^ 0xf);
                messageChars[9] = (char) (messageChars[7] ^ 0x1a);
                messageChars[12] = (char) (messageChars[8] ^ 0x24);
                messageChars[5] = (char) (messageChars[6] ^ 0x1c);
                String message = new String(messageChars).intern();
                char[] labelChars = new char[8];
                labelChars[1] = (char) (0x5858 ^ 0x582b);
                labelChars[0] = (char) (labelChars[1] ^ 0x56);
                labelChars[4] = (char) (labelChars[1] ^ 0x5b);
                labelChars[5] = (char) (labelChars[0] ^ 0);
                labelChars[2] = (char) (labelChars[5] ^ 0);
                labelChars[3] = (char) (labelChars[1] ^ 0);
                labelChars[6] = (char) (labelChars[0] ^ 0x56);
                labelChars[7] = (char) (labelChars[2] ^ 0xc);
                logger.log(message, new String(labelChars).intern(),
                        buffer.name, ((SensorEvent2[]) buffer.items)[index].toString(), index);
            }
        }
    }

    /**
     * Copies the given entry into the next preallocated GenericRecord slot. The pool keeps its own
     * slot object, and the argument is only the source of the copy. Unlike the sensor path there
     * is no try here, so a null entry throws a NullPointerException out to the caller.
     */
    public final void recordEntry(GenericRecord entry) {
        // Uses the entry pool, created unconditionally in the constructor, so this pool is never
        // null here.
        final int index = (entryBuffer.index + 1) % ((GenericRecord[]) entryBuffer.items).length;
        synchronized (((GenericRecord[]) entryBuffer.items)[index]) {
            // copyTo runs inside the slot lock, so the whole copy completes before the index
            // points at this slot.
            entry.copyTo(((GenericRecord[]) entryBuffer.items)[index]);
            // Publishes the slot by advancing the index after the copy.
            entryBuffer.index = index;
            // Verbose-only trace giving the pool name, the slot's toString() and the new index.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                char[] messageChars = new char[18];
                messageChars[10] = (char) (0x5dfe ^ 0x5d9b);
                messageChars[17] = (char) (messageChars[10] ^ 1);
                messageChars[16] = (char) (messageChars[17] ^ 1);
                messageChars[15] = (char) (messageChars[10] ^ 2);
                messageChars[11] = (char) (messageChars[15] ^ 0x24);
                messageChars[14] = (char) (messageChars[10] ^ 0xb);
                messageChars[9] = (char) (messageChars[15] ^ 0xb);
                messageChars[13] = (char) (messageChars[15] ^ 6);
                messageChars[1] = (char) (messageChars[10] ^ 0xb);
                messageChars[7] = (char) (messageChars[10] ^ 0x1c);
                messageChars[2] = (char) (messageChars[17] ^ 0x28);
                messageChars[5] = (char) (messageChars[17] ^ 1);
                messageChars[0] = (char) (messageChars[13] ^ 0xe);
                messageChars[3] = (char) (messageChars[15] ^ 0xe);
                messageChars[4] = (char) (messageChars[0] ^ 9);
                messageChars[8] = (char) (messageChars[16] ^ 6);
                messageChars[12] = (char) (messageChars[9] ^ 4);
                messageChars[6] = (char) (messageChars[4] ^ 0x25);
                String message = new String(messageChars).intern();
                char[] labelChars = new char[8];
                labelChars[1] = (char) (0x39a9 ^ 0x39da);
                labelChars[3] = (char) (labelChars[1] ^ 0);
                labelChars[7] = (char) (labelChars[1] ^ 0x5a);
                labelChars[2] = (char) (labelChars[3] ^ 0x56);
                labelChars[6] = (char) (labelChars[2] ^ 0x56);
                labelChars[5] = (char) (labelChars[1] ^ 0x56);
                labelChars[4] = (char) (labelChars[2] ^ 0xd);
                labelChars[0] = (char) (labelChars[7] ^ 0xc);
                String label = new String(labelChars).intern();
                logger.log(message, label,
                        entryBuffer.name, ((GenericRecord[]) entryBuffer.items)[index].toString(), entryBuffer.index);
            }
        }
    }

    /**
     * Builds the 8-char label used for non-move touch traces. The seed XOR a fixed constant gives
     * slot 5, and every other slot is a fixed XOR of an earlier one. Changing the seed therefore
     * changes all eight chars.
     */
    private char[] actionLabelChars(int seed) {
        char[] chars = new char[8];
        chars[5] = (char) (0xffffbec7 ^ seed);
        chars[7] = (char) (chars[5] ^ 0xc);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[1] = (char) (chars[2] ^ 0x56);
        chars[3] = (char) (chars[1] ^ 0);
        chars[6] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[7] ^ 0xc);
        chars[4] = (char) (chars[7] ^ 1);
        return chars;
    }

    /**
     * Builds the 13-char message for move traces. Slot 3 comes from the seed, and the rest are
     * derived from slots already set, so the statement order must be kept.
     */
    private char[] moveMessageChars(int seed) {
        char[] chars = new char[13];
        chars[3] = (char) (0xffffc780 ^ seed);
        chars[0] = (char) (chars[3] ^ 0x14);
        chars[7] = (char) (chars[3] ^ 0x18);
        chars[4] = (char) (chars[3] ^ 0x11);
        chars[10] = (char) (chars[7] ^ 0x1d);
        chars[12] = (char) (chars[10] ^ 0x1d);
        chars[2] = (char) (chars[0] ^ 0x17);
        chars[5] = (char) (chars[7] ^ 0x1c);
        chars[8] = (char) (chars[2] ^ 0x27);
        chars[1] = (char) (chars[4] ^ 8);
        chars[6] = (char) (chars[1] ^ 0xa);
        chars[9] = (char) (chars[4] ^ 0xe);
        chars[11] = (char) (chars[1] ^ 0xa);
        return chars;
    }

    /**
     * Builds the 13-char message for non-move touch traces, starting from slot 6 derived from the
     * seed.
     */
    private char[] actionMessageChars(int seed) {
        char[] chars = new char[13];
        chars[6] = (char) (0xffffccd7 ^ seed);
        chars[7] = (char) (chars[6] ^ 0xb);
        chars[5] = (char) (chars[6] ^ 0x17);
        chars[3] = (char) (chars[7] ^ 0x18);
        chars[4] = (char) (chars[7] ^ 9);
        chars[10] = (char) (chars[7] ^ 0x1d);
        chars[2] = (char) (chars[3] ^ 3);
        chars[0] = (char) (chars[4] ^ 5);
        chars[9] = (char) (chars[3] ^ 0x1f);
        chars[1] = (char) (chars[7] ^ 1);
        chars[12] = (char) (chars[1] ^ 1);
        chars[8] = (char) (chars[10] ^ 0x21);
        chars[11] = (char) (chars[5] ^ 0x17);
        return chars;
    }

    /**
     * Builds the 8-char label for move traces. Slot 1 comes from the seed, and slot 3 is derived
     * from slot 0, so slot 0 must be assigned first.
     */
    private char[] moveLabelChars(int seed) {
        char[] chars = new char[8];
        chars[1] = (char) (0xffffb9a2 ^ seed);
        chars[5] = (char) (chars[1] ^ 0x56);
        chars[2] = (char) (chars[1] ^ 0x56);
        chars[0] = (char) (chars[1] ^ 0x56);
        chars[7] = (char) (chars[1] ^ 0x5a);
        chars[4] = (char) (chars[1] ^ 0x5b);
        chars[6] = (char) (chars[1] ^ 0);
        chars[3] = (char) (chars[0] ^ 0x56);
        return chars;
    }

}
