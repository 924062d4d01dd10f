/*
 * Rebuilds a ProxyRequest from a Parcel written in SafeParcel layout. It reads the object header
 * to find where the object ends, then reads field headers in a loop, stores each value by field id
 * and skips unknown ids. After the loop it checks the end position and passes the collected values
 * to the ProxyRequest constructor. Fields that are absent keep null or 0.
 */
package app.proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Gives the parcel position where this object's data stops and so bounds the loop.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      byte[] bytes = null;
      Bundle bundle = null;
      String text = null;
      long longValue = 0L;
      int intValue = 0;
      int versionCode = 0;

      // Fields may come in any order; if an id repeats, the later value overwrites the earlier
      // one.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            text = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            intValue = SafeParcelReader.readInt(parcel, header);
            break;
         case 3:
            longValue = SafeParcelReader.readLong(parcel, header);
            break;
         case 4:
            bytes = SafeParcelReader.createByteArray(parcel, header);
            break;
         case 5:
            bundle = SafeParcelReader.createBundle(parcel, header);
            break;
         // Id 1000 holds the version code, kept apart from the numbered data fields.
         case 1000:
            versionCode = SafeParcelReader.readInt(parcel, header);
            break;
         default:
            // Skipping unknown ids lets parcels that carry extra fields still be read.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor takes the version code first, so the argument order differs from the field
      // id order.
      return new ProxyRequest(versionCode, text, intValue, longValue, bytes, bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProxyRequest[size];
   }
}
