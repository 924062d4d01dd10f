/*
 * Turns one HttpRequest into one HttpResponse: execute opens the connection through urlFactory,
 * copies the method, timeout and headers onto it, writes the body for POST, then reads the status,
 * the body and the headers. Any exception on the way is rethrown as an AppException with
 * NO_CONNECTION, and the connection is disconnected in every case; read is the shared
 * stream-to-text helper.
 */
package app.http2;

import app.util3.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends an HttpRequest with HttpURLConnection and reads the whole answer, error bodies included.
 */
public class UrlConnectionExecutor implements RequestExecutor {
    public final UrlFactory urlFactory;

    public UrlConnectionExecutor(UrlFactory urlFactory) {
        this.urlFactory = urlFactory;
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) urlFactory.toUrl(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod().name());
            connection.setConnectTimeout(request.getTimeout());
            connection.setReadTimeout(request.getTimeout());
            if (request.getHeaders() != null) {
                for (Object key : request.getHeaders().keySet()) {
                    // String.valueOf turns a null header value into the text null.
                    connection.setRequestProperty(String.valueOf(key), String.valueOf(request.getHeaders().get(key)));
                }
            }
            if (request.getMethod() == HttpRequest.HttpMethod.POST) {
                connection.setDoOutput(true);
                // Set after the request's own headers, so for POST it replaces any Content-Type
                // they carry.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write((request.getBody() == null ? "" : request.getBody()).getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up read the error stream, which can be null; read then gives an
            // empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Map headers = new HashMap();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is left out.
                if (entry.getKey() != null) {
                    headers.put(entry.getKey(), DataUtils.join(",", entry.getValue()));
                }
            }
            return new HttpResponse(status, read(in), headers);
        } catch (Exception e) {
            throw app.error2.AppException.wrap(e, app.error2.ErrorCode.NO_CONNECTION);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        // Reads in 8 KiB chunks until the end of the stream, then closes it and decodes the bytes
        // as UTF-8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
