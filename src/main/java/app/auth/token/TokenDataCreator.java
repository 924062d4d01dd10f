/*
 * Rebuilds a TokenData from a Parcel written in the SafeParcel layout. The object header gives the
 * end position. The loop then reads one field header at a time and routes it by field id. Ids 1–7
 * fill local variables, and unknown ids are skipped. After the loop, the position is checked
 * against the end and the collected values are passed to the constructor. newArray only sizes a
 * typed array.
 */
package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute parcel position marking where this object's fields stop; the loop
        // below reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null objects, 0, and false.
        String firstString = null;
        Long longValue = null;
        ArrayList list = null;
        String secondString = null;
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels carrying extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the reads stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(intValue, firstString, longValue, firstFlag, secondFlag, list, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, typed as TokenData so callers can store results.
        return new TokenData[i];
    }
}
