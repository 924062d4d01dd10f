/*
 * Metadata field holding a single ReflectedParcelable value, stored in and read from a Bundle
 * under the field's name.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Collection;

import metadata.AdSettings;

public abstract class ParcelableField extends AdSettings {

   public ParcelableField(String name, Collection required, Collection optional, int version) {
      super(name, required, optional, version);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      // The cast throws ClassCastException for any other type, while null passes through and is
      // stored.
      ReflectedParcelable parcelable = (ReflectedParcelable)value;
      bundle.putParcelable(this.getName(), parcelable);
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // A missing key returns null.
      return (ReflectedParcelable)bundle.getParcelable(this.getName());
   }
}
