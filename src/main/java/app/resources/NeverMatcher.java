/*
 * StringMatcher that rejects every input and ignores both the value and the pattern, so it also
 * accepts nulls.
 */
package app.resources;

public class NeverMatcher implements StringMatcher {
    @Override
    public boolean matches(String value, String pattern) {
        return false;
    }
}
