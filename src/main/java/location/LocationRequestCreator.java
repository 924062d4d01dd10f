/*
 * Rebuilds a zzs from a parcel: createFromParcel starts from defaults, overwrites each of fields 1
 * to 5 it meets by id until the object's end offset, skips unknown ids, then checks the end and
 * calls the constructor.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator
        implements Parcelable.Creator
{
    public LocationRequestCreator()
    {
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zzs[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults cover absent fields: a parcel holding only field 1 as false yields zzs(false,
        // 50, 0.0, Long.MAX_VALUE, Integer.MAX_VALUE).
        long firstLong = 50L;
        float floatValue = 0.0F;
        long secondLong = 0x7fffffffffffffffL;
        int intValue = 0x7fffffff;
        boolean booleanValue = true;
        int header = 0;
        for(; parcel.dataPosition() < end; )
            switch(SafeParcelReader.getFieldId(header = SafeParcelReader.readHeader(parcel)))
            {
            // Case order is irrelevant; the constructor takes fields 1, 2, 3, 4 and 5 in that
            // order, and a repeated id keeps its last value.
            case 4:
                secondLong = SafeParcelReader.readLong(parcel, header);
                break;

            case 1:
                booleanValue = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 2:
                firstLong = SafeParcelReader.readLong(parcel, header);
                break;

            case 3:
                floatValue = SafeParcelReader.readFloat(parcel, header);
                break;

            case 5:
                intValue = SafeParcelReader.readInt(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(booleanValue, firstLong, floatValue, secondLong, intValue);
    }
}
