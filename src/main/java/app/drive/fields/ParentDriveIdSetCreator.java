/*
 * Rebuilds a ParentDriveIdSet from a safe-parcel Parcel. It takes the typed list of zzq entries
 * under field id 2 and skips other ids.
 */
package app.drive.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzq;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParentDriveIdSetCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays null when the parcel has no field 2, and ParentDriveIdSet then receives null.
      ArrayList parentIds = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            // A repeated field 2 replaces the list read before it.
            parentIds = SafeParcelReader.createTypedList(parcel, header, zzq.CREATOR);
         }
      }

      // Throws if the read position is not exactly at the end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParentDriveIdSet(parentIds);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParentDriveIdSet[size];
   }
}
