/*
 * Writes and reads a zzt as a safe-parcel object with four fields: an int under id 1 and three
 * strings under ids 2 to 4. writeParcelStrings takes these from H(), zzb(), zza() and zzc().
 * createFromParcel passes them back to the zzt constructor in id order, so the mapping from getter
 * to id must match the constructor's parameter order.
 */
package app.strings3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelStringsCreator implements Parcelable.Creator {

    public static void writeParcelStrings(zzt parcelStrings, Parcel dest, int flags) {
        // beginObjectHeader returns the start position, so finishObjectHeader can fill in the
        // object's length once all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, parcelStrings.H());
        // With writeNull false, a null string is left out entirely, and the reader then keeps its
        // null default.
        SafeParcelWriter.writeString(dest, 2, parcelStrings.zzb(), false);
        SafeParcelWriter.writeString(dest, 3, parcelStrings.zza(), false);
        SafeParcelWriter.writeString(dest, 4, parcelStrings.zzc(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzt(version, string2, string3, string4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
