/*
 * Holds one three-axis float reading together with a timestamp inherited from Record, and
 * implements Record's comparison, export, formatting and copy hooks for it.
 */
package unnamed;

public final class SensorEvent2 extends Record {
    public float x;
    public float y;
    public float z;

    @Override
    public final boolean valuesEqual(Record other) {
        // Only x, y and z are compared; the timestamp is ignored. Float == makes NaN unequal to
        // itself and 0.0f equal to -0.0f.
        if(!(other instanceof SensorEvent2)) return false;

        SensorEvent2 rec = (SensorEvent2)other;
        return (this.x == rec.x) && (this.y == rec.y) && (this.z == rec.z);
    }

    @Override
    public final Double[] toDoubleArray() {
        // The order is timestamp, x, y, z. A timestamp above 2^53 loses precision when converted
        // to double.
        return new Double[] {Long.valueOf(this.timestamp).doubleValue(), Float.valueOf(this.x).doubleValue(), Float.valueOf(this.y).doubleValue(), Float.valueOf(this.z).doubleValue()};
    }

    @Override
    public final String toString() {
        Object[] vals = {this.timestamp, this.x, this.y, this.z};
        char[] chars = new char[16];
        chars[6] = (char) (0x4922 ^ 0x4951);
        chars[4] = (char) (chars[6] ^ 0x53);
        chars[9] = (char) (chars[6] ^ 0x56);
        chars[8] = (char) (chars[9] ^ 5);
        chars[5] = (char) (chars[9] ^ 0);
        chars[11] = (char) (chars[8] ^ 0xc);
        chars[15] = (char) (chars[11] ^ 0x71);
        chars[0] = (char) (chars[11] ^ 0x77);
        chars[2] = (char) (chars[6] ^ 0);
        chars[13] = (char) (chars[0] ^ 0x7e);
        chars[12] = (char) (chars[5] ^ 5);
        chars[10] = (char) (chars[6] ^ 0);
        chars[14] = (char) (chars[6] ^ 0);
        chars[3] = (char) (chars[13] ^ 9);
        chars[1] = (char) (chars[14] ^ 0x56);
        chars[7] = (char) (chars[6] ^ 0x5f);
        return String.format(new String(chars).intern(), vals);
    }

    @Override
    public final void copyTo(Record rec) {
        // A target of any other Record type is left unchanged without an error.
        if(!(rec instanceof SensorEvent2)) return;

        SensorEvent2 evt = (SensorEvent2)rec;
        evt.x = this.x;
        evt.y = this.y;
        evt.z = this.z;
        evt.timestamp = this.timestamp;
    }

    @Override
    public final Record copy() {
        // copy and clone both fill a new instance through copyTo, so each returns a separate
        // object with the same four values.
        SensorEvent2 rec = new SensorEvent2();
        copyTo(rec);
        return rec;
    }

    @Override
    public final Object clone() {
        SensorEvent2 rec = new SensorEvent2();
        copyTo(rec);
        return rec;
    }
}
