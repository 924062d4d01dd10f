/*
 * Rebuilds WakeLockEvent objects from a Parcel written in the SafeParcel layout and creates typed
 * arrays of them. createFromParcel reads the object header to find where the data ends. It then
 * reads tagged fields in any order up to that position and keeps defaults for any field that is
 * absent.
 */
package app.wakelock2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WakeLockEventCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the end position of this object's data; the loop below stops
      // there.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String stringField4 = null;
      ArrayList listField6 = null;
      String stringField10 = null;
      String stringField12 = null;
      String stringField13 = null;
      String stringField17 = null;
      // Fields missing from the parcel keep these defaults: 0, 0.0, false or null.
      long longField2 = 0L;
      long longField8 = 0L;
      long longField16 = 0L;
      int intField1 = 0;
      int intField11 = 0;
      int intField14 = 0;
      int intField5 = 0;
      float floatField15 = 0.0F;
      boolean booleanField18 = false;

      while(parcel.dataPosition() < end) {
         // Each field starts with a header whose id selects a slot below; the header also carries
         // the size the SafeParcelReader helpers use to read the payload.
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         switch(fieldId) {
         case 1:
            intField1 = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            longField2 = SafeParcelReader.readLong(parcel, header);
            break;
         // Together the nested switches cover ids 1, 2, 4 to 6, 8 and 10 to 18. Ids such as 3, 7
         // and 9 reach skipUnknownField, which advances past their payload using the header size.
         default:
            switch(fieldId) {
            case 4:
               stringField4 = SafeParcelReader.createString(parcel, header);
               break;
            case 5:
               intField5 = SafeParcelReader.readInt(parcel, header);
               break;
            case 6:
               listField6 = SafeParcelReader.createStringList(parcel, header);
               break;
            default:
               switch(fieldId) {
               case 8:
                  longField8 = SafeParcelReader.readLong(parcel, header);
                  break;
               case 10:
                  stringField10 = SafeParcelReader.createString(parcel, header);
                  break;
               case 11:
                  intField11 = SafeParcelReader.readInt(parcel, header);
                  break;
               case 12:
                  stringField12 = SafeParcelReader.createString(parcel, header);
                  break;
               case 13:
                  stringField13 = SafeParcelReader.createString(parcel, header);
                  break;
               case 14:
                  intField14 = SafeParcelReader.readInt(parcel, header);
                  break;
               case 15:
                  floatField15 = SafeParcelReader.readFloat(parcel, header);
                  break;
               case 16:
                  longField16 = SafeParcelReader.readLong(parcel, header);
                  break;
               case 17:
                  stringField17 = SafeParcelReader.createString(parcel, header);
                  break;
               case 18:
                  booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                  break;
               default:
                  SafeParcelReader.skipUnknownField(parcel, header);
               }
            }
         }
      }

      // Fails if reading stopped anywhere other than the end position, which catches a parcel
      // whose field sizes disagree with its header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Constructor order differs from field-id order: id 11 is the third argument and id 4 the
      // fourth, so keep the two aligned when editing.
      return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a WakeLockEvent array of the requested length with every slot null, as Parcel
      // needs when reading arrays.
      return new WakeLockEvent[size];
   }
}
