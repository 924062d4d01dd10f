/*
 * Records the time of one step. The timestamp is its only value, so it alone is compared, turned
 * into a one-element array and copied.
 */
package unnamed;

/**
 * The time of one detected step (Alignment.recordStep).
 */
public final class StepRecord extends Record {

    @Override
    public boolean valuesEqual(Record other) {
        return other instanceof StepRecord && other.timestamp == timestamp;
    }

    @Override
    public Double[] toDoubleArray() {
        return new Double[] {(double) timestamp};
    }

    @Override
    public void copyTo(Record rec) {
        // A target of another Record type is left unchanged.
        if (rec instanceof StepRecord) rec.timestamp = timestamp;
    }

    @Override
    public Record copy() {
        StepRecord rec = new StepRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "StepRecord{time=" + timestamp + '}';
    }
}
