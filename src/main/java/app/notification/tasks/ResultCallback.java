/*
 * Completion listener whose kind picks one of two jobs, with the three untyped slots read
 * differently for each. Kind 0 completes a worker's future with success and logs a failed display.
 * For successful one-time work it also queues a database job with the id. Every other kind runs a
 * continuation on a storage task and forwards its result or error to a TaskCompletionSource.
 */
package app.notification.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.notifee.core.Logger;
import app.notifee.core.database.NotifeeCoreDatabase;

import com.google.android.gms.tasks.RuntimeExecutionException;

import dispatch.WrappedSource;

import appstate.AppContextHolder;
import async.CompletionListener;
import tasks.PendingTask;
import tasks.TaskCompletionSource;
import tasks.TaskProvider;

public final class ResultCallback implements CompletionListener {
  public final int kind;
  public final Object third;
  public final Object second;
  public final Object first;

  public ResultCallback(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onComplete(PendingTask task) {
    int alpha = this.kind;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;
    switch (alpha) {
      case 0:
        {
          CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) first;
          Data data = (Data) second;
          String id = (String) third;

          // The worker future is set to success before the task outcome is checked, so a failed
          // display still reports success to WorkManager and is only logged.
          completer.set(ListenableWorker.Result.success());

          if (!task.isSuccessful()) {
            Logger.e("NotificationManager", "Failed to display notification", task.getException());

            return;
          }

          String workType = data.getString("workRequestType");

          // Only a workRequestType of "OneTime" queues the database runnable with the id; a
          // missing key or any other value skips it.
          if (workType != null && workType.equals("OneTime")) {
            WrappedSource source = WrappedSource.getInstance(AppContextHolder.context);
            NotifeeCoreDatabase.b.execute(new androidx.browser.trusted.d_2(15, source, id));
          }

          return;
        }
      default:
        {
          var storage = (com.google.firebase.storage.s_2) first;
          var task2 = (TaskProvider) second;
          var tcs = (TaskCompletionSource) third;

          Object result;
          try {
            // first is passed as the task argument to the continuation; anything it throws becomes
            // the completion source's failure instead of propagating.
            result = task2.then(storage);
          } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped so the caller sees the underlying
            // Exception; a cause that is not an Exception, or a null cause, keeps the wrapper
            // itself.
            if (e.getCause() instanceof Exception) {
              tcs.setException((Exception) e.getCause());
            } else {
              tcs.setException(e);
            }
            return;
          } catch (Exception e) {
            tcs.setException(e);
            return;
          }
          // The result is set only if the continuation has not already completed the source, which
          // avoids completing it a second time.
          if (!tcs.task.isComplete()) {
            tcs.setResult(result);
          }
          return;
        }
    }
  }
}
