/*
 * Drives the SDK from setup to delivery. initialize builds the SDK thread, input tracker, sensor
 * hub and buffer holder (Alignment) once, then starts battery and sensor sampling and, on the SDK
 * thread, probes the device and may send an init segment. Lifecycle callbacks add resumed, paused
 * and stopped entries and stop or restart the sensors. beginSegment and endSegment bracket a time
 * window, and segment turns that window's buffered samples into JSON. deliver passes the JSON to
 * the app's callback and, when an endpoint is set, posts a request message to the SDK thread's
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.opengl.EGLSurface;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;

import com.milalor.mobile.sdk.MilalorSettings;
import com.milalor.mobile.sdk.root.MilalorRootDetectionNative;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's running state behind Milalor: the ring buffers (reporter), the SDK thread with its
 * request queue, the sensors, input devices and battery it samples, and the open segment. A
 * finished segment becomes JSON that goes to the app's callback and, when an endpoint is set, to
 * the server.
 */
public final class EventTracker {
    private static final String TAG = "Milalor";
    /**
     * The what code deliver puts on each request message sent to the SDK thread's handler.
     */
    private static final int NEW_REQUEST = 1;

    public final Logger logger = DefaultLocales.getLogger(TAG);

    public volatile boolean initialized;
    public Alignment reporter;
    public MilalorSettings settings;
    public Context context;
    public String endpoint;
    public SensorThread sensorThread;
    public SensorHub sensorHub;
    public InputDeviceTracker inputTracker;
    public ProgressReceiver batteryReceiver;

    public DeviceInfo2 deviceInfo;
    public RootDetector rootDetector;
    /**
     * Stays -1 until the native check runs, and stays -1 if the native library never loaded.
     * initSegment sends it as is.
     */
    public int nativeRootResult = -1;
    public String gpuRenderer;
    public String gpuVendor;
    public String gpuVersion;

    public String userId;
    public String additionalId;
    /**
     * Insertion-ordered, so each header's keyValues object lists keys in first-set order. Setting
     * a key again replaces its value in place.
     */
    public final Map<String, String> keyValues = new LinkedHashMap<>();
    public String segmentName;
    public long segmentStart;
    /**
     * Counts segments accepted by endSegment and is compared against the max segment count. The
     * init segment does not go through endSegment and is not counted.
     */
    public int segmentsSent;

    public synchronized void initialize(Activity activity, MilalorSettings milalorSettings, String endpointUrl) {
        // Repeat calls return here, so settings and endpoint passed to a later call never take
        // effect.
        if (initialized) {
            return;
        }
        settings = milalorSettings;
        context = activity.getApplicationContext();
        endpoint = endpointUrl;

        sensorThread = new SensorThread(new SensorListener(100, TimeUnit.SECONDS.toMillis(1),
                TimeUnit.MINUTES.toMillis(1), 2f, 0.5f, 1.5f, TimeUnit.MINUTES.toMillis(5)));
        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        inputTracker = new InputDeviceTracker(inputManager);
        // getSystemService can return null. The tracker is then still created but never
        // registered, and callbacks that do arrive run on the SDK thread's handler.
        if (inputManager != null) {
            inputManager.registerInputDeviceListener(inputTracker, sensorThread.handler);
        }
        sensorHub = new SensorHub((SensorManager) context.getSystemService(Context.SENSOR_SERVICE), this);
        reporter = new Alignment(sensorHub, inputTracker, settings);
        // Set once reporter exists and before sampling starts, so the lifecycle and segment
        // methods stop returning early from here on.
        initialized = true;

        batteryReceiver = BatteryMonitor.start(context, this);
        sensorHub.start(sensorThread.handler);
        // Reads reporter's resolution buffer, so it must come after the Alignment is built.
        recordResolution();
        logger.info(TAG, "started (%s), sampling %d sensors", settings.getFlavor(), sensorHub.sensors.size());

        // Device, root and GPU probing runs on the SDK thread instead of the caller's thread. The
        // init segment is built afterwards because initSegment reads deviceInfo, rootDetector and
        // the GPU strings that collectDeviceInfo fills.
        sensorThread.handler.post(new Runnable() {
            @Override
            public void run() {
                collectDeviceInfo();
                if (!settings.isInitSegmentDisabled()) {
                    deliver("init", initSegment());
                }
            }
        });
    }

