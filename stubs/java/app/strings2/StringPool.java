// Stand-in for Play Core's table of install error texts; the stand-in holds no texts, so each code
// gets an empty one.
package app.strings2;

public final class StringPool {
    private StringPool() {
    }

    public static String lookup(int errorCode) {
        return "";
    }
}
