/*
 * Rebuilds a ProxyResponse from a Parcel written in SafeParcel layout. The object header gives the
 * end position, and a loop reads field headers and stores each value by id, skipping unknown ids.
 * The PendingIntent is rebuilt through its own CREATOR. After an end-of-object check, the values
 * go to the ProxyResponse constructor, and absent fields stay null or 0.
 */
package app.proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      PendingIntent pendingIntent = null;
      // End offset of this object; the loop reads headers until the parcel position reaches it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Bundle bundle = null;
      byte[] bytes = null;
      int code = 0;
      int statusCode = 0;
      int versionCode = 0;

      // Field order is not fixed, and a repeated id overwrites the earlier value.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            code = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            // Nested parcelable, read with PendingIntent.CREATOR and cast because the reader
            // returns a general type.
            pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            break;
         case 3:
            statusCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 4:
            bundle = SafeParcelReader.createBundle(parcel, header);
            break;
         case 5:
            bytes = SafeParcelReader.createByteArray(parcel, header);
            break;
         // Id 1000 carries the version code rather than response data.
         case 1000:
            versionCode = SafeParcelReader.readInt(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The version code goes first, then the fields in id order 1 through 5.
      return new ProxyResponse(versionCode, code, pendingIntent, statusCode, bundle, bytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProxyResponse[size];
   }
}
