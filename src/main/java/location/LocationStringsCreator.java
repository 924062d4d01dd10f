/*
 * Rebuilds a zzbj from a SafeParcel Parcel. It reads three strings from ids 1, 2 and 5.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbj;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationStringsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = SafeParcelReader.validateObjectHeader(parcel);
		char[] chars;
		String first;
		chars = new char[0];
	    // All three strings start as the same interned empty string, so a missing field gives ""
	    // rather than null.
	    first = new String(chars).intern();
	    
	    String second = first;
	    String third = first;
	      
		while (parcel.dataPosition() < readBucket) {
			int tag = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(tag)) {
				case 1 :
					second = SafeParcelReader.createString(parcel, tag);
					break;
				case 2 :
					third = SafeParcelReader.createString(parcel, tag);
					break;
				// Field 5 fills the first constructor argument, while ids 3 and 4 are skipped as
				// unknown.
				case 5 :
					first = SafeParcelReader.createString(parcel, tag);
					break;
				default :
					// The default branch has no break, but it is the last branch, so nothing falls
					// through.
					SafeParcelReader.skipUnknownField(parcel, tag);
			} 
		}
		SafeParcelReader.ensureAtEnd(parcel, readBucket);
		return new zzbj(first, second, third);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new zzbj[size];
	}
}
