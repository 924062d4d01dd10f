/*
 * Builds GET requests by appending a one-character separator and an encoded query string to the
 * base URL, then sends them through the inherited execute. Each request carries the caller's
 * headers, an empty body and a fixed 5000 timeout value.
 */
package app.http2;

import app.error2.AppException;
import app.error2.ErrorCode;
import app.util3.DataUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlEncodedGetRequest extends BaseRequest implements HttpExecutor2 {

    public UrlEncodedGetRequest(RequestExecutor client, String baseUrl) {
        super(client, baseUrl);
    }

    @Override
    public HttpRequest buildRequest(RequestData requestData) {
        return new HttpRequest(
                HttpRequest.HttpMethod.GET,
                this.getBaseUrl() + new String(new char[]{(char) (0xfffff1dd ^ 0xfffff1e2)}).intern() + this.encodeQuery(requestData.params),
                requestData.headers,
                new String(new char[0]).intern(),
                5000
        );
    }

    /**
     * Produces one key, separator and value string per map entry, in the map's iteration order,
     * and joins them with a fixed one-character delimiter. Only values are URL-encoded; keys are
     * inserted verbatim.
     */
    public final String encodeQuery(Map<String, String> params) {
        List<String> queryParams = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            try {
                // The charset name passed to URLEncoder is rebuilt from XOR-derived characters for
                // every entry, and a name the platform does not support raises
                // UnsupportedEncodingException.
                char[] encoding = new char[5];
                encoding[2] = (char) (0x24b6 ^ 0x24f0);
                encoding[3] = (char) (encoding[2] ^ 0x6b);
                encoding[4] = (char) (encoding[2] ^ 0x7e);
                encoding[1] = (char) (encoding[2] ^ 0x12);
                encoding[0] = (char) (encoding[4] ^ 0x6d);
                queryParams.add(param.getKey() + new String(new char[]{(char) (0xffffe906 ^ 0xffffe93b)}).intern() +
                        URLEncoder.encode(
                                param.getValue(),
                                new String(encoding).intern())
                );
            } catch (UnsupportedEncodingException e) {
                // The checked exception is wrapped, with the original as its cause, so callers see
                // the app's own error type.
                throw AppException.wrap(e, ErrorCode.UNSUPPORTED_ENCODING_EXCEPTION);
            }
        }

        return DataUtils.join(new String(new char[]{(char) (0xffff9e7f ^ 0xffff9e59)}).intern(), queryParams);
    }

}
