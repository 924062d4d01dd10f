package app.drive.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.zzc;

import parcel.ParcelReader;

public final class CustomPropertyCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      CustomPropertyKey key = null;
      String value = null;

      // Field ids are read until end: 2 is the key and 3 is the value. Others are skipped.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               value = ParcelReader.createString(parcel, header);
            }
         } else {
            key = (CustomPropertyKey)ParcelReader.createParcelable(parcel, header, CustomPropertyKey.CREATOR);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Either part stays null if its field never appeared. A repeated field keeps its last value.
      return new zzc(key, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzc[size];
   }
}
