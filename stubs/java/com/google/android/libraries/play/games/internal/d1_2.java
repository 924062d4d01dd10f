// Stand-in for the Play Games library's renamed input id message (name, id), protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class d1_2 {
    String name = "";
    long id;

    public static c0_2 G() {
        return new c0_2();
    }

    public String E() {
        return name;
    }

    public long F() {
        return id;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Both fields are written even when never set, unlike generated protobuf code, which
            // writes no field that was never set.
            out.writeString(1, name);
            out.writeInt64(2, id);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static d1_2 parse(byte[] data) throws IOException {
        d1_2 m = new d1_2();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: m.name = in.readString(); break;
                case 2: m.id = in.readInt64(); break;
                default: in.skipField(tag);
            }
        }
        return m;
    }
}
