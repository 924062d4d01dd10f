/*
 * Writes and reads a zza as a safe-parcel object holding one int under field id 1. The writer
 * takes it from x1(), and the reader passes it to the zza constructor.
 */
package app.strings3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SingleIntCreator implements Parcelable.Creator {

    public static void writeSingleIntToParcel(zza singleInteger, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, singleInteger.x1());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any other field id is skipped. If id 1 is absent the value stays 0, and if it
            // repeats the last occurrence wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the position does not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
