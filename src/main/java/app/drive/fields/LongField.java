/*
 * Long metadata field kept as a long under its name in a Bundle and read from a DataHolder cell
 * through L1, the same accessor DateField uses.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import metadata.AdSettings;

public class LongField extends AdSettings {

   public LongField(String name, int version) {
      super(name, version);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      // A null value throws NullPointerException when it is unboxed.
      Long number = (Long)value;
      bundle.putLong(this.getName(), number);
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // A missing key reads as 0L.
      return bundle.getLong(this.getName());
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int windowIndex) {
      return holder.L1(this.getName(), row, windowIndex);
   }
}
