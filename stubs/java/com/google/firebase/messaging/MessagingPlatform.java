// Stand-in for the device's push platform (the Play services side of Cloud Messaging): it issues
// the app's registration token, keeps it for the install, tells the app's messaging service about
// a new one, and hands incoming messages to that service as intents, as the platform does.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;
import java.util.UUID;

public final class MessagingPlatform {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    private static final String STORE = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";

    private MessagingPlatform() {
    }

    /** The install's registration token; the first call issues it and reports it to the service. */
    public static synchronized String token(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String token = store.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + context.getPackageName();
            store.edit().putString(KEY_TOKEN, token).apply();
            Intent intent = new Intent(ACTION_NEW_TOKEN).putExtra(EXTRA_TOKEN, token);
            startService(context, intent);
        }
        return token;
    }

    /** Hands a message (its data keys and its "gcm.notification.*" keys) to the app's service. */
    public static void deliver(Context context, Bundle message) {
        startService(context, new Intent(ACTION_MESSAGING_EVENT).putExtras(message));
    }

    private static void startService(Context context, Intent intent) {
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) {
            return;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        context.startService(intent);
    }
}
