/*
 * Holds process-wide settings as public static mutable fields with fixed starting values, plus a
 * singleton whose final getters read those same fields. Every AppConfig instance therefore reports
 * identical values, and an assignment from anywhere changes what all getters return; no method
 * here writes a field.
 */
package app.session2;

import app.logging2.ConnectionType;
import app.logging2.LogLevel;

import java.util.concurrent.TimeUnit;

/**
 * Global configuration values and feature toggles.
 */
public final class AppConfig {
    /**
     * The class declares no constructor, so other instances can be created, but they share the
     * same static state as this one.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * The fields are neither volatile nor guarded by a lock, so the language gives no visibility
     * guarantee when one thread writes and another reads.
     */
    public static boolean enabled = true;
    public static ConnectionType connectionType = ConnectionType.Mobile;
    public static LogLevel backgroundMode = LogLevel.OFF;
    /**
     * cacheTtl and timeout both start at 1800; nothing in this class relates them to timeUnit, so
     * callers decide how they are read.
     */
    public static long cacheTtl = 1800;
    public static long timeout = 1800;
    public static boolean verbose = false;
    public static TimeUnit timeUnit = TimeUnit.SECONDS;
    public static boolean retryEnabled = true;
    public static boolean analyticsEnabled = true;
    public static boolean debugMode = false;
    public static boolean cacheEnabled = true;
    public static boolean logEnabled = true;
    public static boolean networkCheck = true;
    public static boolean sessionEnabled = true;
    public static boolean cmpEnabled = true;
    public static boolean bannerEnabled = true;
    public static boolean tcfEnabled = true;
    public static boolean ccpaEnabled = true;
    public static boolean testMode = false;

    /**
     * Like every getter below, returns the static field directly with no defaulting or checks.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    public final ConnectionType getConnectionType() {
        return connectionType;
    }

    public final LogLevel getBackgroundMode() {
        return backgroundMode;
    }

    public final long getCacheTtl() {
        return cacheTtl;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final boolean getVerbose() {
        return verbose;
    }

    public final TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public final boolean getRetryEnabled() {
        return retryEnabled;
    }

    public final boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public final boolean getDebugMode() {
        return debugMode;
    }

    public final boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public final boolean getLogEnabled() {
        return logEnabled;
    }

    public final boolean getNetworkCheck() {
        return networkCheck;
    }

    public final boolean getSessionEnabled() {
        return sessionEnabled;
    }

    public final boolean getCmpEnabled() {
        return cmpEnabled;
    }

    public final boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public final boolean getTcfEnabled() {
        return tcfEnabled;
    }

    public final boolean getCcpaEnabled() {
        return ccpaEnabled;
    }

    public final boolean getTestMode() {
        return testMode;
    }

}
