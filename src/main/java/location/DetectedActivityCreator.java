/*
 * Rebuilds a DetectedActivity from a parcel: createFromParcel reads field headers until the end
 * offset from validateObjectHeader, keeps fields 1 and 2 as ints, skips any other id, checks the
 * end, and passes field 1 then field 2 to the constructor.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DetectedActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetectedActivityCreator
        implements Parcelable.Creator
{
    public DetectedActivityCreator()
    {
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new DetectedActivity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int header = 0;
        // Either field missing from the parcel stays 0, so an object header with no fields yields
        // DetectedActivity(0, 0).
        int firstField = 0;
        int secondField = 0;
        for(; parcel.dataPosition() < end; )
            switch(SafeParcelReader.getFieldId(header = SafeParcelReader.readHeader(parcel)))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                firstField = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                secondField = SafeParcelReader.readInt(parcel, header);
                break;
            }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetectedActivity(firstField, secondField);
    }
}
