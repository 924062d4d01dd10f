/*
 * Builds the games API client for the connection framework. buildClient treats the options object
 * as SignInParams and replaces null with defaults from GamesClientBuilder. It then constructs a
 * q4.k_2 from the framework's callbacks and ActivityFlag.getInstance(). It also hands that client
 * ActivityTracker.getInstance(context) through w when signParams.settings.isEnabled(). Subclasses
 * such as GamesScopeResolverAlt add only getImpliedScopes.
 */
package app.strings3;

import android.content.Context;
import android.os.Looper;

import app.games.tasks.ActivityFlag;
import app.games.tasks.ActivityTracker;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Implementation of {@link Api.AbstractClientBuilder}
 * used to construct a games client instance.
 */
public abstract class GamesClientBuilder2 extends Api.AbstractClientBuilder {

    @Override
    public final int getPriority() {
        return 1;
    }

    /**
     * The argument is not stored, and subclasses pass null.
     */
    public GamesClientBuilder2(CertBase q) {
    }

    @Override
    public final Api.Client buildClient(Context context,
                                        Looper looper,
                                        ClientSettings clientSettings,
                                        Object options,
                                        GoogleApiClient.ConnectionCallbacks connectedCallbacks,
                                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        q4.k_2 gamesClient;

        // An options object that is not a SignInParams throws ClassCastException here.
        SignInParams signParams = (SignInParams) options;
        // fall back to default parameters when none were supplied
        if (signParams == null) {
            GamesClientBuilder builder = new GamesClientBuilder(null);
            signParams = builder.build();
        }

        gamesClient = new q4.k_2(context,
                looper,
                clientSettings,
                signParams,
                connectedCallbacks,
                connectionFailedListener,
                ActivityFlag.getInstance());

        // Runs after construction and checks the parameters that were actually used, defaults
        // included.
        if (signParams.settings.isEnabled()) {
            gamesClient.w(ActivityTracker.getInstance(context));
        }

        return gamesClient;
    }
}
