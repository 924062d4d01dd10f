package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbo;

import parcel.ParcelReader;

public final class LocationAvailabilityRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = ParcelReader.validateObjectHeader(parcel);
		// If a field is absent, fields 1 and 2 default to 1 and fields 3 and 4 to -1.
		int maxGeofenceAge = 1;
		int maxUploadAttempts = 1;
		long minReuploadInterval = -1L;
		long minUploadInterval = -1L;
		while (parcel.dataPosition() < readBucket) {
			int i = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(i)) {
			case 1:
				maxGeofenceAge = ParcelReader.readInt(parcel, i);
				break;
			case 2:
				maxUploadAttempts = ParcelReader.readInt(parcel, i);
				break;
			case 3:
				minUploadInterval = ParcelReader.readLong(parcel, i);
				break;
			case 4:
				minReuploadInterval = ParcelReader.readLong(parcel, i);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, i);
				break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, readBucket);
		// Field 3 is passed before field 4, even though minReuploadInterval is declared first.
		// Both are long, so a swap would still compile.
		return new zzbo(maxGeofenceAge, maxUploadAttempts, minUploadInterval, minReuploadInterval);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new zzbo[size];
	}
}
