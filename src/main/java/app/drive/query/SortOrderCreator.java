package app.drive.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.zzf;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * Same tagged-field layout as QueryCreator. Id 1 holds the field list, id 2 the ascending flag,
 * and any other id is skipped.
 */
public final class SortOrderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList fields = null;
        // A parcel without id 2 yields false here, and one without id 1 leaves fields null.
        boolean ascending = false;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int field = ParcelReader.getFieldId(header);
            if (field != 1) {
                if (field != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    ascending = ParcelReader.readBoolean(parcel, header);
                }
            } else {
                fields = ParcelReader.createTypedList(parcel, header, zzf.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new SortOrder(fields, ascending);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SortOrder[size];
    }
}
