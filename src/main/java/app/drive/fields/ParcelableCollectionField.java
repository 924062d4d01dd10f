/*
 * Collection-valued metadata field that stores its elements in a Bundle as a parcelable ArrayList
 * under its name and reads them back as that list.
 */
package app.drive.fields;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

import metadata.AdParser;

public abstract class ParcelableCollectionField extends AdParser {

   public ParcelableCollectionField(String name, Collection required, Collection optional, int version) {
      super(name, required, optional, version);
   }

   @Override
   public final void putIntoBundle(Bundle bundle, Object value) {
      Collection collection = (Collection)value;
      Object list;
      // An ArrayList is stored as it is; any other collection is copied into a new ArrayList in
      // its iteration order, because Bundle only accepts an ArrayList here.
      if(collection instanceof ArrayList) {
         list = (ArrayList)collection;
      } else {
         // A null value reaches this branch and makes the ArrayList constructor throw
         // NullPointerException.
         list = new ArrayList(collection);
      }

      bundle.putParcelableArrayList(this.getName(), (ArrayList)list);
   }

   @Override
   public Object readFromBundle(Bundle bundle) {
      return this.getParcelableList(bundle);
   }

   public Collection<Parcelable> getParcelableList(Bundle bundle) {
      // Returns null when the key is missing.
      return bundle.getParcelableArrayList(this.getName());
   }
}
