/*
 * Holds the configuration the SDK reads at initialisation: the app token, flavor, tracking
 * thresholds, per-query sample caps, logging options and the manual-dispatcher flags that
 * ActivityLifecycleTracker checks when it picks a window callback wrapper. Settings are built
 * through the nested Builder, whose constructor validates the token and flavor and creates the
 * single MilalorSettings instance that every setter then changes and build returns. The fields are
 * protected and the settings object has only getters, so values change through the Builder or
 * through code in the same package or a subclass. The nested enums map Android log priorities and
 * integer flavor codes back to constants through read-only lookup maps built in their static
 * initialisers.
 */
package com.milalor.mobile.sdk;

import android.util.Log;

import com.milalor.mobile.sdk.utils.IMilalorLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.DefaultLocales;
import unnamed.Logger;

/**
 * Milalor Settings for use during initialization.
 */
@SuppressWarnings("unused")
public class MilalorSettings {

    /**
     * Shared by every instance and by Builder, whose setJsonCallback and setLogLevel call its d
     * method when given null; it is assigned once, in the static block below.
     */
    protected static Logger LOG;

    static {
        // Reading the field makes sure DefaultLocales is initialised first.
        Locale locale = DefaultLocales.DEFAULT;
        // The tag is assembled at runtime: the first entry comes from XORing two constants, and
        // each later entry is XORed from an entry set earlier, so these assignments must keep
        // their dependency order, not index order.
        char[] chars = new char[13];
        chars[10] = (char) (0x7c92 ^ 0x7cfc);
        chars[2] = (char) (chars[10] ^ 0xf);
        chars[8] = (char) (chars[2] ^ 0x15);
        chars[4] = (char) (chars[2] ^ 0xe);
        chars[11] = (char) (chars[8] ^ 0x13);
        chars[1] = (char) (chars[2] ^ 0x14);
        chars[9] = (char) (chars[2] ^ 8);
        chars[3] = (char) (chars[11] ^ 0);
        chars[7] = (char) (chars[9] ^ 0x1d);
        chars[5] = (char) (chars[7] ^ 0x27);
        chars[12] = (char) (chars[2] ^ 0x12);
        chars[6] = (char) (chars[5] ^ 0x36);
        chars[0] = (char) (chars[10] ^ 0x3f);
        // intern returns the pooled canonical instance of the assembled tag.
        String tag = new String(chars).intern();
        LOG = new Logger(tag);
    }

    /**
     * Builder's constructor rejects a null or empty token before this constructor runs; calling
     * this constructor directly skips that check.
     */
    protected final String appToken;

    /**
     * Stays null unless setJsonCallback is given a non-null callback, so getCallback can return
     * null.
     */
    protected MilalorCallback callback;
    /**
     * Set by overrideLogger, which stores whatever it receives, null included.
     */
    protected IMilalorLog loggerCallback;
    /**
     * Defaults to INFO; setLogLevel replaces it only with a non-null level.
     */
    protected LogLevel logLevel = LogLevel.INFO;

    /**
     * Zero until setWrapperInfo sets it.
     */
    protected int wrapper;
    /**
     * The default is a one-character string built at runtime from an XOR of two constants;
     * setWrapperInfo overwrites it with whatever version it is given.
     */
    protected String wrapperVersion = new String(new char[]{ (char) (0x2c8b ^ 0x2cbb) }).intern();
    protected MilalorFlavor flavor;
    /**
     * Stays -1 unless setMaxSegments is called, and that setter accepts any int, negatives
     * included.
     */
    protected int maxSegments = -1;
    protected int autoMotionAmount = 50;
    /**
     * 15 seconds, so 15000 ms by default.
     */
    protected long autoMotionIntervalMillis = TimeUnit.SECONDS.toMillis(15);
    /**
     * 5 minutes, so 300000 ms by default.
     */
    protected long autoMaxDurationMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * False by default; the Builder can set it through disableInitSegment but has no way to clear
     * it again.
     */
    protected boolean disableInitSegment;

    /**
     * Together with the motion flag below, this picks one of four window callback wrappers in
     * ActivityLifecycleTracker.attachDispatcher; both start false and the Builder can only turn
     * them on.
     */
    protected boolean enableManualKeysDispatcher;
    protected boolean enableManualMotionDispatcher;

