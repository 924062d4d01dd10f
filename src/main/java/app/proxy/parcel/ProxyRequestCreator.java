package app.proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

import parcel.ParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the offset where this object's fields end. The loop
      // below stops there.
      int end = ParcelReader.validateObjectHeader(parcel);
      byte[] bytes = null;
      Bundle bundle = null;
      String text = null;
      long longValue = 0L;
      int intValue = 0;
      int versionCode = 0;

      // Fields may arrive in any order. Any field that is absent keeps its default of null or
      // zero.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            text = ParcelReader.createString(parcel, header);
            break;
         case 2:
            intValue = ParcelReader.readInt(parcel, header);
            break;
         case 3:
            longValue = ParcelReader.readLong(parcel, header);
            break;
         case 4:
            bytes = ParcelReader.createByteArray(parcel, header);
            break;
         case 5:
            bundle = ParcelReader.createBundle(parcel, header);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            // Unrecognised field ids are skipped, so a writer that sends extra fields can still be
            // read.
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new ProxyRequest(versionCode, text, intValue, longValue, bytes, bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProxyRequest[size];
   }
}
