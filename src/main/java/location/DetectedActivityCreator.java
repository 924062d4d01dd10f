package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DetectedActivity;

import parcel.ParcelReader;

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
        // Fields may arrive in any order. Ids other than 1 and 2 are skipped, and an absent field
        // stays 0.
        int end = ParcelReader.validateObjectHeader(parcel);
        int header = 0;
        int firstField = 0;
        int secondField = 0;
        for(; parcel.dataPosition() < end; )
            switch(ParcelReader.getFieldId(header = ParcelReader.readHeader(parcel)))
            {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                firstField = ParcelReader.readInt(parcel, header);
                break;

            case 2:
                secondField = ParcelReader.readInt(parcel, header);
                break;
            }
        // Runs only after the loop, so the end check sees the final read position.
        ParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is the first constructor argument and field 2 the second.
        return new DetectedActivity(firstField, secondField);
    }
}
