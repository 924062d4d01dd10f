/*
 * Single-method callback, usable as a lambda, that receives a DataTransformer.
 */
package app.callback;

@FunctionalInterface
public interface CrashCallback {
    void handle(DataTransformer info);
}
