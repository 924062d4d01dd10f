/*
 * Declares sign-in, authentication checks and server-side access requests, each returning an
 * asynchronous Task.
 */
package app.strings3;

import com.google.android.gms.tasks.Task;

public interface SignInClient {
    Task signIn();

    Task<Boolean> isAuthenticated();

    Task<String> requestServerSideAccess(String serverClientId, boolean requestOfflineAccess);
}
