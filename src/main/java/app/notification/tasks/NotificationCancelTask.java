/*
 * Callable that removes notifications for each string id in a list, with mode choosing what to
 * clear. Any mode but 2 cancels the displayed notification, and any mode but 1 cancels the id's
 * unique trigger work and its alarm. It reads the shared context from AppContextHolder, logs each
 * removal and returns null.
 */
package app.notification.tasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import app.notifee.core.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import appstate.AppContextHolder;

public final class NotificationCancelTask implements Callable {
  public final int mode;
  public final List ids;
  public final String tag;

  public NotificationCancelTask(String tag, int mode, List ids) {
    this.ids = ids;
    this.mode = mode;
    this.tag = tag;
  }

  @Override
  public final Object call() {
    String tag;

    WorkManager workManager = WorkManager.getInstance(AppContextHolder.context);
    NotificationManagerCompat notificationManager =
        NotificationManagerCompat.from(AppContextHolder.context);

    for (Iterator it = this.ids.iterator(); it.hasNext(); ) {
      String id = (String) it.next();
      Logger.i("NotificationManager", "Removing notification with id " + id);

      // Cancel displayed notifications
      if (this.mode != 2) {
        tag = this.tag;
        Integer intId = null;

        // Only the id "0" with a non-null tag is also cancelled under its parsed integer, so tag
        // "x" with id "0" cancels both (x, 0) and (x, "0".hashCode()), which is 48.
        if (tag != null && id.equals("0")) {
          try {
            intId = Integer.parseInt(id);
          } catch (Exception e) {
            Logger.e(
                "NotificationManager",
                "cancelAllNotificationsWithIds -> Failed to parse id as integer  " + id);
          }

          if (intId != null) {
            notificationManager.cancel(tag, intId);
          }
        }

        // Every id is cancelled under its String.hashCode() as the int id with this tag, so it
        // matches only a notification posted with that same hash and tag.
        notificationManager.cancel(tag, id.hashCode());
      }

      // cancel trigger notifications
      if (this.mode != 1) {
        // also remove trigger pending work
        Logger.i("NotificationManager", "Removing notification with id " + id);
        // Trigger work is found by the unique name "trigger:" plus the id, and pruneWork then
        // drops finished work records.
        workManager.cancelUniqueWork("trigger:" + id);
        workManager.pruneWork();

        // also remove alarm manager entry
        PendingIntent pendingIntent = NotificationHandler.getPendingIntent(id);

        AlarmManager alarmManager =
            (AlarmManager) AppContextHolder.context.getSystemService(Context.ALARM_SERVICE);

        // A null pending intent means no alarm is registered for this id, so the alarm manager is
        // skipped.
        if (pendingIntent != null) {
          alarmManager.cancel(pendingIntent);
        }
      }
    }

    return null;
  }
}
