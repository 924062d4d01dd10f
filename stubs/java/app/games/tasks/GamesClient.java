// Stand-in for Play Games' service client (games v2 is not served), under the name the callbacks
// use: a GmsClient whose failed calls end their task with the status they got.
package app.games.tasks;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GamesClient extends GmsClient<IInterface> {
    /** Status a call gets when the client must sign in again. */
    public static final int defaultCode = 10003;
    public static int loadMarker;

    protected GamesClient(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 1, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    public static void handleResolution(GamesClient client, TaskCompletionSource task) {
        task.trySetException(new ApiException(new Status(defaultCode)));
    }

    public static void failWithRecovery(GamesClient client, TaskCompletionSource task) {
        handleResolution(client, task);
    }

    public static void handleRemoteException(RemoteException e) {
        Log.w("GamesClient", "service call failed", e);
    }
}