    /** Device, root and GPU probes; run on the SDK thread. */
    public void collectDeviceInfo() {
        deviceInfo = new DeviceInfo2();
        rootDetector = new RootDetector();
        rootDetector.loadFrom(new DeviceInfo(context));
        // The native check runs only when its library loaded, at the current log threshold.
        // Otherwise nativeRootResult keeps -1.
        if (MilalorRootDetectionNative.libraryLoaded) {
            MilalorRootDetectionNative rootNative = new MilalorRootDetectionNative();
            rootNative.setLogLevel(DefaultLocales.threshold);
            nativeRootResult = rootNative.checkForRoot(new Object[] {context});
        }
        // Querying GL needs a current context on a pbuffer surface. The nested finally blocks
        // destroy the surface and release EGL even when a query throws, and catching Throwable
        // leaves the GPU fields null when no context can be made.
        try {
            EglCore egl = new EglCore();
            try {
                EGLSurface surface = egl.createPbufferSurface();
                try {
                    egl.makeCurrent(surface);
                    gpuRenderer = GlHelper.getRenderer();
                    gpuVendor = GlHelper.getVendor();
                    gpuVersion = GlHelper.getVersion();
                } finally {
                    egl.destroySurface(surface);
                }
            } finally {
                egl.release();
            }
        } catch (Throwable e) {
            logger.debug(TAG, "no GL context: %s", e);
        }
    }

    public void onResume() {
        if (!initialized) return;
        // Uptime milliseconds, the same clock as segmentStart, so lifecycle entries fall inside
        // segment windows.
        reporter.recordEntry(new GenericRecord(GenericRecord.RESUMED, SystemClock.uptimeMillis()));
        // Records the resolution again on each resume, so a change made while paused shows up in
        // later segments.
        recordResolution();
        sensorHub.start(sensorThread.handler);
    }

    public void onPause() {
        if (!initialized) return;
        // Sensors stop before the paused entry is written. onResume restarts them on the SDK
        // thread's handler.
        sensorHub.stop();
        reporter.recordEntry(new GenericRecord(GenericRecord.PAUSED, SystemClock.uptimeMillis()));
    }

    public void onStop() {
        if (!initialized) return;
        reporter.recordEntry(new GenericRecord(GenericRecord.STOPPED, SystemClock.uptimeMillis()));
    }

    /**
     * Calling this again before endSegment replaces the open segment's name and start, which
     * discards the earlier window.
     */
    public synchronized void beginSegment(String name) {
        if (!initialized) return;
        segmentName = name;
        segmentStart = SystemClock.uptimeMillis();
    }

    /** Builds the open segment from the samples taken since beginSegment and delivers it. */
    public void endSegment() {
        String name;
        JSONObject json;
        // State is read and cleared under the lock, but delivery runs after the lock is released,
        // so the callback and queueing don't hold up the synchronized setters.
        synchronized (this) {
            if (!initialized || segmentName == null) return;
            name = segmentName;
            segmentName = null;
            int maxSegments = settings.getMaxSegments();
            // A negative max means no limit. Example: with max 3 and 3 already sent, the fourth is
            // dropped, yet it is still closed because segmentName was cleared first.
            if (maxSegments >= 0 && segmentsSent >= maxSegments) {
                logger.info(TAG, "segment %s dropped: %d segments sent", name, segmentsSent);
                return;
            }
            // Counted before building, so a segment whose JSON comes back null still uses up one
            // allowed send.
            segmentsSent++;
            json = segment(name, segmentStart, SystemClock.uptimeMillis());
        }
        deliver(name, json);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setAdditionalId(String id) {
        additionalId = id;
    }

    public synchronized void setKeyValue(String key, String value) {
        keyValues.put(key, value);
    }

    /**
     * Fills the slot after the newest one. With 4 slots and index 3, (3+1)%4 = 0 wraps to the
     * first slot, and from the initial -1 the first write lands in slot 0. index is published
     * inside the slot lock only after the fields are set.
     */
    public void recordResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        InstancePool pool = reporter.secondaryBuffer;
        int index = (pool.index + 1) % pool.items.length;
        SecondaryRecord slot = (SecondaryRecord) pool.items[index];
        synchronized (slot) {
            slot.timestamp = SystemClock.uptimeMillis();
            slot.width = metrics.widthPixels;
            slot.height = metrics.heightPixels;
            pool.index = index;
        }
    }

