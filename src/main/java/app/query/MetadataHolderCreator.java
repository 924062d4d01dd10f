package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzp;

import parcel.ParcelReader;

/**
 * Creator for zzp, whose only field is a MetadataBundle at id 1.
 */
public final class MetadataHolderCreator implements Parcelable.Creator {
    public MetadataHolderCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        MetadataBundle metadataBundle = null;
        // Other ids are skipped. If id 1 is absent, zzp receives null; if it repeats, the last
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
        return new zzp(metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzp[size];
    }
}
