/*
 * Holds one float reading with its timestamp and implements the Record operations on them.
 */
package unnamed;

/**
 * One reading of a single-value sensor or of the battery (Alignment.recordSingleValue).
 */
public final class ValueRecord extends Record {
    public float value;

    @Override
    public boolean valuesEqual(Record other) {
        // Only the value is compared, so equal readings at different times count as equal. Floats
        // are compared with ==, so NaN never equals itself.
        return other instanceof ValueRecord && ((ValueRecord) other).value == value;
    }

    @Override
    public Double[] toDoubleArray() {
        // The float is widened to double, e.g. value 0.5f at timestamp 10 gives [10.0, 0.5].
        return new Double[] {(double) timestamp, (double) value};
    }

    @Override
    public void copyTo(Record rec) {
        if (!(rec instanceof ValueRecord)) return;
        ((ValueRecord) rec).value = value;
        rec.timestamp = timestamp;
    }

    @Override
    public Record copy() {
        ValueRecord rec = new ValueRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "ValueRecord{time=" + timestamp + ", value=" + value + '}';
    }
}
