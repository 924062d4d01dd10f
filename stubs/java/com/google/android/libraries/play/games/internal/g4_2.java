// Stand-in for the Play Games library's renamed input map message, protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class g4_2 {
    final List<su> groups = new ArrayList<>();
    r5_2 flags = new r5_2();
    int revision;
    final List<or> selections = new ArrayList<>();
    d1_2 key = new d1_2();

    public static f3_2 J() {
        return new f3_2();
    }

    public List<su> E() {
        // This returns the live list, which callers can change; generated protobuf getters return
        // an unmodifiable list.
        return groups;
    }

    public r5_2 F() {
        return flags;
    }

    /** The reserved controls. */
    public List<or> G() {
        return selections;
    }

    public d1_2 H() {
        return key;
    }

    /** The remapping status. */
    public int Q() {
        return revision;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (su group : groups) {
                out.writeByteArray(1, group.c());
            }
            out.writeByteArray(2, flags.c());
            out.writeEnum(3, revision);
            for (or selection : selections) {
                out.writeByteArray(4, selection.c());
            }
            // The flags and key go out even when never set; generated protobuf code omits an unset
            // message field.
            out.writeByteArray(5, key.c());
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static g4_2 I(byte[] data) throws wj {
        try {
            g4_2 m = new g4_2();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1: m.groups.add(su.parse(in.readByteArray())); break;
                    case 2: m.flags = r5_2.parse(in.readByteArray()); break;
                    case 3: m.revision = in.readEnum(); break;
                    case 4: m.selections.add(or.parse(in.readByteArray())); break;
                    case 5: m.key = d1_2.parse(in.readByteArray()); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        } catch (IOException e) {
            throw new wj(e.getMessage(), e);
        }
    }
}
