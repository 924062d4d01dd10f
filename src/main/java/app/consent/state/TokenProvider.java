/*
 * Makes access and refresh tokens by passing a newly generated UUID through
 * DigestHelper.hexDigest, so each call yields a new, independent value.
 */
package app.consent.state;

import app.digest.DigestHelper;
import app.digest.UuidGenerator;

public final class TokenProvider implements TokenSource {

    public TokenProvider() {
    }

    public final String encode(String str) {
        return DigestHelper.INSTANCE.hexDigest(str);
    }

    public final String fetchKey() {
        return UuidGenerator.INSTANCE.newUuid();
    }

    @Override
    public String getAccessToken() {
        return encode(fetchKey());
    }

    @Override
    public String getRefreshToken() {
        return encode(fetchKey());
    }
}
