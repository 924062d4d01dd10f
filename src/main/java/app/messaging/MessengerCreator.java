package app.messaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

/**
 * Rebuilds a zzd from a parcel by reading one strong binder, and makes typed arrays for it.
 */
public final class MessengerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        return new zzd(binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzd[size];
    }
}