    /**
     * Filled with defaults for all six query types in the constructor; setQueryMaxCount adds or
     * replaces entries.
     */
    protected Map<MilalorQueryMaxCount, Integer> maxCountMap;

    public MilalorSettings(String appToken, MilalorFlavor flavor) {
        this.appToken = appToken;
        this.flavor = flavor;

        maxCountMap = new HashMap<>();

        // Every MilalorQueryMaxCount constant gets a default here, so getQueryMaxCount falls back to
        // 0 only for a type that has no entry in the map.
        maxCountMap.put(MilalorQueryMaxCount.MOTION, 3000);
        maxCountMap.put(MilalorQueryMaxCount.KEYS, 250);
        maxCountMap.put(MilalorQueryMaxCount.ACCELEROMETER, 500);
        maxCountMap.put(MilalorQueryMaxCount.OTHER_SENSORS, 250);
        maxCountMap.put(MilalorQueryMaxCount.RESOLUTION, 50);
        maxCountMap.put(MilalorQueryMaxCount.LIFECYCLE, 100);
    }

    /**
     * Used to create builder objects.
     *
     * @param appToken the application/profile token.
     * @param flavor the Milalor flavor to target
     */
    public static Builder create(String appToken, MilalorFlavor flavor) {
        // Same as calling the Builder constructor, so it throws the same IllegalArgumentException
        // for a null or empty token or a null flavor.
        return new Builder(appToken, flavor);
    }

    /**
     * @return the app profile token.
     */
    public String getAppToken() {
        return appToken;
    }

    /**
     * @return automatic tracking max duration.
     */
    public long getAutoMaxDurationMillis() {
        return autoMaxDurationMillis;
    }

    /**
     * @return automatic tracking motion amount.
     */
    public int getAutoMotionAmount() {
        return autoMotionAmount;
    }

    /**
     * @return automatic tracking interval in milliseconds
     */
    public long getAutoMotionIntervalMillis() {
        return autoMotionIntervalMillis;
    }

    /**
      * @return the json callback
      */
    public MilalorCallback getCallback() {
        return callback;
    }

    /**
     * @return flavor
     */
    public MilalorFlavor getFlavor() {
        return flavor;
    }

    /**
     * @return max segments count
     */
    public int getMaxSegments() {
        return maxSegments;
    }

    /**
     * @return max count for the given query type, or 0 if none is set
     */
    public int getQueryMaxCount(MilalorQueryMaxCount type) {
        // With the constructor defaults, MOTION yields 3000, or 0 after setQueryMaxCount(MOTION,
        // 0); a null type yields 0 unless setQueryMaxCount stored a value under the null key,
        // which HashMap permits.
        if (maxCountMap != null && maxCountMap.containsKey(type)) {

            Integer maxCount = maxCountMap.get(type);

            // This check guards the unboxing in the return below, which would throw
            // NullPointerException on a null Integer.
            if (maxCount != null) {
                return maxCount;
            }
        }

        return 0;
    }

    /**
     * @return true if the init segment should be disabled
     */
    public boolean isInitSegmentDisabled() {
        return disableInitSegment;
    }

    /**
     * @return true if manual key dispatching is enabled
     */
    public boolean isManualKeysDispatcherEnabled() {
        return enableManualKeysDispatcher;
    }

    /**
     * @return true if manual motion dispatching is enabled
     */
    public boolean isManualMotionDispatcherEnabled() {
        return enableManualMotionDispatcher;
    }

    /**
     * @return specified wrapper
     */
    public int getWrapper() {
        return wrapper;
    }

    /**
     * @return specified wrapper version
     */
    public String getWrapperVersion() {
        return wrapperVersion;
    }

    /**
     * MilalorSettings callback for JSON segments.
     */
    public interface MilalorCallback {

        /**
         * Called with each built segment.
         *
         * @param name the segment's name.
         * @param jsonString the JSON string built from segment data.
         */
        void onJsonSegment(String name, String jsonString);
    }

    /**
      * MilalorSettings Builder
      */
    public static class Builder {
        /**
         * Created once in the Builder constructor; every setter writes into this same object and
         * build hands it out without copying, so setter calls made after build still change the
         * returned settings.
         */
        protected MilalorSettings settings;

