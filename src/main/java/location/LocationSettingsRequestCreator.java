/*
 * Rebuilds a LocationSettingsRequest from a SafeParcel Parcel. It reads a list of
 * LocationRequests, two booleans and a nested zzbj until the object's end, which
 * validateObjectHeader returns and is stored as nullFieldsPos. Nested objects are decoded through
 * their own CREATOR.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzbj;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int nullFieldsPos = SafeParcelReader.validateObjectHeader(parcel);
		boolean alwaysShow = false;
		ArrayList<LocationRequest> requests = null;
		boolean needBle = false;
		zzbj client = null;
		while (parcel.dataPosition() < nullFieldsPos) {
			int position = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(position)) {
				case 1 :
					// The list stays null when field 1 is missing.
					requests = SafeParcelReader.createTypedList(parcel, position, LocationRequest.CREATOR);
					break;
				case 2 :
					alwaysShow = SafeParcelReader.readBoolean(parcel, position);
					break;
				case 3 :
					needBle = SafeParcelReader.readBoolean(parcel, position);
					break;
				// No case handles id 4, so a field 4 goes to the default branch and is skipped.
				case 5 :
					// The zzbj is decoded by zzbj.CREATOR, which LocationStringsCreator's output
					// type uses. It stays null when field 5 is absent.
					client = (zzbj) SafeParcelReader.createParcelable(parcel, position, zzbj.CREATOR);
					break;
				default :
					SafeParcelReader.skipUnknownField(parcel, position);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, nullFieldsPos);
		return new LocationSettingsRequest(requests, alwaysShow, needBle, client);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationSettingsRequest[size];
	}
}
