package app.log2;

/**
 * Where a logger writes its finished lines.
 */
public interface DataTransformer {
    void log(String message);
}
