/*
 * Two-string predicate contract, implemented here by prefix matching and by a matcher that never
 * matches.
 */
package app.resources;

public interface StringMatcher {
    boolean matches(String value, String pattern);
}
