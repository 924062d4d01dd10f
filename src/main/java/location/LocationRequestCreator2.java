/*
 * Rebuilds a LocationRequest from a SafeParcel Parcel. Nine fields with ids 1 to 9 are read into
 * locals that start at non-zero defaults, so a parcel can omit any of them. Reading stops at the
 * object's end position, unknown ids are skipped, and the end is checked before the constructor
 * runs.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator2 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
	    // These are the defaults for absent ids: 102 for field 1, 3600000 for field 2 and 600000
	    // for field 3. Both booleans default to false, and the float and the last long default to
	    // 0.
	    int action = 102;
	    long intervalMillisInForeground = 3600000L;
	    long expirySinceBoot = 600000L;
	    boolean flag = false;
	    // Field 5 defaults to Long.MAX_VALUE and field 6 to Integer.MAX_VALUE, the largest values
	    // of their types.
	    long expirySinceEpoch = Long.MAX_VALUE;
	    int maxDrawables = Integer.MAX_VALUE;
	    float drawableSize = 0.0f;
	    long drawableCacheTimeout = 0L;
	    boolean colorFromTickColorActive = false;

	    while (parcel.dataPosition() < readBucket) {
	        int readField = SafeParcelReader.readHeader(parcel);
	        switch (SafeParcelReader.getFieldId(readField)) {
	            case 1:
	                action = SafeParcelReader.readInt(parcel, readField);
	                break;
	            case 2:
	                intervalMillisInForeground = SafeParcelReader.readLong(parcel, readField);
	                break;
	            case 3:
	                expirySinceBoot = SafeParcelReader.readLong(parcel, readField);
	                break;
	            case 4:
	                flag = SafeParcelReader.readBoolean(parcel, readField);
	                break;
	            case 5:
	                expirySinceEpoch = SafeParcelReader.readLong(parcel, readField);
	                break;
	            case 6:
	                maxDrawables = SafeParcelReader.readInt(parcel, readField);
	                break;
	            case 7:
	                // Field 7 is the only float in this object and is read with readFloat.
	                drawableSize = SafeParcelReader.readFloat(parcel, readField);
	                break;
	            case 8:
	                drawableCacheTimeout = SafeParcelReader.readLong(parcel, readField);
	                break;
	            case 9:
	                colorFromTickColorActive = SafeParcelReader.readBoolean(parcel, readField);
	                break;
	            default:
	                SafeParcelReader.skipUnknownField(parcel, readField);
	                break;
	        }
	    }
	    SafeParcelReader.ensureAtEnd(parcel, readBucket);
	    // The constructor arguments follow the id order 1 to 9. Any new field must be inserted at
	    // the matching position.
	    return new LocationRequest(action, intervalMillisInForeground, expirySinceBoot, flag, expirySinceEpoch, maxDrawables, drawableSize, drawableCacheTimeout, colorFromTickColorActive);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationRequest[size];
	}
}
