/*
 * Rebuilds a zzbq from a SafeParcel Parcel. It reads a list of strings, a PendingIntent and a tag
 * until the object's end. Each value keeps its default when its id is missing.
 */
package location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbq;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		char[] chars;
		String tag;
		chars = new char[0];
	    tag = new String(chars).intern();
		
		PendingIntent pendingIntent = null;
		ArrayList geofenceIds = null;
		while (parcel.dataPosition() < readBucket) {
			int i = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(i)) {
				case 1 :
					// createStringList reads field 1 as a list of Strings. The list stays null if
					// the field is absent.
					geofenceIds = SafeParcelReader.createStringList(parcel, i);
					break;
				case 2 :
					// The PendingIntent is decoded by PendingIntent.CREATOR and cast from Object.
					pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, i, PendingIntent.CREATOR);
					break;
				case 3 :
					tag = SafeParcelReader.createString(parcel, i);
					break;
				default :
					SafeParcelReader.skipUnknownField(parcel, i);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		// The tag defaults to the interned empty string, while the other two arguments default to
		// null.
		return new zzbq(geofenceIds, pendingIntent, tag);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzbq[size];
	}
}
