package engine;

/** The engine's input entry points that the input map's listener calls. */
public final class InputBridge {
    private InputBridge() {
    }

    /** An action's keys changed: its name, its default and its remapped key codes, and its id. */
    public static native void onActionRemapped(String actionName, int[] defaultKeyCodes, int[] remappedKeyCodes, long actionId);
}
