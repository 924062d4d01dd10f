package app.games.tasks;

import app.strings3.TaskErrorUtil;
import app.data3.IndexedBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DataHolderResultCallback2 extends zza {
    public final TaskCompletionSource completionSource;

    public DataHolderResultCallback2(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    @Override
    public final void o0(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        // Status 0 and 5 both count as success. The holder is closed here only if wrapping or
        // setResult throws; otherwise the buffer owns it.
        if (statusCode == 0 || statusCode == 5) {
            try {
                this.completionSource.setResult(new IndexedBuffer(dataHolder));
            } catch (RuntimeException e) {
                dataHolder.close();
                throw e;
            }
        } else {
            // Other codes fail the task, and the holder is still closed.
            TaskErrorUtil.setFailure(this.completionSource, statusCode);
            dataHolder.close();
        }
    }
}
