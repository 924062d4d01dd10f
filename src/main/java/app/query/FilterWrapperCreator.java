/*
 * Decodes a zzv holding one FilterHolder, read from field 1 with FilterHolder.CREATOR. Because a
 * FilterHolder can in turn hold a zzv, a filter can wrap another filter. Other field ids are
 * skipped.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzv;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FilterWrapperCreator implements Parcelable.Creator {
    public FilterWrapperCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        FilterHolder filterHolder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            // If field 1 is absent, the zzv is built with a null holder. If it repeats, the last
            // one read wins.
            filterHolder = (FilterHolder)SafeParcelReader.createParcelable(parcel, header, FilterHolder.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzv(filterHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzv[size];
    }
}
