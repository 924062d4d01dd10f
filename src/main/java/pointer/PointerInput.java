package pointer;

/**
 * Pointer (mouse and trackpad) input handed to the engine: the pointer position first, then the
 * scroll amounts.
 */
public class PointerInput {

    public static native void onPointerMove(float x, float y);

    public static native void onScroll(float horizontal, float vertical);
}
