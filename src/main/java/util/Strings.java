package util;

/** String helpers. */
public final class Strings {

    private Strings() {
    }

    /** The elements with the delimiter between each two. */
    public static String join(CharSequence delimiter, Iterable<? extends CharSequence> elements) {
        return String.join(delimiter, elements);
    }
}
