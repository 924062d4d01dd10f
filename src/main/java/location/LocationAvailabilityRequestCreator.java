/*
 * Rebuilds a zzbo from a SafeParcel Parcel. zzbo is the same type that LocationAvailabilityCreator
 * reads as a typed array in its field 5. Two ints and two longs are read by id until the object's
 * end, and absent ids keep their defaults.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationAvailabilityRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		int maxGeofenceAge = 1;
		int maxUploadAttempts = 1;
		// Both longs default to -1 when their ids are missing, while both ints default to 1.
		long minReuploadInterval = -1L;
		long minUploadInterval = -1L;
		while (parcel.dataPosition() < readBucket) {
			int i = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(i)) {
			case 1:
				maxGeofenceAge = SafeParcelReader.readInt(parcel, i);
				break;
			case 2:
				maxUploadAttempts = SafeParcelReader.readInt(parcel, i);
				break;
			case 3:
				minUploadInterval = SafeParcelReader.readLong(parcel, i);
				break;
			case 4:
				minReuploadInterval = SafeParcelReader.readLong(parcel, i);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, i);
				break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		// Field 3 is passed before field 4, so the argument order follows the id order.
		return new zzbo(maxGeofenceAge, maxUploadAttempts, minUploadInterval, minReuploadInterval);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new zzbo[size];
	}
}
