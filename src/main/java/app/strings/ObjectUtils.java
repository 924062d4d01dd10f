/*
 * Two static helpers. deepCopy clones an object through an in-memory Java serialization round
 * trip. lookupValue returns the value paired with a key across two parallel arrays.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class ObjectUtils {

    // Copies the object by serializing and deserializing it; returns null on I/O or class errors.
    public static Object deepCopy(Object obj) {
        if (obj == null) {
            return null;
        }
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        try {
            Object copy;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                out = new ObjectOutputStream(bytes);
                out.writeObject(obj);
                out.flush();
                in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                copy = in.readObject();
            } catch (Throwable e) {
                // Either stream may still be null here, depending on which step threw, so each one
                // is closed only if it was created.
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                // After closing the streams, an IOException (including NotSerializableException
                // for a non-Serializable object) or a ClassNotFoundException reaches the outer
                // catch and becomes null, while unchecked errors propagate to the caller.
                throw e;
            }
            out.close();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static String lookupValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // Only indices present in both arrays are searched; extra entries in the longer array are
        // ignored.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            // A null key matches the first null entry in keys; a non-null key is compared with
            // equals.
            if (key == null) {
                if (keys[i] != null) {
                    continue;
                }
            } else {
                if (!key.equals(keys[i])) {
                    continue;
                }
            }
            // The first match wins. Its value is returned even when it is null, so a null result
            // can mean either no match or a null value.
            return values[i];
        }
        return null;
    }
}
