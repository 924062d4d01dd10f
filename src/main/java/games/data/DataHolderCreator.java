package games.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = p3.a_2.K(parcel);
        String[] strArr = null;
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        // Fields absent from the parcel reach the constructor as null or 0.
        while (parcel.dataPosition() < end) {
            int header = p3.a_2.B(parcel);
            int fieldId = p3.a_2.u(header);
            if (fieldId == 1) {
                strArr = p3.a_2.p(parcel, header);
            } else if (fieldId == 2) {
                cursorWindowArr = (CursorWindow[]) p3.a_2.r(parcel, header, CursorWindow.CREATOR);
            } else if (fieldId == 3) {
                i = p3.a_2.D(parcel, header);
            } else if (fieldId == 4) {
                bundle = p3.a_2.f(parcel, header);
            } else if (fieldId != 1000) {
                p3.a_2.J(parcel, header);
            } else {
                // Field 1000 fills the first constructor argument, separate from the int in field
                // 3.
                i2 = p3.a_2.D(parcel, header);
            }
        }
        p3.a_2.t(parcel, end);
        DataHolder dataHolder = new DataHolder(i2, strArr, cursorWindowArr, i, bundle);
        // T1 is run on every holder built here before it is returned.
        dataHolder.T1();
        return dataHolder;
    }
}
