package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

import parcel.ParcelReader;

/**
 * Reads a CloudMessage from a field-tagged parcel. Only field 1, the Intent, is kept.
 */
public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int start = ParcelReader.readObjectHeader(in);
        Intent intent = null;

        // Other field ids are skipped. If field 1 never appears, the message wraps a null Intent.
        while (in.dataPosition() < start) {
            int readed = ParcelReader.readFieldHeader(in);
            if (ParcelReader.getFieldId(readed) != 1) {
                ParcelReader.skipField(in, readed);
            } else {
                intent = (Intent) ParcelReader.readParcelable(in, readed, Intent.CREATOR);
            }
        }

        ParcelReader.finishObjectHeader(in, start);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CloudMessage[size];
    }
}
