/*
 * Date metadata field stored as epoch milliseconds. The Bundle holds a long under the field's
 * name, and both readers wrap that long back into a Date.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Date;

import metadata.AppSettings2;

public abstract class DateField extends AppSettings2 {

   public DateField(String name, int version) {
      super(name, version);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      Date date = (Date)value;
      // A null value throws NullPointerException here.
      bundle.putLong(this.getName(), date.getTime());
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // A missing key reads as 0, which becomes the Date at the epoch instant.
      return new Date(bundle.getLong(this.getName()));
   }

   @Override
   public final Object readFromHolder(DataHolder holder, int row, int windowIndex) {
      return new Date(holder.L1(this.getName(), row, windowIndex));
   }
}