    private JSONObject header(String name) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("appToken", settings.getAppToken());
        json.put("flavor", settings.getFlavor().name());
        json.put("wrapper", settings.getWrapper());
        json.put("wrapperVersion", settings.getWrapperVersion());
        // Ids and the map are read under the instance lock so they match the synchronized setters'
        // writes. new JSONObject(map) copies the entries at this point.
        synchronized (this) {
            json.put("userId", userId);
            json.put("additionalId", additionalId);
            json.put("keyValues", new JSONObject(keyValues));
        }
        return json;
    }

    public JSONObject segment(String name, long start, long end) {
        try {
            JSONObject json = header(name);
            json.put("start", start);
            // Both ends are uptime milliseconds, so duration is the window length in ms.
            json.put("duration", end - start);
            json.put("motion", samples(reporter.touchBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.MOTION, true));
            json.put("keys", samples(reporter.keyBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.KEYS, true));
            json.put("accelerometer", samples(reporter.accelerometerBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.ACCELEROMETER, false));
            json.put("gyroscope", samples(reporter.gyroscopeBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("magneticField", samples(reporter.magneticBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("rotation", samples(reporter.rotationBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("light", samples(reporter.lightBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("pressure", samples(reporter.pressureBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("proximity", samples(reporter.proximityBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("temperature", samples(reporter.temperatureBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("steps", samples(reporter.stepBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            json.put("battery", samples(reporter.valueBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.OTHER_SENSORS, false));
            // This window starts at 0 instead of start, so resolutions recorded before the segment
            // opened can still appear, limited by the RESOLUTION max count.
            json.put("resolution", samples(reporter.secondaryBuffer, 0, end, MilalorSettings.MilalorQueryMaxCount.RESOLUTION, false));
            json.put("lifecycle", samples(reporter.entryBuffer, start, end, MilalorSettings.MilalorQueryMaxCount.LIFECYCLE, false));
            return json;
        } catch (JSONException e) {
            logger.error(TAG, e);
            return null;
        }
    }

    /** The pool's samples between start and end, newest limited by the query's max count, times relative to start. */
    private JSONArray samples(InstancePool pool, long start, long end, MilalorSettings.MilalorQueryMaxCount query, boolean twoTimes) {
        List rows = new ArrayList();
        RingBufferUtil.collectSamples(pool, rows, start, end, settings.getQueryMaxCount(query));
        // Touch and key rows begin with down time and then event time, so both are shifted. Every
        // other record type has only its first column shifted.
        if (twoTimes) {
            RingBufferUtil.shiftTimes(start, rows);
        } else {
            RingBufferUtil.shiftFirstTimes(start, rows);
        }
        JSONArray array = new JSONArray();
        for (Object row : rows) {
            // Each row is the Object[] produced by collectSamples, nested as its own JSON array.
            array.put(new JSONArray(Arrays.asList((Object[]) row)));
        }
        return array;
    }

    public JSONObject initSegment() {
        try {
            JSONObject json = header("init");
            JSONObject device = new JSONObject();
            device.put("brand", deviceInfo.brand);
            device.put("manufacturer", deviceInfo.manufacturer);
            device.put("model", deviceInfo.model);
            device.put("product", deviceInfo.product);
            device.put("fingerprint", deviceInfo.fingerprint);
            device.put("supportedAbis", new JSONArray(deviceInfo.supportedAbis));
            json.put("device", device);
            JSONObject root = new JSONObject();
            root.put("checksum", rootDetector.checksum);
            root.put("processorCount", rootDetector.processorCount);
            root.put("romFlag", rootDetector.romFlag);
            root.put("buildTags", rootDetector.buildTags);
            root.put("cpuHardware", rootDetector.cpuHardware);
            root.put("suOutput", rootDetector.suOutput);
            root.put("signatureHash", rootDetector.signatureHash);
            root.put("native", nativeRootResult);
            json.put("root", root);
            JSONObject gpu = new JSONObject();
            gpu.put("renderer", gpuRenderer);
            gpu.put("vendor", gpuVendor);
            gpu.put("version", gpuVersion);
            json.put("gpu", gpu);
            JSONArray devices = new JSONArray();
            // Iterates a copy of the map's values so the loop works on a fixed list. A null device
            // gives a null name.
            for (Object value : new ArrayList<>(inputTracker.devices.values())) {
                InputDevice inputDevice = ((TrackingRule) value).device;
                devices.put(new JSONObject().put("id", ((TrackingRule) value).deviceId)
                        .put("name", inputDevice == null ? null : inputDevice.getName()));
            }
            json.put("inputDevices", devices);
            return json;
        } catch (JSONException e) {
            logger.error(TAG, e);
            return null;
        }
    }

    /** Hands the segment to the app's callback and queues it for the server. */
    public void deliver(String name, JSONObject json) {
        if (json == null) {
            return;
        }
        // Serialized once, and the same string goes to the callback and into the request body.
        String body = json.toString();
        MilalorSettings.MilalorCallback callback = settings.getCallback();
        // The callback runs on the thread that called deliver: the SDK thread for the init
        // segment, and endSegment's caller otherwise.
        if (callback != null) {
            callback.onJsonSegment(name, body);
        }
        if (endpoint == null) {
            logger.info(TAG, "no endpoint, segment %s not sent", name);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-Milalor-Token", settings.getAppToken());
        headers.put("X-Milalor-Segment", name);
        // The request carries the app token and segment name as headers. It is only queued here,
        // and the SDK thread's handler takes it from there.
        FeatureFlags request = new FeatureFlags(endpoint, headers, body, sensorThread.listener);
        sensorThread.handler.sendMessage(Message.obtain(sensorThread.handler, NEW_REQUEST, request));
    }
}
