// Stand-in for AndroidX core's parcel helper for booleans (renamed ParcelBooleans): a boolean is
// written as an int, 0 for false.
package compat;

import android.os.Parcel;

public final class ParcelBooleans {

    private ParcelBooleans() {
    }

    public static boolean readBoolean(Parcel in) {
        return in.readInt() != 0;
    }

    public static void writeBoolean(Parcel out, boolean value) {
        out.writeInt(value ? 1 : 0);
    }
}
