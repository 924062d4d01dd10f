/*
 * Provides four ThreadLocal slots created once in class initialisation, plus a compile-time flag
 * that is false and a getter for it.
 */
package util.threads;

public abstract class ThreadLocalHolder {
    public static final boolean ENABLED = false;
    public static final ThreadLocal[] LOCALS;

    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        // The loop bound must match the array length of 4; each slot gets its own ThreadLocal
        // instance.
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal();
        }
        LOCALS = locals;
    }

    public static final boolean isEnabled() {
        // ENABLED is a compile-time constant, so this always returns false.
        return ENABLED;
    }
}
