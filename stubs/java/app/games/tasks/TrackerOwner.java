// Stand-in for the compiler's marker class that LifecycleForwarder's extra constructor takes.
package app.games.tasks;

public final class TrackerOwner {
    private TrackerOwner() {
    }
}
