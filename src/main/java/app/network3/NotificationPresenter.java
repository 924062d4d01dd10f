/*
 * Implements NotificationActions by writing settings to SettingsStore and posting system
 * notifications through NotificationBuilder and NotificationHelper, with display work run via
 * executor.submitNested. showMessageNotification either notifies the registered Listener when an
 * activity is in the foreground or posts a notification. showNotification builds it from stored
 * icon and sound ids. On Android O and later, applyChannelId rebuilds it with an id from
 * getChannelId, which either creates a channel or deletes an older one depending on whether
 * storage holds an id.
 */
package app.network3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.helpshift.activities.HSDebugActivity;
import com.helpshift.activities.HSMainActivity;

import app.device.DeviceInfo;
import app.config.SettingsStore;
import app.core.CoreService;
import app.dispatch2.ExecutorGroup;
import app.log.Logger;
import app.util3.DataUtils;
import app.util3.NotificationHelper;

import java.lang.ref.WeakReference;

public class NotificationPresenter implements NotificationActions {

    public Context context;
    public DeviceInfo sdkConfig;
    public SettingsStore storage;
    public ExecutorGroup executor;
    /**
     * Held weakly so that registering a Listener does not keep it alive; it is null before
     * setListener and empty once the listener is collected.
     */
    public WeakReference activityRef;

