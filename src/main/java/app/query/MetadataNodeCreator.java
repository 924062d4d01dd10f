/*
 * Decodes a zzn from a Parcel by reading a MetadataBundle from field 1 and skipping all other ids.
 * FilterHolderCreator takes zzn as its field 7.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzn;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataNodeCreator implements Parcelable.Creator {
    public MetadataNodeCreator() {}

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
            // Without field 1, zzn is built with null. When the id repeats, the second bundle
            // replaces the first.
            metadataBundle = (MetadataBundle)SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzn(metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzn[size];
    }
}
