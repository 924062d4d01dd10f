/*
 * Rebuilds a LocationAvailability from a SafeParcel Parcel. It reads ids 1 to 5 into local
 * defaults until the object's end position and then checks that the position ended there. Unknown
 * ids are skipped, and missing ids keep their defaults.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzbo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		int depth = 1;
		int state = 1;
		// Defaults apply when the matching id is absent: depth and state are 1, action is 1000,
		// the long is 0 and the array is null.
		int action = 1000;
		long intervalMillisInForeground = 0L;
		zzbo[] bool;
		bool = null;
		while (parcel.dataPosition() < readBucket) {
			int i = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(i)) {
			case 1:
				depth = SafeParcelReader.readInt(parcel, i);
				break;
			case 2:
				state = SafeParcelReader.readInt(parcel, i);
				break;
			case 3:
				intervalMillisInForeground = SafeParcelReader.readLong(parcel, i);
				break;
			case 4:
				action = SafeParcelReader.readInt(parcel, i);
				break;
			case 5:
				bool = (zzbo[]) SafeParcelReader.createTypedArray(parcel, i, zzbo.CREATOR);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, i);
				break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		// The argument order differs from the id order: field 4 comes first, then fields 1, 2, 3
		// and 5.
		return new LocationAvailability(action, depth, state, intervalMillisInForeground, bool);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new LocationAvailability[size];
	}
}
