/*
 * Rebuilds the broadcast intent of a trigger notification so that its pending alarm can be
 * matched.
 */
package app.notification.tasks;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

import appcontext.AppContextHolder;

/**
 * Alarm-manager side of the trigger notifications: a trigger notification's alarm is a broadcast
 * PendingIntent keyed by the notification id's hashCode; getPendingIntent finds the one that was
 * scheduled for an id (null when none was).
 */
public final class NotificationHandler {
    /** Action of the broadcast that an alarm of a trigger notification fires. */
    public static final String ALARM_ACTION = "app.notifee.core.NOTIFICATION_ALARM";

    public static final ExecutorService executor = ExecutorHolder.executor;

    private NotificationHandler() {
    }

    public static PendingIntent getPendingIntent(String notificationId) {
        Intent intent = new Intent(ALARM_ACTION).setPackage(AppContextHolder.context.getPackageName());
        intent.putExtra("notificationId", notificationId);
        // FLAG_NO_CREATE makes this return null when no match exists. Matching compares the
        // request code, action and package but not extras, so these must equal the ones used when
        // scheduling. A null id throws at hashCode.
        return PendingIntent.getBroadcast(AppContextHolder.context, notificationId.hashCode(), intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }
}
