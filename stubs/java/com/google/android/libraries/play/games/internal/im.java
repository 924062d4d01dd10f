// Stand-in for the Play Games library's renamed input context message (name, id, groups), protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class im {
    String name = "";
    d1_2 key = new d1_2();
    final List<su> groups = new ArrayList<>();

    public static il E() {
        return new il();
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, name);
            // The key is written even when never set; generated protobuf code omits an unset
            // message field.
            out.writeByteArray(2, key.c());
            for (su group : groups) {
                out.writeByteArray(3, group.c());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
