// Stand-in for the compiler's marker class that OptionsBuilder's extra constructor takes.
package app.games.tasks;

public final class OptionsFactory {
    private OptionsFactory() {
    }
}
