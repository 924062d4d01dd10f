/*
 * Turns request data into a POST HttpRequest whose body is a URL-encoded list of key/value pairs.
 * buildRequest first copies only the non-null entries, then encodeForm percent-encodes each key
 * and value with a computed charset name, pairs them with a one-char separator, and joins the
 * pairs through DataUtils.join. The base URL and headers are passed through from BaseRequest and
 * the request data unchanged.
 */
package app.http2;

import app.error2.AppException;
import app.error2.ErrorCode;
import app.util3.DataUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormPostRequest extends BaseRequest implements HttpExecutor2 {

    public FormPostRequest(RequestExecutor executor, String urlString) {
        super(executor, urlString);
    }

    /**
     * Skips any entry whose key or value is null, so encodeForm never hands null to
     * URLEncoder.encode, which would throw. The input map is left untouched. A non-String value
     * fails the cast with ClassCastException.
     */
    public static Map copyNonNull(Map params) {
        Map copied = new HashMap<>();
        for (String key : (Set<String>) params.keySet()) {
            if (key != null) {
                String val = (String) params.get(key);
                if (val != null) {
                    copied.put(key, val);
                }
            }
        }
        return copied;
    }

    @Override
    public HttpRequest buildRequest(RequestData data) {
        Map params = copyNonNull(data.params);
        return new HttpRequest(HttpRequest.HttpMethod.POST, getBaseUrl(), data.headers, encodeForm(params), 5000);
    }

    public final String encodeForm(Map params) {
        // Five-char charset name derived by an XOR chain. If the JVM does not support it, the
        // UnsupportedEncodingException is rethrown wrapped as an AppException.
        char[] encoding42 = new char[5];
        encoding42[1] = (char) (0xffffca76 ^ 0xffffca22);
        encoding42[0] = (char) (encoding42[1] ^ 1);
        encoding42[4] = (char) (encoding42[1] ^ 0x6c);
        encoding42[3] = (char) (encoding42[0] ^ 0x78);
        encoding42[2] = (char) (encoding42[4] ^ 0x7e);
        String enc = new String(encoding42).intern();
        List encoded = new ArrayList<>();
        // Pair order follows the map's iteration order, and the HashMap built by copyNonNull
        // guarantees none, so the body's pair order can vary.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            try {
                String encodedKey = URLEncoder.encode(key, enc);
                String encodedValue = URLEncoder.encode(value, enc);
                // One-char separator placed between each encoded key and its encoded value.
                char[] equalChar = {(char) (0xffff8e3b ^ 0xffff8e06)};
                String equal = new String(equalChar).intern();
                encoded.add(encodedKey + equal + encodedValue);
            } catch (UnsupportedEncodingException e) {
                throw AppException.wrap(e, ErrorCode.UNSUPPORTED_ENCODING_EXCEPTION);
            }
        }
        // One-char joiner placed between consecutive encoded pairs.
        char[] ampersandChar = {(char) (0xffffa48d ^ 0xffffa4ab)};
        String ampers = new String(ampersandChar).intern();
        return DataUtils.join(ampers, encoded);
    }


}
