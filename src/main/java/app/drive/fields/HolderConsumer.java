/*
 * Callback that FieldRegistry stores under getFieldName and calls with each dispatched DataHolder.
 */
package app.drive.fields;

import com.google.android.gms.common.data.DataHolder;

public interface HolderConsumer {
   void applyTo(DataHolder holder);

   String getFieldName();
}
