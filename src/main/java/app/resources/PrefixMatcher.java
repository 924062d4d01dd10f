/*
 * StringMatcher that accepts a value beginning with the pattern; an empty pattern matches any
 * value, and a null value throws.
 */
package app.resources;

public class PrefixMatcher implements StringMatcher {
    @Override
    public boolean matches(String value, String pattern) {
        return value.startsWith(pattern);
    }
}
