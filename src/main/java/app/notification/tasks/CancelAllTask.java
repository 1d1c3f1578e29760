/*
 * Callable that clears displayed notifications, scheduled trigger work, or both, chosen by the int
 * mode, using the shared context from AppContextHolder.
 */
package app.notification.tasks;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import java.util.concurrent.Callable;

import appstate.AppContextHolder;

public final class CancelAllTask implements Callable {
  public final int mode;

  public CancelAllTask(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object call() {
    NotificationManagerCompat notificationManager =
        NotificationManagerCompat.from(AppContextHolder.context);
    int mode = this.mode;

    // Mode 0 enters both branches, mode 1 only this one, mode 2 only the next; any other value
    // does nothing and still returns null.
    if (mode == 1 || mode == 0) {
      notificationManager.cancelAll();
    }

    if (mode == 2 || mode == 0) {
      WorkManager workManager = WorkManager.getInstance(AppContextHolder.context);
      workManager.cancelAllWorkByTag("app.notifee.core.NotificationManager.TRIGGER");
      // pruneWork drops finished work records after the tagged trigger work is cancelled.
      workManager.pruneWork();
    }

    return null;
  }
}
