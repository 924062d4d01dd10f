// Stand-in for Play Games' client class (games v2 is not served), holding only the static the
// callbacks read.
package app.games.tasks;

public final class GamesClient {
    public static int loadMarker;

    private GamesClient() {
    }
}
