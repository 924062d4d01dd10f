/*
 * When zzm() is called, builds a status from code 0 and null and passes it to the inherited
 * deliverResult.
 */
package app.games.tasks;

import app.strings3.StatusUtils;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class SuccessCallback extends AbstractTaskCallback {
    public SuccessCallback(BaseImplementation.ResultHolder taskCompletionSource) {
        super(taskCompletionSource);
    }

    @Override
    public final void zzm() {
        deliverResult(StatusUtils.createStatus(0, null));
    }
}