        public Builder(String appToken, MilalorFlavor flavor) {

            // The token is checked before the flavor, so a call where both are invalid reports
            // only the token problem.
            if (appToken == null || appToken.isEmpty()) {
                // The exception message is assembled character by character from XOR chains in the
                // same way as the logger tag, then interned.
                char[] chars = new char[32];
                chars[22] = (char) (0x1cad ^ 0x1c8d);
                chars[6] = (char) (chars[22] ^ 0x45);
                chars[7] = (char) (chars[6] ^ 0xb);
                chars[14] = (char) (chars[6] ^ 0x45);
                chars[24] = (char) (chars[14] ^ 0x52);
                chars[4] = (char) (chars[24] ^ 0x1d);
                chars[23] = (char) (chars[22] ^ 0x4f);
                chars[11] = (char) (chars[22] ^ 0x4e);
                chars[8] = (char) (chars[6] ^ 0x45);
                chars[15] = (char) (chars[22] ^ 0x42);
                chars[29] = (char) (chars[6] ^ 0x11);
                chars[3] = (char) (chars[14] ^ 0x74);
                chars[20] = (char) (chars[8] ^ 0x4c);
                chars[0] = (char) (chars[22] ^ 0x41);
                chars[30] = (char) (chars[15] ^ 0x1b);
                chars[9] = (char) (chars[20] ^ 0xf);
                chars[21] = (char) (chars[30] ^ 0x15);
                chars[31] = (char) (chars[24] ^ 0x53);
                chars[25] = (char) (chars[24] ^ 0x52);
                chars[26] = (char) (chars[8] ^ 0x45);
                chars[10] = (char) (chars[29] ^ 0x15);
                chars[13] = (char) (chars[3] ^ 0x20);
                chars[19] = (char) (chars[8] ^ 0x55);
                chars[5] = (char) (chars[15] ^ 9);
                chars[1] = (char) (chars[4] ^ 0x1f);
                chars[2] = (char) (chars[4] ^ 0x1f);
                chars[28] = (char) (chars[21] ^ 0x1c);
                chars[16] = (char) (chars[6] ^ 0);
                chars[12] = (char) (chars[19] ^ 0x52);
                chars[17] = (char) (chars[15] ^ 0x42);
                chars[18] = (char) (chars[17] ^ 0x4e);
                chars[27] = (char) (chars[20] ^ 1);
                throw new IllegalArgumentException(new String(chars).intern());
            }

            // Reached only with a valid token; a null flavor throws with its own runtime-built
            // message.
            if (flavor == null) {
                char[] chars = new char[21];
                chars[3] = (char) (0x45fa ^ 0x458c);
                chars[14] = (char) (chars[3] ^ 0x13);
                chars[1] = (char) (chars[3] ^ 0x1a);
                chars[6] = (char) (chars[1] ^ 0x4c);
                chars[12] = (char) (chars[3] ^ 0x56);
                chars[2] = (char) (chars[1] ^ 0xd);
                chars[5] = (char) (chars[14] ^ 0x17);
                chars[20] = (char) (chars[14] ^ 0x44);
                chars[17] = (char) (chars[20] ^ 0x54);
                chars[10] = (char) (chars[6] ^ 7);
                chars[19] = (char) (chars[14] ^ 9);
                chars[15] = (char) (chars[5] ^ 0x52);
                chars[16] = (char) (chars[14] ^ 0xb);
                chars[8] = (char) (chars[20] ^ 0x40);
                chars[18] = (char) (chars[17] ^ 0x19);
                chars[7] = (char) (chars[16] ^ 0xd);
                chars[4] = (char) (chars[18] ^ 3);
                chars[9] = (char) (chars[19] ^ 2);
                chars[0] = (char) (chars[17] ^ 0x13);
                chars[13] = (char) (chars[18] ^ 0xe);
                chars[11] = (char) (chars[1] ^ 0x18);
                throw new IllegalArgumentException(new String(chars).intern());
            }

            // Reached only when both checks pass, so a constructed Builder never holds a null
            // settings object.
            settings = new MilalorSettings(appToken, flavor);
        }

        /**
         * @return the created MilalorSettings object.
         */
        public MilalorSettings build() {
            // Returns the same instance on every call.
            return settings;
        }

