/*
 * Rebuilds a zzr from a Parcel. Field 1 is a zzx read through zzx.CREATOR, and field 2 is a typed
 * list of FilterHolder objects decoded one by one through FilterHolder.CREATOR. Since a
 * FilterHolder can itself hold a zzr, filters can nest. Any other field id is skipped.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzr;
import com.google.android.gms.drive.query.internal.zzx;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CompoundQueryCreator implements Parcelable.Creator {
    public CompoundQueryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzx stringValue = null;
        ArrayList filters = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // If an id repeats, the later value overwrites the earlier one. A field that never
            // appears leaves its variable null, and the zzr is built with that null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                filters = SafeParcelReader.createTypedList(parcel, header, FilterHolder.CREATOR);
                continue;
            }
            stringValue = (zzx)SafeParcelReader.createParcelable(parcel, header, zzx.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzr(stringValue, filters);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzr[size];
    }
}
