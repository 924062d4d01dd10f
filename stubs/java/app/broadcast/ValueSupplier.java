// Stand-in for Play Core's value supplier, which LazyProvider caches.
package app.broadcast;

public interface ValueSupplier {
    Object get();
}
