/*
 * Supplies access and refresh tokens as strings.
 */
package app.consent.state;

public interface TokenSource {
    String getAccessToken();

    String getRefreshToken();
}
