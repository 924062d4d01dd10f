/*
 * Fluent builder: each setter stores one field and returns the same instance so calls can be
 * chained, and build passes the current values to a new EventRecord2. Fields never set stay at
 * their defaults, 0 for the timestamp and null for the rest.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzgn;

import java.util.Map;

public final class EventBuilder {
    public long timestamp;
    public zzgn.zzj eventType;
    public String eventName;
    public Map params;
    public SourceType sink;

    /**
     * The sixth constructor argument is always null here, and calling build twice yields two
     * records from the same field values.
     */
    public final EventRecord2 build() {
        return new EventRecord2(timestamp, eventType, eventName, params, sink, null);
    }

    public final EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final EventBuilder setEventType(zzgn.zzj eventType) {
        this.eventType = eventType;
        return this;
    }

    public final EventBuilder setSink(SourceType sink) {
        this.sink = sink;
        return this;
    }

    public final EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public final EventBuilder setParams(Map params) {
        this.params = params;
        return this;
    }

}
