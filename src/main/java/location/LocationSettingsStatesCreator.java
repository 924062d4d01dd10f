/*
 * Rebuilds a LocationSettingsStates from a SafeParcel Parcel. Ids 1 to 6 are all booleans, read in
 * pairs for GPS, network location and BLE. Each value defaults to false, so a missing id reads as
 * false. Unknown ids are skipped, and the end position is checked before construction.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int nullFieldsPos = SafeParcelReader.validateObjectHeader(parcel);
		boolean isGpsPresent = false;
		boolean isGpsUsable = false;
		boolean isNetworkLocationPresent = false;
		boolean isNetworkLocationUsable = false;
		boolean isBlePresent = false;
		boolean isBleUsable = false;
		while (parcel.dataPosition() < nullFieldsPos) {
			int position = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(position)) {
				case 1 :
					// readBoolean reads the field's payload through the header returned by
					// readHeader, so the header must be read first.
					isGpsPresent = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 2 :
					isGpsUsable = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 3 :
					isNetworkLocationPresent = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 4 :
					isNetworkLocationUsable = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 5 :
					isBlePresent = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 6 :
					isBleUsable = SafeParcelReader.readBoolean(parcel, position);
					break;
				default :
					SafeParcelReader.skipUnknownField(parcel, position);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, nullFieldsPos);
		// The arguments follow the id order 1 to 6, so swapping two of them would silently
		// exchange two flags.
		return new LocationSettingsStates(isGpsPresent, isGpsUsable, isNetworkLocationPresent, isNetworkLocationUsable, isBlePresent, isBleUsable);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationSettingsStates[size];
	}
}
