/*
 * Wraps another HttpExecutor2. Each request goes to the delegate unchanged, and then the response
 * is inspected. Only a response whose status equals the unauthorized code and whose body is not
 * blank is examined further. That body is compared, ignoring case, with two fixed 23-character
 * texts built in place, and a match raises an AppException carrying a dedicated auth error code.
 * Any other response is returned to the caller as is.
 */
package app.http2;

import app.error2.AppException;
import app.error2.ErrorCode;
import app.util3.DataUtils;

public class AuthTokenChecker implements HttpExecutor2 {

    /**
     * Executor that performs the actual call; it is set once in the constructor and never
     * reassigned.
     */
    public final HttpExecutor2 delegate;

    public AuthTokenChecker(HttpExecutor2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public HttpResponse execute(RequestData requestData) {
        // The delegate runs first, so any exception it throws propagates before a body check
        // happens.
        HttpResponse response = delegate.execute(requestData);
        // Known response bodies are turned into specific auth errors
        if (response.getStatusCode() == HttpResponse.StatusCodes.unauthorized.intValue() && !DataUtils.isBlank(response.getBody())) {
            // The expected body is assembled one character at a time, each element being an XOR of
            // a literal or of an element set earlier. The assignment order therefore matters:
            // reading an element before it is set would give the zero char.
            char[] missingTokenBody = new char[23];
            missingTokenBody[5] = (char) (0x1cea ^ 0x1c84);
            missingTokenBody[13] = (char) (missingTokenBody[5] ^ 0xf);
            missingTokenBody[8] = (char) (missingTokenBody[13] ^ 0x14);
            missingTokenBody[22] = (char) (missingTokenBody[8] ^ 0x1b);
            missingTokenBody[9] = (char) (missingTokenBody[5] ^ 0x1d);
            missingTokenBody[2] = (char) (missingTokenBody[5] ^ 0x1d);
            missingTokenBody[17] = (char) (missingTokenBody[2] ^ 0x53);
            missingTokenBody[16] = (char) (missingTokenBody[17] ^ 0x48);
            missingTokenBody[0] = (char) (missingTokenBody[9] ^ 0x1e);
            missingTokenBody[4] = (char) (missingTokenBody[8] ^ 0x1c);
            missingTokenBody[21] = (char) (missingTokenBody[13] ^ 4);
            missingTokenBody[20] = (char) (missingTokenBody[0] ^ 6);
            missingTokenBody[19] = (char) (missingTokenBody[8] ^ 0x1a);
            missingTokenBody[11] = (char) (missingTokenBody[4] ^ 0x1b);
            missingTokenBody[7] = (char) (missingTokenBody[21] ^ 0x45);
            missingTokenBody[10] = (char) (missingTokenBody[22] ^ 0xb);
            missingTokenBody[3] = (char) (missingTokenBody[22] ^ 0x1d);
            missingTokenBody[1] = (char) (missingTokenBody[8] ^ 0x1c);
            missingTokenBody[14] = (char) (missingTokenBody[21] ^ 0x10);
            missingTokenBody[6] = (char) (missingTokenBody[1] ^ 0xe);
            missingTokenBody[12] = (char) (missingTokenBody[0] ^ 0x4d);
            missingTokenBody[18] = (char) (missingTokenBody[11] ^ 6);
            missingTokenBody[15] = (char) (missingTokenBody[4] ^ 0x1d);
            // The whole body must match, with only letter case ignored, so a body with extra
            // whitespace or text falls through to the second check.
            if (new String(missingTokenBody).intern().equalsIgnoreCase(response.getBody())) {
                ErrorCode errorCode = ErrorCode.AUTH_TOKEN_NOT_PROVIDED;
                // The error code's code field is assigned the custom status right before it is
                // wrapped with no cause.
                errorCode.code = HttpResponse.StatusCodes.statusCode441;
                throw AppException.wrap(null, errorCode);
            }
            // The second fixed 23-character text is built the same way and is reached only when
            // the first comparison fails.
            char[] invalidTokenBody = new char[23];
            invalidTokenBody[15] = (char) (0x792f ^ 0x795b);
            invalidTokenBody[16] = (char) (invalidTokenBody[15] ^ 0x1c);
            invalidTokenBody[1] = (char) (invalidTokenBody[16] ^ 6);
            invalidTokenBody[12] = (char) (invalidTokenBody[15] ^ 0x54);
            invalidTokenBody[10] = (char) (invalidTokenBody[1] ^ 0xb);
            invalidTokenBody[14] = (char) (invalidTokenBody[1] ^ 0x1b);
            invalidTokenBody[17] = (char) (invalidTokenBody[12] ^ 0);
            invalidTokenBody[7] = (char) (invalidTokenBody[15] ^ 0x54);
            invalidTokenBody[21] = (char) (invalidTokenBody[17] ^ 0x45);
            invalidTokenBody[20] = (char) (invalidTokenBody[1] ^ 5);
            invalidTokenBody[0] = (char) (invalidTokenBody[14] ^ 0x1c);
            invalidTokenBody[11] = (char) (invalidTokenBody[0] ^ 0x1b);
            invalidTokenBody[3] = (char) (invalidTokenBody[15] ^ 0x15);
            invalidTokenBody[18] = (char) (invalidTokenBody[0] ^ 0x1d);
            invalidTokenBody[8] = (char) (invalidTokenBody[18] ^ 1);
            invalidTokenBody[19] = (char) (invalidTokenBody[18] ^ 0x1b);
            invalidTokenBody[22] = (char) (invalidTokenBody[20] ^ 5);
            invalidTokenBody[4] = (char) (invalidTokenBody[15] ^ 0x18);
            invalidTokenBody[2] = (char) (invalidTokenBody[20] ^ 0x1d);
            invalidTokenBody[9] = (char) (invalidTokenBody[12] ^ 0x53);
            invalidTokenBody[13] = (char) (invalidTokenBody[21] ^ 4);
            invalidTokenBody[5] = (char) (invalidTokenBody[2] ^ 0x1f);
            invalidTokenBody[6] = (char) (invalidTokenBody[19] ^ 0xb);
            // A match here raises the invalid-token error with its own custom status rather than
            // the missing-token one.
            if (new String(invalidTokenBody).intern().equalsIgnoreCase(response.getBody())) {
                ErrorCode errorCode = ErrorCode.INVALID_AUTH_TOKEN;
                errorCode.code = HttpResponse.StatusCodes.statusCode443;
                throw AppException.wrap(null, errorCode);
            }
        }
        // Reached for any status other than unauthorized, and for blank or unmatched bodies.
        return response;
    }

}
