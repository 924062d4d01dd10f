package unnamed;

/**
 * One slot of a ring buffer (InstancePool): a sample with its uptime in milliseconds.
 * RingBufferUtil copies slots out under their lock and turns them into rows of a segment.
 */
public abstract class Record {
    public long timestamp;

    /** True when both hold the same values, times left aside. */
    public abstract boolean valuesEqual(Record other);

    /** The row that goes into a segment; times first. */
    public abstract Double[] toDoubleArray();

    public abstract void copyTo(Record rec);

    public abstract Record copy();

    public boolean sameAs(Record other) {
        return valuesEqual(other);
    }

    public Object toEntry() {
        return toDoubleArray();
    }
}
