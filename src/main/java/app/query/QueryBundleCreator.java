package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.zzb;
import com.google.android.gms.drive.query.internal.zzx;

import parcel.ParcelReader;

/**
 * Creator for zzb. Field 1 is a zzx and field 2 a MetadataBundle; any other id is skipped.
 */
public final class QueryBundleCreator implements Parcelable.Creator {
    public QueryBundleCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        zzx stringValue = null;
        MetadataBundle metadataBundle = null;
        // Fields may come in any order. A repeated id overwrites the earlier value, and an absent
        // one stays null when handed to zzb.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                metadataBundle = (MetadataBundle)ParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
                continue;
            }
            stringValue = (zzx)ParcelReader.createParcelable(parcel, header, zzx.CREATOR);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzb(stringValue, metadataBundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}
