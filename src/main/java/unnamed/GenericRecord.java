/*
 * A ring-buffer slot for lifecycle entries: an event code (resumed, paused or stopped) and its
 * uptime, exported as the row [time, event].
 */
package unnamed;

/**
 * One lifecycle entry (Alignment.recordEntry): an event code at a time.
 */
public final class GenericRecord extends Record {
    public static final int RESUMED = 1;
    public static final int PAUSED = 2;
    public static final int STOPPED = 3;

    public int event;

    /**
     * InstancePool fills its slots reflectively through getDeclaredConstructor(), so this no-arg
     * constructor is required.
     */
    public GenericRecord() {
    }

    public GenericRecord(int event, long time) {
        this.event = event;
        this.timestamp = time;
    }

    @Override
    public boolean valuesEqual(Record other) {
        // Compares only the event code, so two RESUMED entries at different times count as equal.
        return other instanceof GenericRecord && ((GenericRecord) other).event == event;
    }

    @Override
    public Double[] toDoubleArray() {
        return new Double[] {(double) timestamp, (double) event};
    }

    @Override
    public void copyTo(Record rec) {
        // Copying into another Record type is silently skipped.
        if (!(rec instanceof GenericRecord)) return;
        ((GenericRecord) rec).event = event;
        rec.timestamp = timestamp;
    }

    @Override
    public Record copy() {
        GenericRecord rec = new GenericRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "GenericRecord{time=" + timestamp + ", event=" + event + '}';
    }
}
