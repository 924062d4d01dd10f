// Stands in for androidx.transition's Slide (not served).
package androidx.transition;

public class Slide extends Transition {
    public Slide(int slideEdge) {
    }
}
