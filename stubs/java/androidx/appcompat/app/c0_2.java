// Stand-in for the shrinker's helper that stands where a value was cast to a class the shrinker
// removed: no object can be of that class, so only null passes.
package androidx.appcompat.app;

public final class c0_2 {
    private c0_2() {
    }

    public static void a(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
