package app.games.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class CompletionAdapter implements BaseImplementation.ResultHolder {
    public final com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks completion;

    public CompletionAdapter(com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks completionListener) {
        this.completion = completionListener;
    }

    /**
     * Success and failure end the same way: the listener's onSignOutComplete() is called, and the status is not
     * passed on.
     */
    @Override
    public final void setResult(Object result) {
        Status status = (Status) result;
        this.completion.onSignOutComplete();
    }

    @Override
    public final void setFailedResult(Status status) {
        this.completion.onSignOutComplete();
    }
}
