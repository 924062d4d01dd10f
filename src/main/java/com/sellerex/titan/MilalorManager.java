/*
 * Wraps the Milalor SDK behind static calls gated by two flags. enable() picks an SDK flavor from
 * an integer environment code. It then either initializes the SDK through the singleton instance
 * or marks the wrapper disabled, and in both cases sets initialized so it runs only once. Every
 * other wrapper forwards to the SDK only while initialized is true and disabled is false, so calls
 * made before enable() or after enable(false) are dropped. SDK log lines and JSON segments are
 * routed back to native code, the segments gzip-compressed first.
 */
package com.sellerex.titan;

import com.milalor.mobile.sdk.Milalor;
import com.milalor.mobile.sdk.MilalorSettings;
import com.milalor.mobile.sdk.utils.IMilalorLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * All state is static. The constructor must run before enable(true), because enable calls
 * initializeMilalor on instance.
 */
public class MilalorManager {

    public static boolean initialized;
    public static boolean disabled;
    public static String appToken;

    public static GameApp gameApp;

    public static MilalorManager instance;

    public static native void onLog(int level, String tag, String message);

    public MilalorManager(GameApp activity) {
        instance = this;
        gameApp = activity;
    }

    public static byte[] compress(String str) throws IOException {
        return gzip(str);
    }

    /**
     * Encodes the string with the platform default charset and gzips it into a memory buffer
     * presized to the string's char count, which only sets the initial buffer size; the result is
     * a complete gzip stream.
     */
    public static byte[] gzip(String str) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(str.getBytes());
        // Closing the gzip stream writes the remaining deflate data and the gzip trailer; reading
        // the buffer before this would return a truncated stream.
        gzip.close();
        byte[] res =  bytes.toByteArray();
        bytes.close();
        return res;
    }

    public static void beginSegment(String segmentName) {
        if (initialized && !disabled) {
            Milalor.beginSegment(segmentName);
        }
    }

    public static void enable(boolean enable, int environment, int maxSegments, int motionMaxCount) {
        if (initialized) {
            return;
        }

        MilalorSettings.MilalorFlavor flavor;

        // Codes 1 to 3 choose a non-production flavor; any other value, for example 0 or 7, falls
        // through to PRODUCTION, which later also turns SDK logging off.
        switch(environment) {
            case 1:
                flavor = MilalorSettings.MilalorFlavor.DEVELOPMENT;
                break;
            case 2:
                flavor = MilalorSettings.MilalorFlavor.AUTHENTIC;
                break;
            case 3:
                flavor = MilalorSettings.MilalorFlavor.UNAUTHENTIC;
                break;
            default:
                flavor = MilalorSettings.MilalorFlavor.PRODUCTION;
                break;
        }

        if (enable) {
            instance.initializeMilalor(flavor, maxSegments, motionMaxCount);
        } else {
            disabled = true;
        }

        // Set on both branches, so a second enable() call returns at once even if the first one
        // passed false.
        initialized = true;
    }

    public static void endSegment() {
        if (initialized && !disabled) {
            Milalor.endSegment();
        }
    }

    public static native void sendJsonSegments(String jsonType, byte[] bytes);

    public static void onPause() {
        if (initialized && !disabled) {
            Milalor.onPause();
        }
    }

    public static void onResume() {
        if (initialized && !disabled) {
            Milalor.onResume();
        }
    }

    public static void setAdditionalId(String id) {
        if (initialized && !disabled) {
            Milalor.setAdditionalId(id);
        }
    }

    public static void setAppToken(String token) {
        appToken = token;
    }

    public static void setKeyValue(final String key, String value) {
        if (initialized && !disabled) {
            // The key PlayerId is sent as the SDK user id instead of a key/value pair; the key is
            // compared case-sensitively.
            if (key.equals("PlayerId")) {
                Milalor.setUserId(value);
            } else {
                Milalor.setKeyValues(key, value);
            }
        }
    }

    public final void initializeMilalor(MilalorSettings.MilalorFlavor flavor, int maxSegments, int motionMaxCount) {
        // The SDK token is read from the game's build config under this key, not from the appToken
        // field.
        String appToken = (String) gameApp.getBuildConfigFromGame("MILALOR_APP_TOKEN");

        Milalor.initialize(gameApp, MilalorSettings
                .create(appToken, flavor)
                .setLogLevel(flavor == MilalorSettings.MilalorFlavor.PRODUCTION ? MilalorSettings.LogLevel.DISABLED : MilalorSettings.LogLevel.INFO)
                .setMaxSegments(maxSegments)
                .setQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.MOTION, motionMaxCount)
                .overrideLogger(new IMilalorLog() {
                    // The throwable is dropped; only level, tag and message reach native onLog.
                    @Override
                    public void onLog(int level, String tag, String message, Throwable throwable) {
                        MilalorManager.onLog(level, tag, message);
                    }
                })
                .setJsonCallback(new MilalorSettings.MilalorCallback() {
                    @Override
                    public void onJsonSegment(String name, String jsonString) {
                        // Segments are compressed before crossing to native code; if compression
                        // throws, that segment is discarded.
                        try {
                            MilalorManager.sendJsonSegments(name, MilalorManager.compress(jsonString));
                        } catch (IOException e) {
                            return;
                        }
                    }
                }));
    }
}
