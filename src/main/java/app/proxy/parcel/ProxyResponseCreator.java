package app.proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

import parcel.ParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      PendingIntent pendingIntent = null;
      // The returned end offset bounds the field loop. Reading stops there even if the parcel
      // holds more data.
      int end = ParcelReader.validateObjectHeader(parcel);
      Bundle bundle = null;
      byte[] bytes = null;
      int code = 0;
      int statusCode = 0;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            code = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            // The pending intent is read with its own CREATOR. If field 2 is absent it stays null.
            pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            break;
         case 3:
            statusCode = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            bundle = ParcelReader.createBundle(parcel, header);
            break;
         case 5:
            bytes = ParcelReader.createByteArray(parcel, header);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // versionCode is passed first even though its field id is 1000. Constructor order does not
      // follow field ids.
      return new ProxyResponse(versionCode, code, pendingIntent, statusCode, bundle, bytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProxyResponse[size];
   }
}
