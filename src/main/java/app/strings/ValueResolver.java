/*
 * Declares a single method that derives one string from two string inputs.
 */
package app.strings;

public interface ValueResolver {
    String resolve(String first, String second);
}
