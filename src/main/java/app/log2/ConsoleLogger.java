/*
 * Implements DataTransformer by writing each message as one line to standard output.
 */
package app.log2;

public final class ConsoleLogger implements DataTransformer {
    @Override
    public void log(String message) {
        System.out.println(message);
    }
}
