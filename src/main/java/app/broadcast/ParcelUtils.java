/*
 * Helpers for Parcel serialization: writing a parcelable after a presence marker, reading one back
 * through its Creator, and checking that a parcel was fully consumed. writeParcelable pairs with
 * readParcelable, which reads the int marker before anything else. After all expected reads,
 * throwIfDataRemaining rejects trailing bytes.
 */
package app.broadcast;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {

    /**
     * The class loader of this class, captured once when the class initializes.
     */
    public static final ClassLoader classLoader =
            ParcelUtils.class.getClassLoader();

    /**
     * Always writes marker 1 and then the object's own fields, passing flags 0. A null val fails
     * with NullPointerException after the marker is already in the parcel.
     */
    public static void writeParcelable(final Parcel dest, final Parcelable val) {
        dest.writeInt(1);
        val.writeToParcel(dest, 0);
    }

    public static Parcelable readParcelable(
            final Parcel src, final Parcelable.Creator<?> creator) {
        // Marker 0 means null was written. Any other value, including the 1 from writeParcelable,
        // means the creator reads the fields next, so reads must follow the same order as the
        // writes.
        if (src.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(src);
    }

    /**
     * Call this after reading every expected field. dataAvail is the number of bytes between the
     * current position and the end of the data, so a zero or negative count returns quietly.
     */
    public static void throwIfDataRemaining(final Parcel dest) {
        final int remaining = dest.dataAvail();
        if (remaining <= 0) {
            return;
        }

        // Builds a fixed message at runtime and then appends the leftover count. For example, 8
        // unread bytes give that message followed by 8.
        char[] charSeq = new char[45];
        charSeq[12] = (char) (0xffffcd07 ^ 0xffffcd69);
        charSeq[10] = (char) (charSeq[12] ^ 0xf);
        charSeq[39] = (char) (charSeq[10] ^ 0x12);
        charSeq[11] = (char) (charSeq[12] ^ 0x4e);
        charSeq[33] = (char) (charSeq[11] ^ 0x4e);
        charSeq[18] = (char) (charSeq[10] ^ 0xd);
        charSeq[42] = (char) (charSeq[18] ^ 9);
        charSeq[4] = (char) (charSeq[39] ^ 0x16);
        charSeq[19] = (char) (charSeq[42] ^ 9);
        charSeq[34] = (char) (charSeq[33] ^ 0x1c);
        charSeq[41] = (char) (charSeq[34] ^ 8);
        charSeq[1] = (char) (charSeq[19] ^ 0xd);
        charSeq[5] = (char) (charSeq[41] ^ 0x16);
        charSeq[6] = (char) (charSeq[10] ^ 0x41);
        charSeq[16] = (char) (charSeq[6] ^ 0x46);
        charSeq[15] = (char) (charSeq[12] ^ 0x4e);
        charSeq[22] = (char) (charSeq[1] ^ 2);
        charSeq[28] = (char) (charSeq[16] ^ 3);
        charSeq[30] = (char) (charSeq[42] ^ 0x49);
        charSeq[37] = (char) (charSeq[39] ^ 0x17);
        charSeq[23] = (char) (charSeq[5] ^ 3);
        charSeq[31] = (char) (charSeq[1] ^ 0x41);
        charSeq[26] = (char) (charSeq[10] ^ 0x14);
        charSeq[24] = (char) (charSeq[1] ^ 0xf);
        charSeq[35] = (char) (charSeq[42] ^ 0);
        charSeq[43] = (char) (charSeq[1] ^ 0x5b);
        charSeq[2] = (char) (charSeq[15] ^ 0x52);
        charSeq[38] = (char) (charSeq[24] ^ 0x4e);
        charSeq[20] = (char) (charSeq[23] ^ 0x16);
        charSeq[3] = (char) (charSeq[10] ^ 2);
        charSeq[25] = (char) (charSeq[11] ^ 0x53);
        charSeq[17] = (char) (charSeq[18] ^ 0x19);
        charSeq[36] = (char) (charSeq[41] ^ 0x1b);
        charSeq[44] = (char) (charSeq[38] ^ 0);
        charSeq[14] = (char) (charSeq[1] ^ 0x15);
        charSeq[32] = (char) (charSeq[3] ^ 0x16);
        charSeq[21] = (char) (charSeq[37] ^ 0x44);
        charSeq[9] = (char) (charSeq[3] ^ 0x17);
        charSeq[29] = (char) (charSeq[34] ^ 0x16);
        charSeq[8] = (char) (charSeq[12] ^ 0xf);
        charSeq[7] = (char) (charSeq[25] ^ 0x17);
        charSeq[40] = (char) (charSeq[19] ^ 5);
        charSeq[0] = (char) (charSeq[17] ^ 0x25);
        charSeq[27] = (char) (charSeq[40] ^ 4);
        charSeq[13] = (char) (charSeq[25] ^ 0x1c);
        // BadParcelableException is unchecked, so callers need no throws clause, yet an unread
        // tail still stops them.
        throw new BadParcelableException((new String(charSeq).intern()) + remaining);
    }

}
