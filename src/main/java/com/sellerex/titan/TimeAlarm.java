package com.sellerex.titan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Shows the game's notifications.
 */
public class TimeAlarm {

    public static int nextNotificationId = 1;

    /**
     * Posts a notification with the text, title and ticker on the given channel, created on first
     * use. A missing channel id falls back to the default channel, a missing name to the app's name. Tapping it opens
     * launchActivity with the user id and the extras; the image URL is passed on the same way.
     */
    public static void createNotification(Context context, String text, String title, String ticker, String userId,
            String imageUrl, String channelId, String channelName, String channelDescription, int color,
            Class launchActivity, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (channelId == null) {
            channelId = context.getString(R.string.default_notification_channel_id);
        }
        if (channelName == null) {
            channelName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(channelDescription);
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setColor(color)
                .setAutoCancel(true);

        if (launchActivity != null) {
            Intent intent = new Intent(context, launchActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("userId", userId);
            intent.putExtra("imageURL", imageUrl);
            if (extras != null) {
                intent.putExtras(extras);
            }
            builder.setContentIntent(PendingIntent.getActivity(context, nextNotificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        manager.notify(nextNotificationId++, builder.build());
    }
}
