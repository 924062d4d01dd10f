/*
 * Rebuilds a MetadataBundle from a safe-parcel Parcel. It reads the Bundle under field id 2, skips
 * every other field id and checks that reading ended exactly at the object's end.
 */
package app.drive.fields;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataBundleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // If field 2 is absent, the MetadataBundle is built with a null Bundle.
      Bundle bundle = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // A second field-2 entry replaces the first.
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            bundle = SafeParcelReader.createBundle(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new MetadataBundle(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MetadataBundle[size];
   }
}
