// Stand-in for the Play Games library's renamed input controls message (key codes, weights), protobuf-encoded.
package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class or {
    final List<Integer> indices = new ArrayList<>();
    final List<nq> weights = new ArrayList<>();

    public static lo G() {
        return new lo();
    }

    public List<Integer> E() {
        // This returns the live list, open to changes; generated protobuf getters return it
        // unmodifiable.
        return indices;
    }

    public List<nq> F() {
        return weights;
    }

    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int index : indices) {
                out.writeInt32(1, index);
            }
            for (nq weight : weights) {
                out.writeEnum(2, weight.zza());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static or parse(byte[] data) throws IOException {
        or m = new or();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (tag >>> 3) {
                case 1: m.indices.add(in.readInt32()); break;
                case 2: m.weights.add(new nq(in.readEnum())); break;
                // Unknown fields are dropped here, while generated protobuf parsers keep them.
                default: in.skipField(tag);
            }
        }
        return m;
    }
}
