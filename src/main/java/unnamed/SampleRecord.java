/*
 * A touch-pointer slot of the motion ring. It is copied field by field and exported as a
 * twelve-column row that starts with down time and event time.
 */
package unnamed;

/**
 * One pointer of a touch event (Alignment.recordMotionEvent). Its event time is its timestamp.
 */
public final class SampleRecord extends Record {
    public int action;
    public long downTime;
    public long eventTime;
    public float x;
    public float y;
    public float size;
    public float pressure;
    public float orientation;
    public int pointerId;
    public int source;
    public int toolType;
    public int deviceId;

    @Override
    public boolean valuesEqual(Record other) {
        if (!(other instanceof SampleRecord)) return false;
        SampleRecord rec = (SampleRecord) other;
        // Down time and event time are left out, so a pointer whose action, position and other
        // values repeat in consecutive events counts as equal.
        return action == rec.action && x == rec.x && y == rec.y && size == rec.size && pressure == rec.pressure
                && orientation == rec.orientation && pointerId == rec.pointerId && source == rec.source
                && toolType == rec.toolType && deviceId == rec.deviceId;
    }

    @Override
    public Double[] toDoubleArray() {
        // Column order is down time, event time, action, x, y, size, pressure, orientation,
        // pointer id, source, tool type and device id. Floats widen to double.
        return new Double[] {(double) downTime, (double) eventTime, (double) action, (double) x, (double) y,
                (double) size, (double) pressure, (double) orientation, (double) pointerId, (double) source,
                (double) toolType, (double) deviceId};
    }

    @Override
    public void copyTo(Record rec) {
        if (!(rec instanceof SampleRecord)) return;
        SampleRecord dst = (SampleRecord) rec;
        dst.action = action;
        dst.downTime = downTime;
        dst.eventTime = eventTime;
        dst.x = x;
        dst.y = y;
        dst.size = size;
        dst.pressure = pressure;
        dst.orientation = orientation;
        dst.pointerId = pointerId;
        dst.source = source;
        dst.toolType = toolType;
        dst.deviceId = deviceId;
        // timestamp follows eventTime so the ring's windows use the event's own time. A target of
        // another Record type is left untouched by the check above.
        dst.timestamp = eventTime;
    }

    @Override
    public Record copy() {
        SampleRecord rec = new SampleRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "SampleRecord{action=" + action + ", eventTime=" + eventTime + ", x=" + x + ", y=" + y
                + ", pointerId=" + pointerId + '}';
    }
}
