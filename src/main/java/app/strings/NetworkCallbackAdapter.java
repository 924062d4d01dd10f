/*
 * Adapts ResponseCallback2 to a StringDecoder by passing each result to handleUploadResult, with
 * the arguments unchanged and in the same order.
 */
package app.strings;

import java.util.Map;

public final class NetworkCallbackAdapter implements ResponseCallback2 {
    public final StringDecoder delegate;

    public NetworkCallbackAdapter(StringDecoder stringDecoder) {
        this.delegate = stringDecoder;
    }

    @Override
    public final void onResult(String str, int i, Throwable th, byte[] bArr, Map map) {
        this.delegate.handleUploadResult(str, i, th, bArr, map);
    }
}
