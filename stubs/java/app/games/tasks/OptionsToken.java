// Stand-in for the compiler's marker class that Options's extra constructor takes.
package app.games.tasks;

public final class OptionsToken {
    private OptionsToken() {
    }
}
