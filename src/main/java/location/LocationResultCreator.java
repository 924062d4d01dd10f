/*
 * Rebuilds a LocationResult from a SafeParcel Parcel. Only field 1, a typed list of android
 * Location objects, is read, and every other id is skipped.
 */
package location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		// When field 1 is absent, the result keeps the static list LocationResult.b instead of
		// null.
		List backoffPolicyValue = LocationResult.b;
		while (parcel.dataPosition() < readBucket) {
			int tag = SafeParcelReader.readHeader(parcel);
			// Any id other than 1 is skipped. A repeated field 1 replaces the earlier list.
			if (SafeParcelReader.getFieldId(tag) != 1)
				SafeParcelReader.skipUnknownField(parcel, tag);
			else
				backoffPolicyValue = SafeParcelReader.createTypedList(parcel, tag, Location.CREATOR);
		} 
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		return new LocationResult(backoffPolicyValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationResult[size];
	}
}
