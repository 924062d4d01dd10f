package games.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // K returns the end position of this object's data; fields are read in any order until
        // that point.
        int end = p3.a_2.K(parcel);
        int i = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = p3.a_2.B(parcel);
            int fieldId = p3.a_2.u(header);
            if (fieldId == 1) {
                i = p3.a_2.D(parcel, header);
            } else if (fieldId == 2) {
                parcelFileDescriptor = (ParcelFileDescriptor) p3.a_2.n(parcel, header, ParcelFileDescriptor.CREATOR);
            } else if (fieldId != 3) {
                p3.a_2.J(parcel, header);
            } else {
                i2 = p3.a_2.D(parcel, header);
            }
        }
        p3.a_2.t(parcel, end);
        // Fields absent from the parcel keep their defaults, 0 or null.
        return new BitmapTeleporter(i, parcelFileDescriptor, i2);
    }
}
