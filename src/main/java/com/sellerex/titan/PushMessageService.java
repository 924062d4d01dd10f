/*
 * Obtains the Firebase Cloud Messaging token behind the Android 13 notification permission and
 * turns incoming pushes into local notifications. Token requests flow from register to
 * requestToken to requestPermission. That call either answers at once, or registers a
 * NotificationPermissionListener on GameApp and asks the user. The boolean result reaches
 * getToken, which starts the token task whose outcome onTokenTaskComplete reports. Outcomes go to
 * GameApp.queuePushNotificationValueUpdate as a code, token and message: 0 with the token, -1 on
 * Firebase or fetch failure, -2 when permission is refused. onMessageReceived hands messages with
 * the checked origin to HelpshiftTitan and builds a notification through TimeAlarm for the rest.
 */
package com.sellerex.titan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.sentry.android.core.n1_2;

import app.setup.c_2;

import java.util.Map;

import androidx.core.content.ContextCompat;

public class PushMessageService extends FirebaseMessagingService {

    public static void getToken(boolean permissionGranted) {
        if (permissionGranted) {
            // The call is first made alone inside the try so that an IllegalStateException is
            // reported as code -1 and returns before the listener is attached outside it.
            try {
                FirebaseMessaging.n();
            } catch (IllegalStateException e) {
                n1_2.f("FirebaseService", e.getMessage());
                GameApp.queuePushNotificationValueUpdate(-1, "", "Firebase not initialized");
                return;
            }
            FirebaseMessaging.n().q().addOnCompleteListener((Task<String> task) -> onTokenTaskComplete(task));
        } else {
            GameApp.queuePushNotificationValueUpdate(-2, "", "Player didn't grant push notification permission");
        }
    }

    public static boolean hasNotificationPermission() {
        // Below API 33 there is no runtime permission to check, so this is true without asking.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ||
                ContextCompat.checkSelfPermission(GameApp.getInstance(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void onTokenTaskComplete(final Task<String> task) {
        if (task.isSuccessful()) {            // Get new FCM registration token
            String token = task.getResult();

            GameApp.queuePushNotificationValueUpdate(0, token, "");

        } else {    // Get new FCM registration token failed
            n1_2.f("FirebaseService", "FCM Fetching registration token failed");
            GameApp.queuePushNotificationValueUpdate(-1, "", "Fetching registration token failed");
        }
    }

    public static void register() {
        requestToken();
    }

    public static void requestPermission(RequestPermissionListener callback) {

        // On API 33 and up, an already granted permission answers synchronously; otherwise the
        // answer arrives later through the activity's permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasNotificationPermission()) {
                callback.onPermissionResult(true);
            } else {
                GameApp mainActivity = GameApp.getInstance();
                NotificationPermissionListener permissionListener = new NotificationPermissionListener(callback);

                // The listener is added before the request so the result callback cannot be
                // missed; 980002 must match the case in NotificationPermissionListener.
                mainActivity.addActivityEventListener(permissionListener);
                mainActivity.requestPermissions(new String[]{
                        Manifest.permission.POST_NOTIFICATIONS
                }, 980002);
            }
        } else {
            // permission only required from android 13 onwards
            callback.onPermissionResult(true);
        }
    }

    public static void requestToken() {
        // Without a GameApp instance nothing is requested and nothing is reported.
        if (GameApp.getInstance() == null) {
            return;
        }

        requestPermission(PushMessageService::getToken);
    }

    public static boolean shouldShowPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasNotificationPermission()) {
                return false;
            } else {
                return GameApp.getInstance().shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return false;
    }

    public static void onDestroy(GameApp gameApp) {
    }

    /**
     * Resolves the class of the package's launcher activity; any failure, such as no launch
     * intent, leaves the result null.
     */
    public final Class getLaunchActivityClass() {
        Class launchActivity = null;

        try {
            Context context = getApplicationContext();
            String packageName = context.getPackageName();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

            String className = launchIntent.getComponent().getClassName();
            launchActivity = Class.forName(className);

        } catch (Exception e) {
        }
        return launchActivity;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.J1();

        // Messages from this origin start HelpshiftTitan with the resource strings, have their
        // data processed on the activity's UI thread, request a notification count and never
        // produce a local notification here.
        if (data.containsKey("origin") && "helpshift".equals(data.get("origin"))) {
            GameApp instance = GameApp.getInstance();
            if (instance == null) {
                n1_2.f("FirebaseService", "Cannot handle Helpshift push message, GameApp instance is null");
                return;
            }

            // Make sure that Helpshift is initialized
            HelpshiftTitan.start(
                    getResources().getString(R.string.helpshift_apiKey),
                    getResources().getString(R.string.helpshift_domain),
                    getResources().getString(R.string.helpshift_appId),
                    0);

            // Handle push data
            GameApp.getInstance().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            c_2.b(data);
                        }
                    }
            );

            // Request unseen message count
            HelpshiftTitan.requestNotificationCount();
            return;
        }

        String messageText = null;
        String messageSubject = null;
        String messageTicker = null;

// Check if message contains a notification payload.
        if (remoteMessage.L1() != null) {
            messageText = remoteMessage.L1().a();
            messageSubject = remoteMessage.L1().e();
            messageTicker = remoteMessage.L1().d();
        }

        String userId = data.get("userId");
        String channelId = data.get("channelId");
        String channelName = data.get("channelName");
        String channelDescription = data.get("channelDesc");
        String imageUrl = data.get("imageURL");
        String colorStr = data.get("color");

        // A color in the data map wins and is read as a decimal int, e.g. "-65536"; a non-numeric
        // value gives 0 and does not fall back to the payload color.
        int color = 0;

        if (colorStr != null) {
            try {
                color = Integer.parseInt(colorStr);
            } catch (NumberFormatException e) {
                color = 0;
            }
        } else if (remoteMessage.L1() != null) {
            // Only when the data has no color entry is the payload string parsed with
            // Color.parseColor, e.g. "#FF0000" gives 0xFFFF0000; an unparsable string gives 0.
            colorStr = remoteMessage.L1().b();

            if (colorStr != null) {
                try {
                    color = Color.parseColor(colorStr);
                } catch (Exception e) {
                    color = 0;
                }
            }
        }

        // Without a notification payload messageText stays null, so data-only messages show
        // nothing.
        if (messageText != null) {
            TimeAlarm.createNotification(
                    this.getApplicationContext(),
                    messageText,
                    messageSubject,
                    messageTicker,
                    userId,
                    imageUrl,
                    channelId,
                    channelName,
                    channelDescription,
                    color,
                    getLaunchActivityClass(),
                    null);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // A refreshed token is reported with code 0, the same as a successful fetch.
        GameApp.queuePushNotificationValueUpdate(0, token, "");
    }

    /**
     * One-shot bridge from the activity's permission result to a RequestPermissionListener.
     */
    public static class NotificationPermissionListener implements GameApp.ActivityEventListener {
        public final RequestPermissionListener listener;

        public NotificationPermissionListener(RequestPermissionListener permissionListener) {
            listener = permissionListener;
        }

        @Override
        public void onRequestPermissionsResult(final int requestCode, final String permissions[], int[] grantResults) {
            switch (requestCode) {
                case 980002: {
                    GameApp mainActivity = GameApp.getInstance();
                    // An empty result array, as when the request is interrupted, counts as denied.
                    boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    listener.onPermissionResult(granted);
                    // Removing itself after the callback makes each listener fire once; results
                    // for other request codes leave it registered.
                    mainActivity.removeActivityEventListener(this);
                }
            }
        }
    }

}
