/*
 * Keeps two process-wide registries keyed by name, one of metadata fields and one of holder
 * consumers, filled once by the static initializer when the class loads. registerField rejects a
 * duplicate field name with IllegalArgumentException and leaves the map unchanged.
 * registerHolderConsumer throws IllegalStateException on a duplicate only after the new consumer
 * has already replaced the old one. getField looks a field up by name, and dispatchHolder passes
 * one DataHolder to every registered consumer. Both maps are plain HashMaps with no locking.
 */
package app.drive.fields;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.drive.zzhs;
import com.google.android.gms.internal.drive.zzid;
import com.google.android.gms.internal.drive.zzif;
import com.google.android.gms.internal.drive.zzin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import metadata.DataTransformer;

public abstract class FieldRegistry {
   /**
    * Maps field name to DataTransformer; registerField writes it and getField reads it.
    */
   public static final Map fieldsByName = new HashMap();
   /**
    * Maps field name to HolderConsumer; registerHolderConsumer writes it and dispatchHolder walks
    * it.
    */
   public static final Map holdersByName = new HashMap();

   // Registers every known metadata field and holder consumer by name
   static {
      // A duplicate name here throws during class initialization, so the class fails with
      // ExceptionInInitializerError and later uses get NoClassDefFoundError.
      registerField(zzhs.zzjl);
      registerField(zzhs.zzkr);
      registerField(zzhs.zzki);
      registerField(zzhs.zzkp);
      registerField(zzhs.zzks);
      registerField(zzhs.zzjy);
      registerField(zzhs.zzjx);
      registerField(zzhs.zzjz);
      registerField(zzhs.zzka);
      registerField(zzhs.zzkb);
      registerField(zzhs.zzjv);
      registerField(zzhs.zzkd);
      registerField(zzhs.zzke);
      registerField(zzhs.zzkf);
      registerField(zzhs.zzkn);
      registerField(zzhs.zzjm);
      registerField(zzhs.zzkk);
      registerField(zzhs.zzjo);
      registerField(zzhs.zzjw);
      registerField(zzhs.zzjp);
      registerField(zzhs.zzjq);
      registerField(zzhs.zzjr);
      registerField(zzhs.zzjs);
      registerField(zzhs.zzkh);
      registerField(zzhs.zzkc);
      registerField(zzhs.zzkj);
      registerField(zzhs.zzkl);
      registerField(zzhs.zzkm);
      registerField(zzhs.zzko);
      registerField(zzhs.zzkt);
      registerField(zzhs.zzku);
      registerField(zzhs.zzju);
      registerField(zzhs.zzjt);
      registerField(zzhs.zzkq);
      registerField(zzhs.zzkg);
      registerField(zzhs.zzjn);
      registerField(zzhs.zzkv);
      registerField(zzhs.zzkw);
      registerField(zzhs.zzkx);
      registerField(zzhs.zzky);
      registerField(zzhs.zzkz);
      registerField(zzhs.zzla);
      registerField(zzhs.zzlb);
      registerField(zzif.zzld);
      registerField(zzif.zzlf);
      registerField(zzif.zzlg);
      registerField(zzif.zzlh);
      registerField(zzif.zzle);
      registerField(zzif.zzli);
      registerField(zzin.zzlk);
      registerField(zzin.zzll);
      // Holder consumers live in their own map, so a consumer name can match a field name without
      // a conflict.
      registerHolderConsumer(ParentDriveIdLoader.PARENTS_HANDLER);
      registerHolderConsumer(zzid.zzlc);
   }

   public static void dispatchHolder(DataHolder holder) {
      // Iteration follows HashMap order, not registration order.
      Iterator consumers = holdersByName.values().iterator();

      // Each consumer's applyTo receives the same holder in turn, and an exception from one
      // consumer stops the remaining ones.
      while(consumers.hasNext()) {
         ((HolderConsumer)consumers.next()).applyTo(holder);
      }

   }

