// Stand-in for the Play Games library's renamed mouse settings message (two flags), protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class r5_2 {
    boolean active;
    boolean visible;

    public static q5_2 G() {
        return new q5_2();
    }

    public boolean E() {
        return active;
    }

    public boolean F() {
        return visible;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Both flags are written even when never set; generated protobuf code writes no unset
            // field.
            out.writeBool(1, active);
            out.writeBool(2, visible);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static r5_2 parse(byte[] data) throws IOException {
        r5_2 m = new r5_2();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: m.active = in.readBool(); break;
                case 2: m.visible = in.readBool(); break;
                default: in.skipField(tag);
            }
        }
        return m;
    }
}
