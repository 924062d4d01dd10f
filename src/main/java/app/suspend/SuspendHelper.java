/*
 * Static access to CoroutineState.COROUTINE_SUSPENDED for Java callers.
 */
package app.suspend;

public class SuspendHelper extends CoroutineUtils {

    public static Object getCoroutineSuspended() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