   public static void registerHolderConsumer(HolderConsumer consumer) {
      Map holders = holdersByName;
      String fieldName = consumer.getFieldName();
      // The put runs before the check, so on a duplicate the new consumer is already stored when
      // the exception is thrown.
      if (holders.put(fieldName, consumer) != null) {
         String duplicateName = consumer.getFieldName();
         // The capacity is the name length plus 46, which is the 18-character prefix plus the
         // 28-character suffix. A null name counts as "null", giving 4 + 46 = 50.
         StringBuilder message = new StringBuilder(String.valueOf(duplicateName).length() + 46);
         // The message text is assembled at runtime from encoded characters
         char[] prefix = new char[18];
         prefix[3] = (char)(0xffffac6e ^ 0xffffac02);
         prefix[13] = (char)(prefix[3] ^ 0x4c);
         prefix[0] = (char)(prefix[3] ^ 0x2d);
         prefix[9] = (char)(prefix[0] ^ 0x61);
         prefix[17] = (char)(prefix[0] ^ 0x61);
         prefix[8] = (char)(prefix[3] ^ 0x1e);
         prefix[11] = (char)(prefix[13] ^ 0x4f);
         prefix[16] = (char)(prefix[3] ^ 0x15);
         prefix[14] = (char)(prefix[13] ^ 0x4b);
         prefix[7] = (char)(prefix[8] ^ 0x17);
         prefix[12] = (char)(prefix[14] ^ 0x19);
         prefix[10] = (char)(prefix[14] ^ 0xd);
         prefix[15] = (char)(prefix[7] ^ 0);
         prefix[2] = (char)(prefix[17] ^ 0x43);
         prefix[6] = (char)(prefix[17] ^ 0x4e);
         prefix[5] = (char)(prefix[10] ^ 7);
         prefix[4] = (char)(prefix[3] ^ 9);
         prefix[1] = (char)(prefix[14] ^ 0x4b);
         // The message is the fixed prefix, then the duplicate name, then the fixed suffix
         // appended below.
         message.append(new String(prefix).intern()).append(duplicateName);
         char[] suffix = new char[28];
         suffix[0] = (char)(0x4244 ^ 0x4264);
         suffix[19] = (char)(suffix[0] ^ 0x45);
         suffix[3] = (char)(suffix[0] ^ 0x53);
         suffix[16] = (char)(suffix[19] ^ 0xb);
         suffix[25] = (char)(suffix[19] ^ 0x17);
         suffix[9] = (char)(suffix[25] ^ 0x13);
         suffix[21] = (char)(suffix[19] ^ 0xc);
         suffix[2] = (char)(suffix[21] ^ 8);
         suffix[18] = (char)(suffix[3] ^ 1);
         suffix[8] = (char)(suffix[16] ^ 0xb);
         suffix[17] = (char)(suffix[8] ^ 0x45);
         suffix[5] = (char)(suffix[0] ^ 0x41);
         suffix[26] = (char)(suffix[8] ^ 0);
         suffix[14] = (char)(suffix[3] ^ 0x16);
         suffix[7] = (char)(suffix[5] ^ 0x13);
         suffix[24] = (char)(suffix[7] ^ 0x17);
         suffix[22] = (char)(suffix[14] ^ 0x16);
         suffix[6] = (char)(suffix[17] ^ 0x4c);
         suffix[1] = (char)(suffix[26] ^ 0xd);
         suffix[10] = (char)(suffix[9] ^ 5);
         suffix[13] = (char)(suffix[9] ^ 3);
         suffix[4] = (char)(suffix[0] ^ 0);
         suffix[20] = (char)(suffix[9] ^ 6);
         suffix[23] = (char)(suffix[25] ^ 6);
         suffix[15] = (char)(suffix[0] ^ 0x45);
         suffix[27] = (char)(suffix[19] ^ 1);
         suffix[12] = (char)(suffix[14] ^ 0x45);
         suffix[11] = (char)(suffix[15] ^ 0x1c);
         throw new IllegalStateException(message.append(new String(suffix).intern()).toString());
      }

   }

   public static void registerField(DataTransformer field) {
      Map fields = fieldsByName;
      // The check runs before the put, so a rejected field leaves the existing entry untouched,
      // unlike the consumer registration above.
      if (fields.containsKey(field.getName())) {
         // String.valueOf turns a null name into the text "null".
         String name = String.valueOf(field.getName());
         // The message text is assembled at runtime from encoded characters
         char[] chars = new char[33];
         chars[19] = (char)(0xffffa65a ^ 0xffffa63f);
         chars[26] = (char)(chars[19] ^ 0x11);
         chars[21] = (char)(chars[26] ^ 6);
         chars[20] = (char)(chars[26] ^ 0x54);
         chars[9] = (char)(chars[26] ^ 0x54);
         chars[16] = (char)(chars[9] ^ 0x4e);
         chars[24] = (char)(chars[19] ^ 0xc);
         chars[18] = (char)(chars[20] ^ 0x4d);
         chars[3] = (char)(chars[24] ^ 5);
         chars[27] = (char)(chars[3] ^ 9);
         chars[12] = (char)(chars[26] ^ 0x11);
         chars[6] = (char)(chars[20] ^ 0x41);
         chars[10] = (char)(chars[26] ^ 0x12);
         chars[22] = (char)(chars[21] ^ 0x17);
         chars[11] = (char)(chars[24] ^ 0);
         chars[15] = (char)(chars[22] ^ 0x45);
         chars[17] = (char)(chars[26] ^ 0x15);
         chars[23] = (char)(chars[21] ^ 0x15);
         chars[7] = (char)(chars[26] ^ 0);
         chars[14] = (char)(chars[11] ^ 0xd);
         chars[1] = (char)(chars[12] ^ 0x10);
         chars[30] = (char)(chars[20] ^ 0x44);
         chars[13] = (char)(chars[10] ^ 0xa);
         chars[32] = (char)(chars[6] ^ 0x41);
         chars[28] = (char)(chars[11] ^ 0x1b);
         chars[0] = (char)(chars[22] ^ 0x21);
         chars[2] = (char)(chars[30] ^ 0x14);
         chars[31] = (char)(chars[14] ^ 0x5e);
         chars[5] = (char)(chars[13] ^ 0xf);
         chars[4] = (char)(chars[6] ^ 8);
         chars[29] = (char)(chars[12] ^ 0);
         chars[8] = (char)(chars[5] ^ 6);
         chars[25] = (char)(chars[15] ^ 0x53);
         String prefix = new String(chars).intern();
         String message;
         // A non-empty name is appended to the 33-character prefix; otherwise the message is the
         // prefix alone.
         if (name.length() != 0) {
            message = prefix.concat(name);
         } else {
            message = new String(prefix);
         }

         throw new IllegalArgumentException(message);
      } else {
         fields.put(field.getName(), field);
      }
   }

   public static DataTransformer getField(String name) {
      // HashMap.get returns null for an unregistered name, so callers receive null rather than an
      // exception.
      return (DataTransformer)fieldsByName.get(name);
   }
}
