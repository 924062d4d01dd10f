/*
 * Rebuilds an AppVisibleCustomProperties object from a safe-parcel Parcel. It keeps the typed list
 * of zzc entries found under field id 2 and skips every other field id.
 */
package app.drive.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.zzc;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppVisibleCustomPropertiesCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays null when the parcel has no field 2, and the constructor then receives null.
      ArrayList properties = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // If field 2 appears more than once, the list read last replaces the earlier ones.
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            properties = SafeParcelReader.createTypedList(parcel, header, zzc.CREATOR);
         }
      }

      // Throws if reading did not stop exactly at the object's end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AppVisibleCustomProperties(properties);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AppVisibleCustomProperties[size];
   }
}
