// Stand-in for the Play Games library's renamed input action message, protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class kj {
    String name = "";
    long timestamp;
    or selection = new or();
    d1_2 key = new d1_2();
    int position;
    or optionalSelection;

    public static mi J() {
        return new mi();
    }

    public String E() {
        return name;
    }

    /** The default key codes. */
    public or F() {
        return selection;
    }

    public d1_2 G() {
        return key;
    }

    /** Whether remapped key codes are set. */
    public boolean H() {
        return optionalSelection != null;
    }

    /** The remapped key codes (empty when unset). */
    public or I() {
        return optionalSelection != null ? optionalSelection : new or();
    }

    /** The remapping status. */
    public int R() {
        return position;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, name);
            out.writeInt64(2, timestamp);
            out.writeByteArray(3, selection.c());
            // The default codes and key go out even when never set; generated protobuf code skips
            // unset message fields, as this method does only for the remapped codes.
            out.writeByteArray(4, key.c());
            out.writeEnum(5, position);
            if (optionalSelection != null) {
                out.writeByteArray(6, optionalSelection.c());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static kj parse(byte[] data) throws IOException {
        kj m = new kj();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: m.name = in.readString(); break;
                case 2: m.timestamp = in.readInt64(); break;
                case 3: m.selection = or.parse(in.readByteArray()); break;
                case 4: m.key = d1_2.parse(in.readByteArray()); break;
                case 5: m.position = in.readEnum(); break;
                case 6: m.optionalSelection = or.parse(in.readByteArray()); break;
                // Unknown fields are dropped here, while generated protobuf parsers keep them.
                default: in.skipField(tag);
            }
        }
        return m;
    }
}
