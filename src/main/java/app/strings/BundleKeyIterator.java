/*
 * Gives a String-typed iteration over the keys of the map that zzbc.J1 returns for the given
 * bundle, and does not allow removal. The key set's iterator is taken once, at construction, and
 * hasNext and next forward to it.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    public final zzbc bundle;
    /**
     * Iterator obtained once from that key set; each call below advances this same cursor.
     */
    public Iterator keys;

    public BundleKeyIterator(zzbc zzbcVar) {
        this.bundle = zzbcVar;
        this.keys = zzbc.J1(zzbcVar).keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Casts each key to String, so a key of any other type would throw ClassCastException
        // here.
        return (String) this.keys.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Builds the exception message at run time; the method always throws, so callers cannot
        // remove keys through this iterator.
        char[] cArr = new char[20];
        cArr[10] = (char) (54443 ^ 54411);
        cArr[7] = (char) (cArr[10] ^ 'N');
        cArr[8] = (char) (cArr[7] ^ 1);
        cArr[5] = (char) (cArr[7] ^ 11);
        cArr[1] = (char) (cArr[10] ^ 'E');
        cArr[3] = (char) (0 ^ cArr[8]);
        cArr[9] = (char) (cArr[1] ^ 17);
        cArr[6] = (char) (cArr[3] ^ 'O');
        cArr[11] = (char) (28 ^ cArr[8]);
        cArr[2] = (char) (cArr[1] ^ 8);
        cArr[16] = (char) (cArr[3] ^ 29);
        cArr[15] = (char) (10 ^ cArr[5]);
        cArr[12] = (char) (cArr[15] ^ 26);
        cArr[17] = (char) (25 ^ cArr[2]);
        cArr[19] = (char) (cArr[9] ^ 16);
        cArr[4] = (char) (25 ^ cArr[3]);
        cArr[13] = (char) (cArr[5] ^ 21);
        cArr[0] = (char) (cArr[5] ^ '7');
        cArr[14] = (char) (31 ^ cArr[3]);
        cArr[18] = (char) (17 ^ cArr[9]);
        throw new UnsupportedOperationException(new String(cArr).intern());
    }
}
