/*
 * Rebuilds a Query from a safe-parcel encoded Parcel. The object header gives the end offset of
 * the payload. The loop then reads one field header at a time, uses its id to pick a typed reader,
 * and stores the result in a local, so fields may arrive in any order. Once the payload is
 * consumed, the locals are passed by position to the Query constructor.
 */
package app.drive.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzr;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class QueryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data
        // stops; the loop below reads only up to that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that never appears in the parcel keeps its default here, so the Query gets null
        // for absent objects and lists and false for absent booleans.
        zzr internalQuery = null;
        String text = null;
        SortOrder sortOrder = null;
        ArrayList filters = null;
        ArrayList spaces = null;
        boolean flag = false;
        boolean flag1 = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    internalQuery = (zzr) SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    sortOrder = (SortOrder) SafeParcelReader.createParcelable(parcel, header, SortOrder.CREATOR);
                    break;
                case 5:
                    // Field 5 is decoded as a list of strings, not as a list of typed parcelables.
                    filters = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    spaces = SafeParcelReader.createTypedList(parcel, header, DriveSpace.CREATOR);
                    break;
                case 8:
                    flag1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any id other than 1 and 3 through 8 is skipped using the size stored in its
                    // header, so a parcel carrying extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset; if any reader consumed more than
        // its field's declared size, this check fails.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Query(
                internalQuery,
                text,
                sortOrder,
                filters,
                flag,
                spaces,
                flag1
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates an empty typed array of the requested length, as the Parcelable framework
        // expects.
        return new Query[size];
    }
}
