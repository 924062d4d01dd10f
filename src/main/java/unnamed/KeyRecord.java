/*
 * A key-event slot copied field by field. Its rows list down time and event time first, which is
 * why EventTracker shifts both times for key rows.
 */
package unnamed;

/**
 * One key event (Alignment.recordKeyEvent). Its event time is its timestamp.
 */
public final class KeyRecord extends Record {
    public int action;
    public long downTime;
    public long eventTime;
    public int source;
    public int deviceId;

    @Override
    public boolean valuesEqual(Record other) {
        if (!(other instanceof KeyRecord)) return false;
        KeyRecord rec = (KeyRecord) other;
        // eventTime is left out, so repeats of one key state that differ only in event time count
        // as equal, while a different downTime does not.
        return action == rec.action && downTime == rec.downTime && source == rec.source && deviceId == rec.deviceId;
    }

    @Override
    public Double[] toDoubleArray() {
        return new Double[] {(double) downTime, (double) eventTime, (double) action, (double) source, (double) deviceId};
    }

    @Override
    public void copyTo(Record rec) {
        if (!(rec instanceof KeyRecord)) return;
        KeyRecord dst = (KeyRecord) rec;
        dst.action = action;
        dst.downTime = downTime;
        dst.eventTime = eventTime;
        dst.source = source;
        dst.deviceId = deviceId;
        // The target's timestamp is taken from eventTime rather than from this slot's timestamp,
        // so the ring's time windows use the event's own time.
        dst.timestamp = eventTime;
    }

    @Override
    public Record copy() {
        KeyRecord rec = new KeyRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "KeyRecord{action=" + action + ", eventTime=" + eventTime + ", deviceId=" + deviceId + '}';
    }
}
