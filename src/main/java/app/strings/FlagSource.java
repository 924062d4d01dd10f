/*
 * Interface with a single method, isEnabled, that returns a boolean.
 */
package app.strings;

public interface FlagSource {

    boolean isEnabled();
}
