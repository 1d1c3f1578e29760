/*
 * Runs one of three follow-ups when a task finishes, chosen by the kind fixed at construction,
 * with four untyped values whose meaning depends on that kind. Kind 0 finishes a trigger
 * notification after display: it either hands the id to the database executor or reschedules the
 * next occurrence and stores the updated trigger. Kind 1 chains a continuation onto a storage task
 * and wires its outcome into a completion source. Any other kind passes the four values and the
 * task to a static method of the storage module.
 */
package app.notification.tasks;

import android.os.Bundle;

import app.holder.NotificationData;
import app.notifee.core.Logger;
import app.notifee.core.database.NotifeeCoreDatabase;
import app.notifee.core.model.NotificationModel;
import tasks.PendingTask;
import tasks.TaskCompletionSource;
import tasks.TaskProvider;
import data.WrappedSource;
import data.WrappedTask;
import trigger.TriggerData;
import appcontext.AppContextHolder;
import bundles.BundleCodec;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.internal.ads.ze1;
import com.google.android.gms.tasks.RuntimeExecutionException;

import io.invertase.firebase.storage.ReactNativeFirebaseStorageModule;

import java.util.HashMap;
import java.util.Objects;

public final class DisplayTaskCallback implements async.CompletionListener {
    // Selects which callback body runs; the four values are read according to it.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DisplayTaskCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        switch (this.kind) {
            case 0:
                Bundle bundle = (Bundle) this.first;
                NotificationModel notificationModel = (NotificationModel) this.second;
                String str = (String) this.third;
                NotificationData notificationData = (NotificationData) this.fourth;
                if (!pendingTask.isSuccessful()) {
                    Logger.e("NotifeeAlarmManager", "Failed to display notification", pendingTask.getException());
                    return;
                } else if (!bundle.containsKey("repeatFrequency") || BundleCodec.toInt(bundle.get("repeatFrequency")) == -1) {
                    WrappedSource source = WrappedSource.getInstance(AppContextHolder.context);
                    source.getClass();
                    NotifeeCoreDatabase.b.execute(new androidx.browser.trusted.d_2(15, source, str));
                    return;
                } else {
                    TriggerData triggerData = new TriggerData(bundle);
                    triggerData.advance();
                    NotificationHandler.scheduleTrigger(notificationModel, triggerData);
                    WrappedSource source2 = WrappedSource.getInstance(AppContextHolder.context);
                    // The stored record keeps the original notification bytes but takes freshly
                    // encoded trigger bytes from the bundle, under the same id and with the flag
                    // set to TRUE, and is written on the database executor.
                    NotificationData notificationData2 = new NotificationData(str, notificationData.notification, BundleCodec.toBytes(bundle), Boolean.TRUE);
                    source2.getClass();
                    NotifeeCoreDatabase.b.execute(new WrappedTask(source2, notificationData2, 0));
                    return;
                }
            case 1:
                com.google.firebase.storage.s_2 storageTask = (com.google.firebase.storage.s_2) this.first;
                TaskProvider taskProvider = (TaskProvider) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                ze1 cancellationSource = (ze1) this.fourth;
                HashMap hashMap = com.google.firebase.storage.s_2.j;
                // Calling getClass() on the storage task only forces a NullPointerException here
                // if the value is null.
                storageTask.getClass();
                PendingTask pendingTask2;
                try {
                    // Errors from the continuation fail the completion source at once: a
                    // RuntimeExecutionException is unwrapped to its cause when that cause is an
                    // Exception, and any other exception is set as it is.
                    pendingTask2 = (PendingTask) taskProvider.then(storageTask);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
                // If the completion source is already complete nothing more is attached; otherwise
                // a null continuation result fails it with a NullPointerException, and a real task
                // gets success, failure and cancel listeners built from the completion source and
                // the cancellation value.
                if (!taskCompletionSource.task.isComplete()) {
                    if (pendingTask2 == null) {
                        taskCompletionSource.setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    pendingTask2.addOnSuccessListener(new com.google.firebase.storage.n_2(taskCompletionSource, 0));
                    pendingTask2.addOnFailureListener(new com.google.firebase.storage.o(taskCompletionSource, 0));
                    Objects.requireNonNull(cancellationSource);
                    pendingTask2.addOnCanceledListener(new com.google.firebase.storage.p_2(cancellationSource, 0));
                }
                return;
            default:
                ReactNativeFirebaseStorageModule.g((ReactNativeFirebaseStorageModule) this.first, (ReadableMap) this.second,
                        (com.google.firebase.storage.l_2) this.third, (Promise) this.fourth, pendingTask);
                return;
        }
    }
}
