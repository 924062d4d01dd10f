/*
 * Rebuilds a LocationSettingsResult from a SafeParcel Parcel. It reads a Status from field 1 and a
 * LocationSettingsStates from field 2, each decoded by that type's own CREATOR. It then checks
 * that reading ended at the object's end.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int nullFieldsPos = SafeParcelReader.validateObjectHeader(parcel);
		Status status = null;
		LocationSettingsStates states = null;
		while (parcel.dataPosition() < nullFieldsPos) {
			int i = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(i)) {
				case 1 :
					// createParcelable returns Object, so the cast to Status is needed.
					status = (Status) SafeParcelReader.createParcelable(parcel, i, Status.CREATOR);
					break;
				case 2 :
					states = (LocationSettingsStates) SafeParcelReader.createParcelable(parcel, i, LocationSettingsStates.CREATOR);
					break;
				default :
					SafeParcelReader.skipUnknownField(parcel, i);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, nullFieldsPos);
		// Either argument is null when its field is missing from the parcel.
		return new LocationSettingsResult(status, states);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationSettingsResult[size];
	}
}