    /**
     * All four collaborators are used directly by later calls, so they must be non-null.
     */
    public NotificationPresenter(Context context, DeviceInfo sdkConfig, SettingsStore storage,
                          ExecutorGroup executor) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.storage = storage;
        this.executor = executor;
    }

    @Override
    public void setNotificationIcon(int icon) {
        // Only writes the value to storage; no posted notification is updated here.
        storage.setIntK(icon);
    }

    @Override
    public void setNotificationColor(int color) {
        storage.setIntL(color);
    }

    @Override
    public void setNotificationPriority(int priority) {
        storage.setIntM(priority);
    }

    @Override
    public void openDebugScreen() {
        // Runs on the executor; the 18-char string becomes showNotification's first argument and
        // so the notification text, and a tap opens HSDebugActivity.
        executor.submitNested(new Runnable() {
            public void run() {
                char[] cs = new char[18];
                cs[1] = (char)(0xffffe560 ^ 0xffffe505);
                cs[4] = (char)(cs[1] ^ 0x16);
                cs[6] = (char)(cs[1] ^ 0xc);
                cs[13] = (char)(cs[4] ^ 6);
                cs[15] = (char)(cs[6] ^ 0xe);
                cs[16] = (char)(cs[4] ^ 0x16);
                cs[2] = (char)(cs[13] ^ 0x19);
                cs[17] = (char)(cs[2] ^ 0x1e);
                cs[7] = (char)(cs[15] ^ 1);
                cs[9] = (char)(cs[17] ^ 0x52);
                cs[10] = (char)(cs[13] ^ 0x31);
                cs[14] = (char)(cs[6] ^ 0xe);
                cs[3] = (char)(cs[10] ^ 0x34);
                cs[11] = (char)(cs[3] ^ 0x15);
                cs[12] = (char)(cs[16] ^ 7);
                cs[0] = (char)(cs[9] ^ 0x68);
                cs[8] = (char)(cs[17] ^ 6);
                cs[5] = (char)(cs[3] ^ 0x18);
                showNotification(new String(cs).intern(), HSDebugActivity.class);
            }
        });
    }

    @Override
    public void clearNotifications() {
        NotificationHelper.cancelNotification(context);
    }

    @Override
    public void setListener(Listener listener) {
        // Replaces any previous listener; after the listener is collected, the foreground callback
        // is skipped.
        this.activityRef = new WeakReference(listener);
    }

    @Override
    public void setUserId(String userId) {
        // Only writes userId to storage through setStringR.
        storage.setStringR(userId);
    }

    @Override
    public void showMessageNotification(final String message, final boolean isForeground) {
        // With an activity in the foreground, the listener gets onFinished and nothing is posted.
        // Otherwise, unless notifications are blocked, a notification is posted if isForeground or
        // storage.readBooleanL2() is true. Example: no foreground activity, not blocked,
        // isForeground false and readBooleanL2 false drops the message.
        CoreService core = CoreService.getInstance();
        if(core.isActivityInForeground()) {
            executor.submitNested(new Runnable() {
                @Override
                public void run() {
                    // The field is read once into a local so that the null check and get() see the
                    // same reference; a missing or collected listener is skipped.
                    WeakReference ref = activityRef;
                    Listener listener = ref == null ? null : (Listener)ref.get();
                    if(listener != null)
                        listener.onFinished();
                }
            });
        } else if(!core.isNotificationBlocked()) {
            boolean shouldShow = isForeground || storage.readBooleanL2();
            if(shouldShow) {
                executor.submitNested(new Runnable() {
                    public void run() {
                        // The message becomes the content text, and a tap opens HSMainActivity.
                        showNotification(message, HSMainActivity.class);
                    }
                });
            }
        }
    }

    /**
     * Rebuilds through recoverBuilder because the compat builder set no channel and a built
     * Notification cannot be edited in place.
     */
    public final Notification applyChannelId(Notification notification, Context context) {
        boolean compatible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if(!compatible)
            return notification;
        // Apps targeting 26 or higher have notifications without a channel dropped by the system,
        // so only they get a channel id.
        int targetVersion = NotificationHelper.getTargetSdkVersion(context);
        if(targetVersion >= 26) {
            Notification.Builder nb = Notification.Builder.recoverBuilder(context, notification);
            String channelId = getChannelId(context);
            nb.setChannelId(channelId);
            notification = nb.build();
        }
        return notification;
    }

    /**
     * Deletes the channel with a fixed 14-char id if it exists; a null manager or absent channel
     * makes this a no-op. It is called only from getChannelId when an id is stored.
     */
    public final void deleteOldChannel(Context context) {
        NotificationManager nm = NotificationHelper.getNotificationManager(context);
        if(nm != null) {
            char[] cs = new char[14];
            cs[9] = (char)(0xffffec98 ^ 0xffffece8);
            cs[7] = (char)(cs[9] ^ 0x23);
            cs[6] = (char)(cs[7] ^ 0x73);
            cs[12] = (char)(cs[9] ^ 2);
            cs[5] = (char)(cs[6] ^ 0x50);
            cs[3] = (char)(cs[5] ^ 0x11);
            cs[1] = (char)(cs[12] ^ 0x1c);
            cs[13] = (char)(cs[5] ^ 4);
            cs[8] = (char)(cs[13] ^ 1);
            cs[2] = (char)(cs[13] ^ 0x59);
            cs[10] = (char)(cs[7] ^ 0x23);
            cs[4] = (char)(cs[2] ^ 0x5d);
            cs[11] = (char)(cs[2] ^ 0x42);
            cs[0] = (char)(cs[10] ^ 0x39);

            String oldChannelId = new String(cs).intern();
            NotificationChannel channel = nm.getNotificationChannel(oldChannelId);
            if(channel != null) {
                nm.deleteNotificationChannel(oldChannelId);
            }
        }
    }

    /**
     * Creates the channel only when none with that id exists, so an existing channel and its sound
     * stay unchanged; the id also serves as the visible channel name.
     */
    public final void createChannel(Context context) {
        NotificationManager nm = NotificationHelper.getNotificationManager(context);
        if(nm != null) {
            char[] cs = new char[14];
            cs[9] = (char)(0xffffe4c8 ^ 0xffffe4b8);
            cs[0] = (char)(cs[9] ^ 0x39);
            cs[10] = (char)(cs[0] ^ 0x39);
            cs[5] = (char)(cs[10] ^ 0x00);
            cs[8] = (char)(cs[0] ^ 0x3c);
            cs[4] = (char)(cs[8] ^ 0x05);
            cs[2] = (char)(cs[10] ^ 0x5d);
            cs[12] = (char)(cs[5] ^ 0x02);
            cs[1] = (char)(cs[0] ^ 0x27);
            cs[6] = (char)(cs[5] ^ 0x50);
            cs[3] = (char)(cs[9] ^ 0x11);
            cs[11] = (char)(cs[3] ^ 0x0e);
            cs[7] = (char)(cs[0] ^ 0x1a);
            cs[13] = (char)(cs[4] ^ 0x04);

            String channelId = new String(cs).intern();
            NotificationChannel channel = nm.getNotificationChannel(channelId);
            if(channel == null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                channel = new NotificationChannel(channelId, channelId, importance);
                channel.setDescription("".intern());

                // Uses the same stored sound id as showNotification; for id 0 getSoundUri returns
                // null and the channel keeps the platform default sound.
                Uri soundUri = NotificationBuilder.getSoundUri(context, storage.readIntH());
                if(soundUri != null) {
                    // The attributes are built with no fields set.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().build();
                    channel.setSound(soundUri, audioAttributes);
                }

                nm.createNotificationChannel(channel);
            }
        }
    }

    /**
     * With no stored id, createChannel runs and a fixed 14-char id is returned. With a stored id,
     * that id is returned unchanged and deleteOldChannel runs. A stored id is not checked against
     * existing channels here.
     */
    public final String getChannelId(Context context) {
        String id = storage.readStringK();
        if(DataUtils.isEmpty(id)) {
            createChannel(context);
            char[] cs = new char[14];
            cs[0] = (char)(0x1e2d ^ 0x1e64);
            cs[12] = (char)(cs[0] ^ 0x3b);
            cs[11] = (char)(cs[0] ^ 0x26);
            cs[9] = (char)(cs[11] ^ 0x1f);
            cs[4] = (char)(cs[0] ^ 0x39);
            cs[2] = (char)(cs[12] ^ 0x5f);
            cs[3] = (char)(cs[9] ^ 0x11);
            cs[5] = (char)(cs[2] ^ 0x5d);
            cs[6] = (char)(cs[0] ^ 0x69);
            cs[13] = (char)(cs[6] ^ 0x54);
            cs[8] = (char)(cs[5] ^ 0x05);
            cs[10] = (char)(cs[13] ^ 0x04);
            cs[1] = (char)(cs[8] ^ 0x1b);
            cs[7] = (char)(cs[0] ^ 0x1a);
            id = new String(cs).intern();
        }
        else {
            deleteOldChannel(context);
        }
        return id;
    }

    /**
     * channelId is forwarded to buildNotification, where it becomes the content text; the small
     * icon, large icon and sound ids come from storage slots B, D and H.
     */
    public final void showNotification(String channelId, Class hsActivityClass) {
        NotificationCompat.Builder builder = NotificationBuilder.buildNotification(context, sdkConfig, channelId,
                storage.readIntB(), storage.readIntD(), storage.readIntH(),
                hsActivityClass);
        if(builder != null) {
            // The channel is applied to the built Notification rather than the builder because
            // applyChannelId rebuilds it with Notification.Builder.
            Notification notification = applyChannelId(builder.build(), context);
            // The debug tag and message are built by the same ordered XOR chains, and the log
            // carries no details of this notification.
            char[] tagChars = new char[9];
            tagChars[5] = (char)(0x5a2e ^ 0x5a63);
            tagChars[8] = (char)(tagChars[5] ^ 0x3f);
            tagChars[6] = (char)(tagChars[5] ^ 0x23);
            tagChars[7] = (char)(tagChars[6] ^ 0x09);
            tagChars[1] = (char)(tagChars[7] ^ 0x08);
            tagChars[4] = (char)(tagChars[6] ^ 0x08);
            tagChars[3] = (char)(tagChars[4] ^ 0x0f);
            tagChars[2] = (char)(tagChars[6] ^ 0x1a);
            tagChars[0] = (char)(tagChars[6] ^ 0x00);
            String tag = new String(tagChars).intern();
            
            char[] messageChars = new char[39];
            messageChars[0] = (char)(0x4ebc ^ 0x4ef2);
            messageChars[24] = (char)(messageChars[0] ^ 0x20);
            messageChars[7] = (char)(messageChars[24] ^ 0x0f);
            messageChars[2] = (char)(messageChars[24] ^ 0x1a);
            messageChars[18] = (char)(messageChars[24] ^ 0x42);
            messageChars[21] = (char)(messageChars[18] ^ 0x5e);
            messageChars[12] = (char)(messageChars[21] ^ 0x52);
            messageChars[36] = (char)(messageChars[7] ^ 0x0e);
            messageChars[25] = (char)(messageChars[21] ^ 0x15);
            messageChars[26] = (char)(messageChars[24] ^ 0x4e);
            messageChars[32] = (char)(messageChars[2] ^ 0x07);
            messageChars[9] = (char)(messageChars[32] ^ 0x1a);
            messageChars[6] = (char)(messageChars[7] ^ 0x02);
            messageChars[5] = (char)(messageChars[2] ^ 0x1d);
            messageChars[19] = (char)(messageChars[24] ^ 0x4e);
            messageChars[17] = (char)(messageChars[0] ^ 0x3a);
            messageChars[27] = (char)(messageChars[2] ^ 0x00);
            messageChars[37] = (char)(messageChars[12] ^ 0x57);
            messageChars[10] = (char)(messageChars[17] ^ 0x1b);
            messageChars[23] = (char)(messageChars[18] ^ 0x45);
            messageChars[35] = (char)(messageChars[26] ^ 0x4e);
            messageChars[34] = (char)(messageChars[23] ^ 0x49);
            messageChars[33] = (char)(messageChars[25] ^ 0x13);
            messageChars[29] = (char)(messageChars[6] ^ 0x43);
            messageChars[22] = (char)(messageChars[19] ^ 0x59);
            messageChars[31] = (char)(messageChars[24] ^ 0x01);
            messageChars[28] = (char)(messageChars[33] ^ 0x1b);
            messageChars[3] = (char)(messageChars[32] ^ 0x1a);
            messageChars[38] = (char)(messageChars[9] ^ 0x47);
            messageChars[30] = (char)(messageChars[25] ^ 0x17);
            messageChars[13] = (char)(messageChars[18] ^ 0x4e);
            messageChars[20] = (char)(messageChars[3] ^ 0x1d);
            messageChars[16] = (char)(messageChars[26] ^ 0x4c);
            messageChars[11] = (char)(messageChars[24] ^ 0x00);
            messageChars[15] = (char)(messageChars[9] ^ 0x00);
            messageChars[8] = (char)(messageChars[16] ^ 0x18);
            messageChars[4] = (char)(messageChars[36] ^ 0x09);
            messageChars[1] = (char)(messageChars[12] ^ 0x4f);
            messageChars[14] = (char)(messageChars[28] ^ 0x1a);
            Logger.debug(tag, new String(messageChars).intern());
            // Posting is handed to NotificationHelper.showNotification together with the activity
            // class.
            NotificationHelper.showNotification(context, notification, hsActivityClass);
        }
    }
}
