/*
 * Holds one width and height sample plus the inherited timestamp, and implements the Record
 * operations on them: value equality, a numeric array and copying into another instance.
 */
package unnamed;

/**
 * The screen's resolution at a time (the RESOLUTION samples).
 */
public final class SecondaryRecord extends Record {
    public int width;
    public int height;

    @Override
    public boolean valuesEqual(Record other) {
        // The timestamp is not compared, so the same size sampled at two different times counts as
        // equal.
        return other instanceof SecondaryRecord && ((SecondaryRecord) other).width == width
                && ((SecondaryRecord) other).height == height;
    }

    @Override
    public Double[] toDoubleArray() {
        return new Double[] {(double) timestamp, (double) width, (double) height};
    }

    @Override
    public void copyTo(Record rec) {
        // A target of another Record type is left untouched, timestamp included.
        if (!(rec instanceof SecondaryRecord)) return;
        ((SecondaryRecord) rec).width = width;
        ((SecondaryRecord) rec).height = height;
        rec.timestamp = timestamp;
    }

    @Override
    public Record copy() {
        SecondaryRecord rec = new SecondaryRecord();
        copyTo(rec);
        return rec;
    }

    @Override
    public String toString() {
        return "SecondaryRecord{time=" + timestamp + ", width=" + width + ", height=" + height + '}';
    }
}
