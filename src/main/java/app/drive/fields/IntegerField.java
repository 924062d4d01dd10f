/*
 * Integer metadata field stored in a Bundle as an int under its name and read from a DataHolder
 * cell through K1.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import metadata.AdSettings;

public final class IntegerField extends AdSettings {

   public IntegerField(String name, int version) {
      super(name, version);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      // Unboxing a null value throws NullPointerException.
      Integer number = (Integer)value;
      bundle.putInt(this.getName(), number);
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // Bundle.getInt returns 0 for a missing key.
      return bundle.getInt(this.getName());
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int windowIndex) {
      return holder.K1(this.getName(), row, windowIndex);
   }
}
