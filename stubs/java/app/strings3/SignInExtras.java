// Stand-in for the compiler's marker class that SignInParams's extra constructor takes.
package app.strings3;

public final class SignInExtras {
    private SignInExtras() {
    }
}
