package app.camera.core;

import androidx.appcompat.app.c0_2;
import androidx.camera.core.q_2;

public abstract class UseCaseEvents {

    /**
     * Looks up the event callback in the given {@link UseCaseEventConfig} and hands it on.
     *
     * @param callback the value to use if the config has none.
     * @return always null.
     */
    public static q_2.b_2 notifyUseCaseEvent(UseCaseEventConfig config, q_2.b_2 callback) {
        // The configured callback, or the fallback, is only passed to c0_2.a, and the result is
        // dropped.
        c0_2.a(config.getOrDefault(UseCaseEventConfig.USE_CASE_EVENT_CALLBACK, callback));
        return null;

    }
}
