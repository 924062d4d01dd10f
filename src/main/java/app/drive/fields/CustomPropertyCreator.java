/*
 * Rebuilds a zzc entry from a safe-parcel Parcel and passes the pair to the zzc constructor. Field
 * id 2 carries a CustomPropertyKey, field id 3 carries a string value, and any other id is
 * skipped.
 */
package app.drive.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.zzc;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CustomPropertyCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Both stay null when their field ids are absent, and null is then what zzc receives.
      CustomPropertyKey key = null;
      String value = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // The nested checks send id 2 to the key and id 3 to the value, and a repeated id
         // overwrites the earlier read.
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               value = SafeParcelReader.createString(parcel, header);
            }
         } else {
            key = (CustomPropertyKey)SafeParcelReader.createParcelable(parcel, header, CustomPropertyKey.CREATOR);
         }
      }

      // Throws if parsing overran or stopped short of the end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzc(key, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzc[size];
   }
}
