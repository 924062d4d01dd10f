package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbj;

import parcel.ParcelReader;

public final class LocationStringsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readBucket = ParcelReader.validateObjectHeader(parcel);
		char[] chars;
		String first;
		chars = new char[0];
	    first = new String(chars).intern();
	    
	    // All three strings share one initial value, which each keeps when its field is absent.
	    String second = first;
	    String third = first;
	      
		while (parcel.dataPosition() < readBucket) {
			int tag = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(tag)) {
				case 1 :
					second = ParcelReader.createString(parcel, tag);
					break;
				case 2 :
					third = ParcelReader.createString(parcel, tag);
					break;
				case 5 :
					first = ParcelReader.createString(parcel, tag);
					break;
				default :
					ParcelReader.skipUnknownField(parcel, tag);
			} 
		}
		ParcelReader.ensureAtEnd(parcel, readBucket);
		// Field 5 supplies the first constructor argument, and fields 1 and 2 the next two. Ids 3
		// and 4 fall to the skip branch.
		return new zzbj(first, second, third);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new zzbj[size];
	}
}
