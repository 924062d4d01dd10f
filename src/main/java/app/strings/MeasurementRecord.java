/*
 * Immutable per-name record for one app. Each with* method returns a new copy in which only the
 * named fields are replaced. Every instance passes the checks in the full constructor.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementRecord {
    public final String appId;
    public final String name;
    public final long creationTime;
    public final long lastUpdate;
    public final long eventCount;
    public final long timeoutTime;
    public final Long firstTime;
    public final Long windowStart;
    public final Long windowEnd;
    public final Boolean enabled;
    public final long lastEventTime;

    /**
     * Copies every field except timeoutTime.
     */
    public final MeasurementRecord withTimeoutTime(long timeoutTime) {
        return new MeasurementRecord(appId, name, creationTime, lastUpdate, eventCount, timeoutTime, lastEventTime, firstTime, windowStart, windowEnd, enabled);
    }

    /**
     * Replaces lastEventTime and firstTime; eventCount is carried over unchanged.
     */
    public final MeasurementRecord withEventCountAndTime(long lastEventTime, long firstTime) {
        return new MeasurementRecord(appId, name, creationTime, lastUpdate, eventCount, timeoutTime, lastEventTime, Long.valueOf(firstTime), windowStart, windowEnd, enabled);
    }

    public final MeasurementRecord withRemoteValues(Long windowStart, Long windowEnd, Boolean enabled) {
        // An enabled value of false is stored as null, so only true or null survive. windowStart
        // and windowEnd are taken as given.
        Boolean positiveOnly = (enabled == null || enabled.booleanValue()) ? enabled : null;
        return new MeasurementRecord(appId, name, creationTime, lastUpdate, eventCount, timeoutTime, lastEventTime, firstTime, windowStart, windowEnd, positiveOnly);
    }

    // only the fifth argument is kept; the other counters start at zero
    public MeasurementRecord(String appId, String name, long creationTime, long lastUpdate, long eventCount, long timeoutTime, Long lastEventTime, Long firstTime, Long windowStart, Boolean enabled) {
        // The kept value lands in the timeoutTime position, and eventCount itself becomes zero.
        this(appId, name, 0, 0, 0, eventCount, 0, null, null, null, null);
    }

    public MeasurementRecord(String appId, String name, long creationTime, long lastUpdate, long eventCount, long timeoutTime, long lastEventTime, Long firstTime, Long windowStart, Long windowEnd, Boolean enabled) {
        // A null or empty appId or name fails checkNotEmpty. A negative creationTime, lastUpdate,
        // eventCount or lastEventTime throws IllegalArgumentException. timeoutTime and the boxed
        // fields are not checked.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkArgument(creationTime >= 0);
        Preconditions.checkArgument(lastUpdate >= 0);
        Preconditions.checkArgument(eventCount >= 0);
        Preconditions.checkArgument(lastEventTime >= 0);
        this.appId = appId;
        this.name = name;
        this.creationTime = creationTime;
        this.lastUpdate = lastUpdate;
        this.eventCount = eventCount;
        this.timeoutTime = timeoutTime;
        this.lastEventTime = lastEventTime;
        this.firstTime = firstTime;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.enabled = enabled;
    }
}
