package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbh;

import parcel.ParcelReader;

public final class EventParamsCreator implements Parcelable.Creator {
	/**
	 * Reads fields by id until the object's end offset. Unknown ids are skipped, and a repeated id
	 * overwrites the earlier value.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int j = ParcelReader.validateObjectHeader(parcel);
		String str = null;
		zzbc params = null;
		String str1 = null;
		// Fields that are absent from the parcel stay null or 0.
		long l = 0L;
		while (parcel.dataPosition() < j) {
			int k = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(k)) {
			case 2:
				str = ParcelReader.createString(parcel, k);
				break;
			case 3:
				params = (zzbc) ParcelReader.createParcelable(parcel, k, zzbc.CREATOR);
				break;
			case 4:
				str1 = ParcelReader.createString(parcel, k);
				break;
			case 5:
				l = ParcelReader.readLong(parcel, k);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, k);
				break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, j);
		return new zzbh(str, params, str1, l);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzbh[size];
	}
}
