// Stand-in for Play Games' task status helper (games v2 is not served): a failed call ends its task
// with an ApiException for the status code.
package app.strings3;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskErrorUtil {
    private TaskErrorUtil() {
    }

    public static void fail(TaskCompletionSource source, int statusCode) {
        source.setException(ApiExceptionUtil.fromStatus(StatusUtils.createStatus(statusCode, null)));
    }

    public static void setFailure(TaskCompletionSource source, int statusCode) {
        fail(source, statusCode);
    }
}
