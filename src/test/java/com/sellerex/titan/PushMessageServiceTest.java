/*
 * Tests PushMessageService in Robolectric: start() creates the manifest's providers and the
 * GameApp, messages are delivered through MessagingPlatform, and runStartedServices plays the
 * services the platform was asked to start. Results are read from the engine's
 * GameApp.queuePushNotificationValueUpdate calls in EngineLog, from the notifications posted to
 * NotificationManager, from the intent a notification opens, and from the static flag
 * HelpshiftTitan.sessionStarted.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.messaging.MessagingPlatform;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    private GameApp start() {
        // Must come before the activity is built, so the providers already exist when the app
        // starts.
        ManifestProviders.install();
        return Robolectric.buildActivity(GameApp.class).setup().get();
    }

    /** Runs the services that the platform started, as Android would. */
    private static void runStartedServices(GameApp app) {
        Intent intent;
        int startId = 1;
        // Drains the queue: each intent gets a new service instance and startIds 1, 2, and so on;
        // a service started while the loop runs is picked up too.
        while ((intent = shadowOf(app.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(PushMessageService.class, intent).create().startCommand(0, startId++);
        }
    }

    private static Bundle message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Every message carries this sender field.
        bundle.putString("from", "1234567890");
        // Arguments are read in key/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at keysAndValues[i + 1].
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static List<Notification> notifications(GameApp app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void registerHandsTheTokenToTheEngineAndANewTokenIsReported() {
        GameApp app = start();
        // Granted up front, so registering needs no permission request.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        EngineLog.mark();

        PushMessageService.register();
        ShadowLooper.idleMainLooper();
        // Running the started service reports the token a second time, which is why two equal
        // calls are expected.
        runStartedServices(app);

        List<String> calls = EngineLog.calls("GameApp.queuePushNotificationValueUpdate");
        String token = MessagingPlatform.token(app);
        // Status 0, the token, and an empty third argument.
        assertEquals("GameApp.queuePushNotificationValueUpdate(0, " + token + ", )", calls.get(0));
        assertEquals(2, calls.size());
        assertEquals(calls.get(0), calls.get(1));
    }

    @Test
    public void aRefusedPermissionIsReportedToTheEngine() {
        GameApp app = start();
        // The rationale is set to show and the permission is not granted, which the two assertions
        // below confirm.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        assertFalse(PushMessageService.hasNotificationPermission());
        assertTrue(PushMessageService.shouldShowPermissionRationale());
        EngineLog.mark();

        PushMessageService.requestToken();
        // The request is made with code 980002, the code the result below must carry to be
        // matched.
        assertEquals(980002, shadowOf(app).getLastRequestedPermission().requestCode);
        // Delivers a denial as the platform would after the dialog.
        app.onRequestPermissionsResult(980002, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});

        assertEquals("[GameApp.queuePushNotificationValueUpdate(-2, , Player didn't grant push notification permission)]",
                EngineLog.calls("GameApp.queuePushNotificationValueUpdate").toString());
        // The listener that waited for the result is removed once it has been handled.
        assertTrue(app.activityEventListeners.isEmpty());
    }

    @Test
    public void aMessageShowsANotificationOnItsChannel() {
        GameApp app = start();

        MessagingPlatform.deliver(app, message("gcm.notification.title", "Clan war", "gcm.notification.body",
                "Your clan war has started", "channelId", "events", "channelName", "Events", "color", "-65536",
                "userId", "u-314", "imageURL", "https://img.example/war.png"));
        runStartedServices(app);

        List<Notification> shown = notifications(app);
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Clan war", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your clan war has started", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("events", notification.getChannelId());
        // The color string "-65536" parses to the int whose bits are 0xFFFF0000.
        assertEquals(0xFFFF0000, notification.color);
        assertEquals(GameApp.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second message's notification leaves the first one's tap intent as it was.
        MessagingPlatform.deliver(app, message("gcm.notification.body", "Gift ready", "userId", "u-271",
                "imageURL", "https://img.example/gift.png"));
        // The second message has a body but no title or channel, and carries its own userId and
        // image.
        runStartedServices(app);
        try {
            // Firing the first notification's intent after the second was posted shows whether its
            // extras were kept.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Intent opened = shadowOf(app.getApplication()).getNextStartedActivity();
        assertEquals(GameApp.class.getName() + " u-314 https://img.example/war.png", opened.getComponent().getClassName()
                + " " + opened.getStringExtra("userId") + " " + opened.getStringExtra("imageURL"));
    }

    @Test
    public void aMessageWithNoTextShowsNothing() {
        GameApp app = start();

        // A title without a body shows no notification.
        MessagingPlatform.deliver(app, message("gcm.notification.title", "Clan war", "reward", "gems"));
        runStartedServices(app);

        assertTrue(notifications(app).isEmpty());
    }

    @Test
    public void aSupportMessageGoesToTheSupportService() {
        GameApp app = start();
        // The flag is static, so it is cleared to prove this message set it.
        HelpshiftTitan.sessionStarted = false;

        MessagingPlatform.deliver(app, message("origin", "helpshift", "gcm.notification.body", "Agent replied"));
        runStartedServices(app);

        assertTrue(HelpshiftTitan.sessionStarted);
        // Only the support SDK's own notification, which opens its chat, never a game one.
        for (Notification notification : notifications(app)) {
            assertEquals("com.helpshift.activities.HSMainActivity",
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
