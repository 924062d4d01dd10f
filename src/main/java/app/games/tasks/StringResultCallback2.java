/*
 * Completes a task with a string on success, or with the exception that ApiExceptionUtil builds
 * from the status.
 */
package app.games.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StringResultCallback2 extends zza {
    public final TaskCompletionSource completionSource;

    public StringResultCallback2(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    @Override
    public final void c0(Status status, String result) {
        // Only status.isSuccess() decides; on success a null string is passed through as the
        // result.
        if (!status.isSuccess()) {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            int marker = GamesClient.loadMarker;
            taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
            return;
        }
        this.completionSource.setResult(result);
    }
}
