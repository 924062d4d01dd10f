/*
 * Rebuilds a zzbh from a safe-parcel stream, where fields 2 to 5 give a string, a zzbc, a string
 * and a long that go to the zzbh constructor in that order.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbh;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParamsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int j = SafeParcelReader.validateObjectHeader(parcel);
		String str = null;
		zzbc params = null;
		String str1 = null;
		long l = 0L;
		// Reads headers until the end offset returned by validateObjectHeader; fields that are
		// missing stay null or 0L, and unknown ids are skipped.
		while (parcel.dataPosition() < j) {
			int k = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(k)) {
			case 2:
				str = SafeParcelReader.createString(parcel, k);
				break;
			case 3:
				params = (zzbc) SafeParcelReader.createParcelable(parcel, k, zzbc.CREATOR);
				break;
			case 4:
				str1 = SafeParcelReader.createString(parcel, k);
				break;
			case 5:
				l = SafeParcelReader.readLong(parcel, k);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, k);
				break;
			}
		}
		// Fails if the last field read does not end exactly at that offset.
		SafeParcelReader.ensureAtEnd(parcel, j);
		return new zzbh(str, params, str1, l);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzbh[size];
	}
}
