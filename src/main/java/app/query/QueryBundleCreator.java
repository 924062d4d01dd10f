/*
 * Decodes a zzb from a Parcel. Field 1 is a zzx read through zzx.CREATOR and field 2 a
 * MetadataBundle, and both go to the zzb constructor with the zzx first. FilterHolderCreator holds
 * zzb as its field 1.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzb;
import com.google.android.gms.drive.query.internal.zzx;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class QueryBundleCreator implements Parcelable.Creator {
    public QueryBundleCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzx stringValue = null;
        MetadataBundle metadataBundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids are tested for 1, then 2. Anything else is skipped by its size so the parcel
            // position moves past it. Absent fields stay null, and the last copy of a repeated id
            // wins.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                metadataBundle = (MetadataBundle)SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
                continue;
            }
            stringValue = (zzx)SafeParcelReader.createParcelable(parcel, header, zzx.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzb(stringValue, metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}
