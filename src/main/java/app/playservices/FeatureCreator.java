/*
 * Rebuilds a Feature from a safe-parcel stream by reading tagged fields up to the header's end
 * offset. Field 1 is the name, field 2 the version code and field 3 the long version, and unknown
 * ids are skipped.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator
		implements Parcelable.Creator<Feature>
{
	@Override
	public final Feature createFromParcel(final Parcel parcel)
	{
		int versionCode = 0;
		String name = null;
		// A parcel without field 3 yields version -1 rather than 0.
		long version = -1;
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		while(parcel.dataPosition() < end) {
			final int position = SafeParcelReader.readHeader(parcel);
			switch(SafeParcelReader.getFieldId(position)) {
				case 1:
					name = SafeParcelReader.createString(parcel, position);
					break;
				case 2:
					versionCode = SafeParcelReader.readInt(parcel, position);
					break;
				case 3:
					version = SafeParcelReader.readLong(parcel, position);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, position);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The constructor order (name, versionCode, version) differs from the field id order.
		return new Feature(name, versionCode, version);
	}

	@Override
	public final Feature[] newArray(final int size)
	{
		return new Feature[size];
	}
}
