// Stands in for androidx.transition's Fade (not served).
package androidx.transition;

public class Fade extends Transition {
    public Fade(int fadingMode) {
    }
}
