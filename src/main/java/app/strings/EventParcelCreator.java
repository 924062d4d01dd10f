package app.strings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbc;

public final class EventParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        Bundle bundle = null;
        int parcelSize = p3.a_2.K(in);
        // Reads fields until the end position is reached. Field 2 becomes the bundle, and every
        // other field goes to the default branch.
        while (in.dataPosition() < parcelSize) {
            int byteOffset = p3.a_2.B(in);
            switch (p3.a_2.u(byteOffset)) {
                case 0x2:
                    bundle = p3.a_2.f(in, byteOffset);
                    continue;
                default:
                    p3.a_2.J(in, byteOffset);
                    continue;
            }
        }
        p3.a_2.t(in, parcelSize);
        // If field 2 never appears, the result wraps a null bundle.
        return new zzbc(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbc[i];
    }
}
