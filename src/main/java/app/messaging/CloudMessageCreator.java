/*
 * Rebuilds a CloudMessage from a safe-parcel record. It reads the object header, walks field by
 * field up to the end offset the header gives, keeps field 1 as the Intent and skips every other
 * id, then checks the parcel position against that end.
 */
package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int start = SafeParcelReader.readObjectHeader(in);
        Intent intent = null;

        // Fields with unknown ids are skipped rather than rejected. If field 1 never appears,
        // intent stays null and the message is built with null.
        while (in.dataPosition() < start) {
            int readed = SafeParcelReader.readFieldHeader(in);
            if (SafeParcelReader.getFieldId(readed) != 1) {
                SafeParcelReader.skipField(in, readed);
            } else {
                intent = (Intent) SafeParcelReader.readParcelable(in, readed, Intent.CREATOR);
            }
        }

        SafeParcelReader.finishObjectHeader(in, start);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CloudMessage[size];
    }
}
