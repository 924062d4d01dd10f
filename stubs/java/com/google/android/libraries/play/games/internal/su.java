// Stand-in for the Play Games library's renamed input group message, protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class su {
    String name = "";
    final List<kj> items = new ArrayList<>();
    d1_2 key = new d1_2();
    int revision;
    int reserved;

    public static rt H() {
        return new rt();
    }

    public String E() {
        return name;
    }

    public List<kj> F() {
        // This returns the live list, open to changes; generated protobuf getters return it
        // unmodifiable.
        return items;
    }

    public d1_2 G() {
        return key;
    }

    /** The remapping status. */
    public int O() {
        return revision;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // The name, key and status are written even when never set, which generated protobuf
            // code does not do.
            out.writeString(1, name);
            for (kj item : items) {
                out.writeByteArray(2, item.c());
            }
            out.writeByteArray(3, key.c());
            out.writeEnum(4, revision);
            out.writeInt32(5, reserved);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static su parse(byte[] data) throws IOException {
        su m = new su();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: m.name = in.readString(); break;
                case 2: m.items.add(kj.parse(in.readByteArray())); break;
                case 3: m.key = d1_2.parse(in.readByteArray()); break;
                case 4: m.revision = in.readEnum(); break;
                case 5: m.reserved = in.readInt32(); break;
                default: in.skipField(tag);
            }
        }
        return m;
    }
}
