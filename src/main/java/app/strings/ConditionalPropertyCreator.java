/*
 * Rebuilds a zzaf from a safe-parcel stream by reading tagged fields up to the object's end offset
 * and passing them to the zzaf constructor in field-id order.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// validateObjectHeader consumes the object header and returns its end position, and that
		// position bounds the loop below.
		int j = SafeParcelReader.validateObjectHeader(parcel);
		String str1 = null;
		String str2 = null;
		zzok property = null;
		String str3 = null;
		zzbh event1 = null;
		zzbh event2 = null;
		zzbh event3 = null;
		long l1 = 0L;
		long l2 = 0L;
		long l3 = 0L;
		boolean bool = false;
		while (parcel.dataPosition() < j) {
			int k = SafeParcelReader.readHeader(parcel);
			// Each header carries a field id, and ids 2 to 12 fill the locals; a field that never
			// appears keeps its null, 0L or false default.
			switch (SafeParcelReader.getFieldId(k)) {
			case 2:
				str1 = SafeParcelReader.createString(parcel, k);
				break;
			case 3:
				str2 = SafeParcelReader.createString(parcel, k);
				break;
			case 4:
				property = (zzok) SafeParcelReader.createParcelable(parcel, k, zzok.CREATOR);
				break;
			case 5:
				l1 = SafeParcelReader.readLong(parcel, k);
				break;
			case 6:
				bool = SafeParcelReader.readBoolean(parcel, k);
				break;
			case 7:
				str3 = SafeParcelReader.createString(parcel, k);
				break;
			case 8:
				event1 = (zzbh) SafeParcelReader.createParcelable(parcel, k, zzbh.CREATOR);
				break;
			case 9:
				l2 = SafeParcelReader.readLong(parcel, k);
				break;
			case 10:
				event2 = (zzbh) SafeParcelReader.createParcelable(parcel, k, zzbh.CREATOR);
				break;
			case 11:
				l3 = SafeParcelReader.readLong(parcel, k);
				break;
			case 12:
				event3 = (zzbh) SafeParcelReader.createParcelable(parcel, k, zzbh.CREATOR);
				break;
			default:
				// Unknown ids are skipped by their declared size, so a parcel with extra fields
				// still decodes.
				SafeParcelReader.skipUnknownField(parcel, k);
				break;
			}
		}
		// Throws a parse error if the read position does not land exactly on the end offset.
		SafeParcelReader.ensureAtEnd(parcel, j);
		return new zzaf(str1, str2, property, l1, bool, str3, event1, l2, event2, l3, event3);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzaf[size];
	}
}
