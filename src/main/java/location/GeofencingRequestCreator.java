/*
 * Rebuilds a GeofencingRequest from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where this object's bytes end. It then reads tagged fields in whatever order
 * they appear until that end, skips unknown ids, and checks that reading stopped exactly at the
 * end. The collected values go to the GeofencingRequest constructor, and any field absent from the
 * parcel keeps its initial value.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GeofencingRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		char[] chars;
		String emptyString;
		chars = new char[0];
	    // The tag starts as an interned empty string, so a parcel without field 3 gives an empty
	    // tag rather than null.
	    emptyString = new String(chars).intern();
		
		String tag = emptyString;
		ArrayList geofences = null;
		int initialTrigger = 0;
		String flags = null;
		// If a field id appears more than once, the later occurrence overwrites the earlier value.
		while (parcel.dataPosition() < readBucket) {
			int tag2 = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(tag2)) {
				case 1 :
					geofences = SafeParcelReader.createTypedList(parcel, tag2, zzbe.CREATOR);
					break;
				case 2 :
					initialTrigger = SafeParcelReader.readInt(parcel, tag2);
					break;
				case 3 :
					tag = SafeParcelReader.createString(parcel, tag2);
					break;
				case 4 :
					flags = SafeParcelReader.createString(parcel, tag2);
					break;
				default :
					// Skipping unknown ids moves past their payload, so a parcel may carry extra
					// fields without breaking the loop.
					SafeParcelReader.skipUnknownField(parcel, tag2);
					break;
			}
		}
		// This throws if the loop overran or stopped short of the end returned by
		// validateObjectHeader.
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		return new GeofencingRequest(geofences, initialTrigger, tag, flags);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GeofencingRequest[size];
	}
}
