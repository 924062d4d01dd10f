/*
 * Boolean metadata field that writes and reads its value in a Bundle under the field's own name,
 * and reads it from a DataHolder cell given a row and window index.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collection;

import metadata.AdSettings;

public class BooleanField extends AdSettings {

   public BooleanField(String name, int version) {
      super(name, version);
   }

   public BooleanField(String name, Collection required, Collection optional, int version) {
      super(name, required, optional, 7000000);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      // Unboxing the cast value means a null value throws NullPointerException here.
      Boolean flag = (Boolean)value;
      bundle.putBoolean(this.getName(), flag);
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // Bundle.getBoolean returns false for an absent key, so a missing entry reads as false.
      return bundle.getBoolean(this.getName());
   }

   @Override
   public Object readFromHolder(DataHolder holder, int row, int windowIndex) {
      return this.getBooleanValue(holder, row, windowIndex);
   }

   public Boolean getBooleanValue(DataHolder holder, int row, int windowIndex) {
      // readFromHolder returns whatever this method returns, so overriding it changes holder
      // reads.
      return holder.J1(this.getName(), row, windowIndex);
   }
}
