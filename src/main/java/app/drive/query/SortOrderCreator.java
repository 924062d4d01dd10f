/*
 * Rebuilds a SortOrder from a safe-parcel Parcel, reading field headers until the object's end
 * offset. Field 1 becomes a typed list of zzf, field 2 a boolean, and every other id is skipped.
 * Absent fields stay null or false when passed to the SortOrder constructor.
 */
package app.drive.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzf;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SortOrderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList fields = null;
        boolean ascending = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on the field id; because the ids are distinct, the
            // order of the branches does not matter.
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    ascending = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                fields = SafeParcelReader.createTypedList(parcel, header, zzf.CREATOR);
            }
        }

        // This fails if the loop stopped anywhere other than exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SortOrder(fields, ascending);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SortOrder[size];
    }
}
