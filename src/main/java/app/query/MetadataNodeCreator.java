package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzn;

import parcel.ParcelReader;

/**
 * Creator for zzn, whose only field is a MetadataBundle at id 1.
 */
public final class MetadataNodeCreator implements Parcelable.Creator {
    public MetadataNodeCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        MetadataBundle metadataBundle = null;
        // Other ids are skipped. If id 1 is absent, zzn receives null; if it repeats, the last
        // value read wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            metadataBundle = (MetadataBundle)ParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzn(metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzn[size];
    }
}
