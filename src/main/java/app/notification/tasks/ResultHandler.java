/*
 * Reacts to a finished task in one of four ways chosen by the kind, using a single target object
 * whose type depends on that kind: rescheduling stored triggers, processing an intent, completing
 * a pending result, or cancelling a scheduled future.
 */
package app.notification.tasks;

import android.content.Intent;
import android.os.Bundle;

import core.IntentProcessor;
import core.PendingResult;
import core.TaskResultHolder;
import app.holder.NotificationData;
import app.notifee.core.model.NotificationModel;
import trigger.TriggerData;
import bundles.BundleCodec;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class ResultHandler implements async.CompletionListener {
    // Selects which handler body runs.
    public final int kind;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(async.PendingTask pendingTask) {
        switch (this.kind) {
            case 0:
                NotificationHandler notificationHandler = (NotificationHandler) this.target;
                // Calling getClass() only null-checks the target; scheduling itself goes through
                // the static method.
                notificationHandler.getClass();
                // Only records with both notification and trigger bytes are considered, and of
                // those only an enabled trigger of type 0 is scheduled again; the rest are skipped
                // without error.
                for (NotificationData notificationData : (List<NotificationData>) pendingTask.getResult()) {
                    byte[] notificationBytes = notificationData.notification;
                    if (notificationBytes != null) {
                        byte[] triggerBytes = notificationData.trigger;
                        if (triggerBytes == null) {
                            continue;
                        } else {
                            Bundle triggerBundle = BundleCodec.fromBytes(triggerBytes);
                            Bundle notificationBundle = BundleCodec.fromBytes(notificationBytes);
                            NotificationModel notificationModel = new NotificationModel(notificationBundle);
                            if (BundleCodec.toInt(triggerBundle.get("type")) == 0) {
                                TriggerData triggerData = new TriggerData(triggerBundle);
                                if (triggerData.enabled) {
                                    NotificationHandler.scheduleTrigger(notificationModel, triggerData);
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                IntentProcessor.process((Intent) this.target);
                return;
            case 2:
                PendingResult pendingResult = (PendingResult) this.target;
                int i = TaskResultHolder.state;
                // The pending result is completed with null, so listeners learn only that the work
                // ended.
                pendingResult.source.setResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
