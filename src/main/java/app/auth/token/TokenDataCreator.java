package app.auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields are read only up to the end of this
        // object.
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field that is missing keeps the default set here: null, 0 or false.
        String firstString = null;
        Long longValue = null;
        ArrayList list = null;
        String secondString = null;
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Field ids 1 to 7 line up with the constructor's argument order. If a field id
            // appears twice, the later value wins.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    longValue = ParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    list = ParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so a parcel with extra
                    // fields still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(intValue, firstString, longValue, firstFlag, secondFlag, list, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
