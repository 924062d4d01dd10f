package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;

import parcel.ParcelReader;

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
        int end = ParcelReader.validateObjectHeader(parcel);
        // These defaults apply to any absent field: 1 is true, 2 is 50, 3 is 0.0, 4 is
        // Long.MAX_VALUE and 5 is Integer.MAX_VALUE.
        long firstLong = 50L;
        float floatValue = 0.0F;
        long secondLong = 0x7fffffffffffffffL;
        int intValue = 0x7fffffff;
        boolean booleanValue = true;
        int header = 0;
        // The order of the cases does not matter; unknown ids are skipped so the loop still
        // reaches end.
        for(; parcel.dataPosition() < end; )
            switch(ParcelReader.getFieldId(header = ParcelReader.readHeader(parcel)))
            {
            case 4:
                secondLong = ParcelReader.readLong(parcel, header);
                break;

            case 1:
                booleanValue = ParcelReader.readBoolean(parcel, header);
                break;

            case 2:
                firstLong = ParcelReader.readLong(parcel, header);
                break;

            case 3:
                floatValue = ParcelReader.readFloat(parcel, header);
                break;

            case 5:
                intValue = ParcelReader.readInt(parcel, header);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;
            }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 5 in order.
        return new zzs(booleanValue, firstLong, floatValue, secondLong, intValue);
    }
}