        /**
         * Disable the init segment.
         *
         * @return this
         */
        public Builder disableInitSegment() {
            settings.disableInitSegment = true;
            return this;
        }

        /**
         * Enables manual key dispatcher.
         *
         * @return this
         */
        public Builder enableManualKeysDispatcher() {
            settings.enableManualKeysDispatcher = true;
            return this;
        }

        /**
         * Enable manual input dispatcher.
         *
         * @return this
         */
        public Builder enableManualTouchDispatcher() {
            // Although named for touch, this sets the motion flag that
            // isManualMotionDispatcherEnabled reads.
            settings.enableManualMotionDispatcher = true;

            return this;
        }

        /**
         * Overrides SDK logger.
         *
         * @param logger logger to use instead of the default one
         * @return this
         */
        public Builder overrideLogger(IMilalorLog logger) {
            // No null check here: passing null clears a logger set earlier.
            settings.loggerCallback = logger;
            return this;
        }

        /**
         * Sets a callback for the built JSON segments. A null callback is ignored.
         *
         * @return this
         */
        public Builder setJsonCallback(MilalorCallback callback) {
            // A null callback keeps any earlier one; the else branch only passes a runtime-built
            // tag and message to LOG.d.
            if (callback != null) {
                settings.callback = callback;
            } else {
                // An empty array is passed as the argument list to LOG.d.
                Object[] args = new Object[0];
                char[] tagChars = new char[15];
                tagChars[9] = (char) (0xffffd68b ^ 0xffffd6e7);
                tagChars[1] = (char) (tagChars[9] ^ 9);
                tagChars[2] = (char) (tagChars[1] ^ 0x11);
                tagChars[6] = (char) (tagChars[9] ^ 2);
                tagChars[8] = (char) (tagChars[2] ^ 0x15);
                tagChars[12] = (char) (tagChars[2] ^ 0x15);
                tagChars[4] = (char) (tagChars[2] ^ 7);
                tagChars[5] = (char) (tagChars[6] ^ 1);
                tagChars[7] = (char) (tagChars[4] ^ 0x30);
                tagChars[11] = (char) (tagChars[9] ^ 0xe);
                tagChars[10] = (char) (tagChars[1] ^ 9);
                tagChars[3] = (char) (tagChars[12] ^ 0x2b);
                tagChars[14] = (char) (tagChars[7] ^ 0x28);
                tagChars[0] = (char) (tagChars[3] ^ 0x39);
                tagChars[13] = (char) (tagChars[5] ^ 0xc);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[27];
                messageChars[5] = (char) (0xffffac91 ^ 0xffffacf0);
                messageChars[17] = (char) (messageChars[5] ^ 0x4c);
                messageChars[3] = (char) (messageChars[17] ^ 0x41);
                messageChars[9] = (char) (messageChars[17] ^ 0x44);
                messageChars[21] = (char) (messageChars[5] ^ 0xf);
                messageChars[0] = (char) (messageChars[21] ^ 0xd);
                messageChars[11] = (char) (messageChars[3] ^ 0x4c);
                messageChars[13] = (char) (messageChars[0] ^ 0x16);
                messageChars[1] = (char) (messageChars[5] ^ 0);
                messageChars[7] = (char) (messageChars[11] ^ 0x4b);
                messageChars[22] = (char) (messageChars[21] ^ 1);
                messageChars[24] = (char) (messageChars[5] ^ 8);
                messageChars[20] = (char) (messageChars[5] ^ 6);
                messageChars[23] = (char) (messageChars[11] ^ 0x52);
                messageChars[10] = (char) (messageChars[1] ^ 0x12);
                messageChars[15] = (char) (messageChars[11] ^ 0x4c);
                messageChars[12] = (char) (messageChars[9] ^ 7);
                messageChars[8] = (char) (messageChars[7] ^ 0x4b);
                messageChars[4] = (char) (messageChars[21] ^ 0xc);
                messageChars[16] = (char) (messageChars[21] ^ 0x4e);
                messageChars[6] = (char) (messageChars[7] ^ 8);
                messageChars[26] = (char) (messageChars[1] ^ 6);
                messageChars[14] = (char) (messageChars[11] ^ 0x4c);
                messageChars[19] = (char) (messageChars[3] ^ 5);
                messageChars[2] = (char) (messageChars[12] ^ 2);
                messageChars[25] = (char) (messageChars[10] ^ 0x1d);
                messageChars[18] = (char) (messageChars[16] ^ 0);
                LOG.d(tag, new String(messageChars).intern(), args);
            }

            return this;
        }

