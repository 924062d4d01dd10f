/*
 * Reads one plain string, with no safe-parcel header, and converts it to a zzat through zzat.i.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzat;

public final class ZzatStringParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String readString = parcel.readString();
    try {
      return zzat.i(readString);
    } catch (ParcelFormatException e) {
      // The checked ParcelFormatException is wrapped unchecked because createFromParcel declares
      // no checked exceptions.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzat[i];
  }
}
