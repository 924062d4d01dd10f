/*
 * Declares the notification operations a presenter exposes: listener and user registration, icon,
 * color and priority settings, clearing, debug and message notifications.
 */
package app.network3;

public interface NotificationActions {
    void setListener(Listener listener);
    void setNotificationIcon(int icon);
    void setNotificationColor(int color);
    void setNotificationPriority(int priority);
    void setUserId(String userId);
    void clearNotifications();
    void openDebugScreen();
    void showMessageNotification(String message, boolean isForeground);

}