        /**
         * Set max segments count
         *
         * @return this
         */
        public Builder setMaxSegments(int count) {
            // Stored as given, with no range check.
            settings.maxSegments = count;
            return this;
        }

        /**
         * Sets the max count for various sampled data points. Negative values are ignored.
         *
         * @return this
         */
        public Builder setQueryMaxCount(MilalorQueryMaxCount type, int maxCount) {
            // Zero is accepted, so setQueryMaxCount(KEYS, 0) makes getQueryMaxCount(KEYS) return
            // 0, while setQueryMaxCount(KEYS, -1) keeps the previous value, 250 by default. A null
            // type is not rejected and becomes a HashMap key.
            if (maxCount >= 0) {
                settings.maxCountMap.put(type, maxCount);
            }

            return this;
        }

        /**
         * Set the logging threshold.
         *
         * @param level the log threshold; null is ignored. DEFAULT: INFO
         * @return this
         */
        public Builder setLogLevel(LogLevel level) {
            // A null level keeps the current threshold, INFO unless changed earlier, and the else
            // branch passes a runtime-built tag and message to LOG.d.
            if (level != null) {
                settings.logLevel = level;
            } else {
                Object[] args = new Object[0];
                char[] tagChars = new char[11];
                tagChars[10] = (char) (0x2ff3 ^ 0x2f9f);
                tagChars[1] = (char) (tagChars[10] ^ 9);
                tagChars[7] = (char) (tagChars[1] ^ 0);
                tagChars[0] = (char) (tagChars[7] ^ 0x16);
                tagChars[9] = (char) (tagChars[7] ^ 0);
                tagChars[4] = (char) (tagChars[9] ^ 0xa);
                tagChars[5] = (char) (tagChars[4] ^ 8);
                tagChars[6] = (char) (tagChars[1] ^ 0x29);
                tagChars[2] = (char) (tagChars[9] ^ 0x11);
                tagChars[3] = (char) (tagChars[7] ^ 0x29);
                tagChars[8] = (char) (tagChars[5] ^ 0x11);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[27];
                messageChars[1] = (char) (0xffffdde0 ^ 0xffffdd8f);
                messageChars[16] = (char) (messageChars[1] ^ 0x4f);
                messageChars[22] = (char) (messageChars[16] ^ 0x4f);
                messageChars[26] = (char) (messageChars[22] ^ 8);
                messageChars[10] = (char) (messageChars[1] ^ 0x1c);
                messageChars[23] = (char) (messageChars[22] ^ 0x1d);
                messageChars[15] = (char) (messageChars[22] ^ 3);
                messageChars[17] = (char) (messageChars[1] ^ 0x42);
                messageChars[7] = (char) (messageChars[22] ^ 3);
                messageChars[19] = (char) (messageChars[15] ^ 5);
                messageChars[6] = (char) (messageChars[17] ^ 0x48);
                messageChars[8] = (char) (messageChars[26] ^ 0x47);
                messageChars[25] = (char) (messageChars[26] ^ 9);
                messageChars[20] = (char) (messageChars[26] ^ 0);
                messageChars[4] = (char) (messageChars[17] ^ 0x48);
                messageChars[12] = (char) (messageChars[8] ^ 0x4e);
                messageChars[18] = (char) (messageChars[26] ^ 0x47);
                messageChars[13] = (char) (messageChars[17] ^ 0x58);
                messageChars[3] = (char) (messageChars[19] ^ 0x25);
                messageChars[0] = (char) (messageChars[16] ^ 0x4c);
                messageChars[11] = (char) (messageChars[25] ^ 0x4e);
                messageChars[14] = (char) (messageChars[18] ^ 0x4c);
                messageChars[5] = (char) (messageChars[23] ^ 4);
                messageChars[24] = (char) (messageChars[17] ^ 0x44);
                messageChars[9] = (char) (messageChars[17] ^ 0x44);
                messageChars[2] = (char) (messageChars[11] ^ 0x47);
                messageChars[21] = (char) (messageChars[15] ^ 2);
                LOG.d(tag, new String(messageChars).intern(), args);
            }

            return this;
        }

