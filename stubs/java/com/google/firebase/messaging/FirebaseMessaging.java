// Stand-in for Firebase Cloud Messaging's client, under the renamed members the code calls:
// n() is getInstance (throws IllegalStateException while no FirebaseApp is initialized) and q()
// is getToken, whose Task completes with the registration token that the platform stand-in
// (MessagingPlatform) issues.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** getInstance. */
    public static synchronized FirebaseMessaging n() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** getToken. */
    public Task<String> q() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Context context = app.getApplicationContext();
        source.setResult(MessagingPlatform.token(context));
        return source.getTask();
    }
}
