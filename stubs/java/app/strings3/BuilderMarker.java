// Stand-in for the compiler's marker class that GamesClientBuilder's extra constructor takes.
package app.strings3;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