        /**
         * Sets the interval in which to fire tracking events (in milliseconds).
         *
         * @param intervalMillis value in milliseconds
         * @return this
         */
        public Builder setTrackingInterval(long intervalMillis) {
            // Stored as given; zero and negative values are not checked.
            settings.autoMotionIntervalMillis = intervalMillis;
            return this;
        }

        /**
         * Sets the tracking max duration.
         *
         * @param maxDurationMillis maximum duration of tracking in milliseconds.
         * @return this
         */
        public Builder setTrackingMaxDuration(long maxDurationMillis) {
            // Stored as given, with no range check.
            settings.autoMaxDurationMillis = maxDurationMillis;
            return this;
        }

        /**
         * Sets the tracking motion amount.
         *
         * @param motionAmount target motion amount.
         * @return this
         */
        public Builder setTrackingMotionAmount(int motionAmount) {
            // Stored as given, with no range check.
            settings.autoMotionAmount = motionAmount;
            return this;
        }

        /**
         * Both values are stored as given, version included even when null, replacing the defaults
         * set at field initialisation.
         */
        public Builder setWrapperInfo(int wrapper, String version) {
            settings.wrapper = wrapper;
            settings.wrapperVersion = version;
            return this;
        }
    }

    /**
     * MilalorSettings log level (log threshold).
     */
    public enum LogLevel {
        /** VERBOSE LOGS */
        VERBOSE(Log.VERBOSE),

        /** DEBUG LOGS */
        DEBUG(Log.DEBUG),

        /** INFO LOGS */
        INFO(Log.INFO),

        /** WARNING LOGS */
        WARNING(Log.WARN),

        /** ERROR LOGS */
        ERROR(Log.ERROR),

        /** EMPTY LOGGING */
        DISABLED(10);

        /**
         * Carries the android.util.Log priority constant, so VERBOSE through ERROR map to 2
         * through 6; DISABLED uses 10, above all of those.
         */
        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        /**
         * Filled once during enum class initialisation and wrapped unmodifiable, so it cannot
         * change afterwards.
         */
        private static final Map<Integer, LogLevel> ENUMS_MAP;

        static {
            Map<Integer, LogLevel> map = new HashMap<>();
            for (LogLevel level : LogLevel.values()) {
                // The priorities are distinct, so no entry overwrites another.
                map.put(level.priority, level);
            }

            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        /**
         * Returns null for any priority with no constant, such as Log.ASSERT (7); getByPriority(5)
         * returns WARNING.
         */
        public static LogLevel getByPriority(int value) {
            return ENUMS_MAP.get(value);
        }
    }

    /**
     * MilalorSettings flavor enum.
     */
    public enum MilalorFlavor {
        /**
         * Each constant carries a distinct integer code, 0 to 3, which valueOf(int) looks up.
         */
        AUTHENTIC(0),
        UNAUTHENTIC(1),
        PRODUCTION(2),
        DEVELOPMENT(3);

        public final int value;

        MilalorFlavor(int value) {
            this.value = value;
        }

        private static final Map<Integer, MilalorFlavor> ENUMS_MAP;

        static {
            Map<Integer, MilalorFlavor> map = new HashMap<>();
            for (MilalorFlavor milalorFlavor : MilalorFlavor.values()) {
                map.put(milalorFlavor.value, milalorFlavor);
            }

            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by code, so valueOf(2) gives
         * PRODUCTION and valueOf(4) gives null rather than throwing.
         */
        public static MilalorFlavor valueOf(int value) {
            return ENUMS_MAP.get(value);
        }
    }

    /**
     * Query types whose collected value count can be limited.
     */
    public enum MilalorQueryMaxCount {
        /**
         * Keys for maxCountMap; each gets a default in the MilalorSettings constructor, from 50
         * for RESOLUTION to 3000 for MOTION.
         */
        MOTION,
        KEYS,
        ACCELEROMETER,
        OTHER_SENSORS,
        RESOLUTION,
        LIFECYCLE
    }
}
