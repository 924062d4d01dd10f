/*
 * Maps a metadata field holding a list of strings between a Bundle and a DataHolder. A Bundle
 * stores it as a string ArrayList under the field name. A DataHolder column holds the list as JSON
 * array text, which readCollection parses into an unmodifiable collection; readValue simply
 * forwards to readCollection.
 */
package app.drive.fields;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import metadata.AbstractMetadataField;

import org.json.JSONArray;
import org.json.JSONException;

public final class LifecycleEvent extends AbstractMetadataField {
    public LifecycleEvent(String fieldName, int i) {
        // The field reads and writes only the column named after itself. The last argument goes to
        // the superclass unchanged.
        super(fieldName, Collections.singleton(fieldName), Collections.emptySet(), 4300000);
    }

    @Override
    public final void writeToBundle(Bundle bundle, Object obj) {
        final Collection collection = (Collection) obj;
        // The value is copied into a new ArrayList because putStringArrayList takes an ArrayList,
        // whatever Collection the caller passed.
        bundle.putStringArrayList(getName(), new ArrayList(collection));
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        return bundle.getStringArrayList(getName());
    }

    @Override
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        return readCollection(dataHolder, i, i2);
    }

    @Override
    public final Collection readCollection(DataHolder dataHolder, int i, int i2) {
        try {
            String str = dataHolder.O1(getName(), i, i2);
            if (str == null) {
                // A missing column value reads as null, not as an empty collection.
                return null;
            }
            Collection collection = new ArrayList();
            JSONArray jsonArray = new JSONArray(str);
            for (int index = 0; index < jsonArray.length(); index++) {
                // Elements are added in array order. For the column text ["a","b"] the result is
                // a, then b.
                collection.add(jsonArray.getString(index));
            }
            // Callers receive a read-only view of the parsed list.
            return Collections.unmodifiableCollection(collection);
        } catch (JSONException e) {
            char[] cArr = new char[32];
            cArr[19] = (char) ((-21836) ^ (-21868));
            cArr[9] = (char) (cArr[19] ^ 82);
            cArr[1] = (char) (cArr[9] ^ 19);
            cArr[2] = (char) (cArr[1] ^ 21);
            cArr[21] = (char) (cArr[9] ^ 28);
            cArr[12] = (char) (cArr[9] ^ 7);
            cArr[5] = (char) (cArr[1] ^ 14);
            cArr[24] = (char) (cArr[19] ^ 76);
            cArr[8] = (char) (cArr[2] ^ 17);
            cArr[28] = (char) (cArr[2] ^ 62);
            cArr[20] = (char) (cArr[19] ^ 73);
            cArr[31] = (char) (cArr[8] ^ 43);
            cArr[11] = (char) (cArr[28] ^ 57);
            cArr[30] = (char) (cArr[21] ^ 33);
            cArr[15] = (char) (cArr[12] ^ 25);
            cArr[26] = (char) (cArr[12] ^ 17);
            cArr[18] = (char) (cArr[28] ^ 46);
            cArr[3] = (char) (cArr[26] ^ 5);
            cArr[0] = (char) (cArr[24] ^ 40);
            cArr[27] = (char) (cArr[1] ^ 65);
            cArr[10] = (char) (cArr[3] ^ 65);
            cArr[14] = (char) (cArr[28] ^ 58);
            cArr[17] = (char) (cArr[30] ^ 42);
            cArr[6] = (char) (cArr[2] ^ 24);
            cArr[7] = (char) (cArr[24] ^ 8);
            cArr[16] = (char) (cArr[6] ^ 5);
            cArr[23] = (char) (cArr[27] ^ 65);
            cArr[13] = (char) (cArr[16] ^ 25);
            cArr[25] = (char) (cArr[15] ^ 5);
            cArr[22] = (char) (cArr[17] ^ 19);
            cArr[29] = (char) (cArr[10] ^ 115);
            cArr[4] = (char) (cArr[24] ^ 36);
            String intern = new String(cArr).intern();
            // A parse failure becomes an unchecked IllegalStateException with the JSONException as
            // its cause. The message is assembled at runtime from the character array above.
            throw new IllegalStateException(intern, e);
        }
    }
}
