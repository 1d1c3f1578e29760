/*
 * Turns a finished task into one answer on a MethodCallResult, with the kind fixed at construction
 * deciding how the result is cast or converted. Each branch calls the callback once: on success
 * with a null error and a value, on failure with the task's exception. Kinds 0 and 7 also log
 * failures under the operation name, and kind 15 and every unlisted kind rebuild a list of stored
 * NotificationData records into bundles or ids before answering.
 */
package app.notification.tasks;

import android.os.Bundle;

import app.holder.NotificationData;
import app.notifee.core.Logger;
import app.notifee.core.interfaces.MethodCallResult;
import bundles.BundleCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ApiResultCallback implements async.CompletionListener {
    // Selects which API call this callback answers.
    public final int kind;
    /**
     * Receives the answer; the error argument is null on success, and the value argument is null
     * on failure except for kind 15.
     */
    public final MethodCallResult callback;

    /**
     * The kind is not validated; any value other than 0 to 15 falls through to the id-list branch.
     */
    public ApiResultCallback(int i, MethodCallResult methodCallResult) {
        this.kind = i;
        this.callback = methodCallResult;
    }

    @Override
    public final void onComplete(tasks.PendingTask pendingTask) {
        switch (this.kind) {
            // Kind 0 drops whatever the task produced and reports success with no value; a failure
            // is logged before the same exception is forwarded.
            case 0:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, null);
                    return;
                }
                Logger.e("API", "createTriggerNotification", pendingTask.getException());
                this.callback.onComplete(pendingTask.getException(), null);
                return;
            // Kinds 1 to 14, apart from 7, share one shape: on success the result is cast to the
            // type that kind expects (List, Void, Bundle or Boolean) and passed on; on failure the
            // exception goes out with a null value. The cast is checked at run time, so pairing a
            // kind with a task of another result type throws ClassCastException.
            case 1:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (List) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 2:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 3:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 4:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Bundle) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 5:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 6:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            // Kind 7 mirrors kind 0 for displaying a notification: no value on success, and a
            // logged and forwarded exception on failure.
            case 7:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, null);
                    return;
                }
                Logger.e("API", "displayNotification", pendingTask.getException());
                this.callback.onComplete(pendingTask.getException(), null);
                return;
            case 8:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Boolean) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 9:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Bundle) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 10:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Boolean) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 11:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 12:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (List) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 13:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (List) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            case 14:
                if (pendingTask.isSuccessful()) {
                    this.callback.onComplete(null, (Void) pendingTask.getResult());
                    return;
                } else {
                    this.callback.onComplete(pendingTask.getException(), null);
                    return;
                }
            // Kind 15 decodes each stored record into a bundle that carries its notification under
            // "notification" and its trigger under "trigger", so the caller receives bundles
            // rather than raw bytes; three records give a three-element list in the task's order.
            case 15:
                ExecutorService executorService = ExecutorHolder.executor;
                // The list exists before the success check, so the failure answer also carries it,
                // still empty, beside the exception.
                ArrayList arrayList2 = new ArrayList();
                if (pendingTask.isSuccessful()) {
                    // The result must be a list of NotificationData; the unchecked generic cast is
                    // only enforced per element as the loop reads it.
                    for (NotificationData notificationData : (List<NotificationData>) pendingTask.getResult()) {
                        Bundle bundle = new Bundle();
                        // Both byte arrays are decoded separately, and each becomes a nested
                        // bundle rather than being merged into the outer one.
                        bundle.putBundle("notification", BundleCodec.fromBytes(notificationData.notification));
                        bundle.putBundle("trigger", BundleCodec.fromBytes(notificationData.trigger));
                        arrayList2.add(bundle);
                    }
                    this.callback.onComplete(null, arrayList2);
                    return;
                }
                this.callback.onComplete(pendingTask.getException(), arrayList2);
                return;
            // Every kind not listed above answers with only the id of each stored record, in the
            // task's order; here a failure sends a null value instead of an empty list.
            default:
                ExecutorService executorService2 = ExecutorHolder.executor;
                ArrayList arrayList3 = new ArrayList();
                if (pendingTask.isSuccessful()) {
                    for (NotificationData notificationData2 : (List<NotificationData>) pendingTask.getResult()) {
                        arrayList3.add(notificationData2.id);
                    }
                    this.callback.onComplete(null, arrayList3);
                    return;
                }
                this.callback.onComplete(pendingTask.getException(), null);
                return;
        }
    }
}
