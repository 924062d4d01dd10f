package app.drive.fields;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import parcel.ParcelReader;

public final class MetadataBundleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Gives the end position of this object. Fields are read only up to it.
      int end = ParcelReader.validateObjectHeader(parcel);
      Bundle bundle = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         // Only field 2 holds data. Unknown ids are skipped.
         if (ParcelReader.getFieldId(header) != 2) {
            ParcelReader.skipUnknownField(parcel, header);
         } else {
            // If the field is absent the bundle stays null; if repeated, the last one wins.
            bundle = ParcelReader.createBundle(parcel, header);
         }
      }

      // Checks the reads stopped exactly at end before the object is built.
      ParcelReader.ensureAtEnd(parcel, end);
      return new MetadataBundle(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MetadataBundle[size];
   }
}
