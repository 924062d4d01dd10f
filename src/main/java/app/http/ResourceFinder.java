package app.http;

/**
 * Resolves a single URL to an HttpResponse; no checked exception is declared.
 */
public interface ResourceFinder {
    HttpResponse findResource(String url);
}
