/*
 * Rebuilds a ConnectionResult from a safe-parcel stream. It validates the object header to learn
 * where the object ends, then reads tagged fields by id until that offset and skips any id it does
 * not know. It then checks that reading stopped exactly at the end. Absent fields keep their
 * defaults: 0 for the codes and null for resolution and message.
 */
package app.playservices;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator
		implements Parcelable.Creator<ConnectionResult>
{
	@Override
	public final ConnectionResult createFromParcel(final Parcel parcel)
	{
		// end is the absolute data position where this object's fields stop.
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		int statusCode = 0;
		int errorCode = 0;
		PendingIntent resolution = null;
		String message = null;
		while(parcel.dataPosition() < end) {
			// The header packs the field id and its size, and the read calls below use it to
			// consume exactly one field.
			final int position = SafeParcelReader.readHeader(parcel);
			switch(SafeParcelReader.getFieldId(position)) {
				case 1:
					statusCode = SafeParcelReader.readInt(parcel, position);
					break;
				case 2:
					errorCode = SafeParcelReader.readInt(parcel, position);
					break;
				case 3:
					resolution = (PendingIntent) SafeParcelReader.createParcelable(
							parcel, position,
							PendingIntent.CREATOR
					);
					break;
				case 4:
					message = SafeParcelReader.createString(parcel, position);
					break;
				default:
					// Skipping by the recorded size lets parcels carrying extra field ids still
					// parse.
					SafeParcelReader.skipUnknownField(parcel, position);
					break;
			}
		}
		// Throws if the reads overran or stopped short of end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The served ConnectionResult sets its own version field, so the read statusCode is not
		// passed on.
		return new ConnectionResult(
				errorCode,
				resolution,
				message
		);
	}

	@Override
	public final ConnectionResult[] newArray(final int size)
	{
		return new ConnectionResult[size];
	}
}
