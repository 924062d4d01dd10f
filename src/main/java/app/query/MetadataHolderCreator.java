/*
 * Decodes a zzp whose only content is a MetadataBundle in field 1, read with
 * MetadataBundle.CREATOR. Every other field id is skipped. FilterHolderCreator reads zzp as its
 * field 5.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzp;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataHolderCreator implements Parcelable.Creator {
    public MetadataHolderCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        MetadataBundle metadataBundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            // A missing field 1 leaves the bundle null, and a repeated one keeps the last bundle
            // read.
            metadataBundle = (MetadataBundle)SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzp(metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzp[size];
    }
}
