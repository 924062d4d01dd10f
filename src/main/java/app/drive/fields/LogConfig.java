/*
 * Stores a plain string metadata field. The Bundle keeps it under the field name via putString,
 * and the DataHolder value is read as a string from the column with that same name.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import metadata.SimpleMetadataField;

public class LogConfig extends SimpleMetadataField {
    public LogConfig(String str, int i) {
        super(str, i);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object obj) {
        final String str = (String) obj;
        bundle.putString(getName(), str);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        return bundle.getString(getName());
    }

    @Override
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        return dataHolder.O1(getName(), i, i2);
    }
}
