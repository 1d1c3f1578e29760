/*
 * Bundles a string tag and an integer type code behind several single-method callback interfaces,
 * so one small object can be passed wherever any of them is expected. In runTask, the type code
 * chooses between two ways of sending a TopicMessage built from the tag through the supplied
 * MessagingClient. Both paths end with syncIfNeeded. handle turns a completed task's
 * NotificationData into a follow-up work task, while getInterpolation and accept only forward the
 * tag together with their argument.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import app.notifee.core.Logger;
import app.notifee.core.model.NotificationModel;

import com.google.firebase.messaging.FirebaseMessaging;

import app.analytics.PushSessionManager;
import app.core.MessagingClient;
import app.core.TopicMessage;
import app.core.TopicRegistry;
import app.holder.NotificationData;
import app.notification.tasks.DisplayTaskCallback;
import app.notification.tasks.ExecutorRegistry;
import app.notification.tasks.NotifeeWorkFactory;
import codec.BundleCodec;

import java.util.concurrent.ExecutorService;

import sdk.pendo.io.activities.PendoGateActivity;
import sdk.pendo.io.d6.e_2;

import tasks.PendingTask;
import tasks.ResultCallback;
import tasks.TaskSource;
import tasks.TaskImpl;
import tasks.TaskProvider;

public final class a_2 implements Interpolator, TaskProvider, ResultCallback, e_2 {
    public final String tag;
    public final int type;

    public /* synthetic */ a_2(String str, int i) {
        this.type = i;
        this.tag = str;
    }

    @Override // tasks.TaskProvider
    public final PendingTask runTask(Object obj) {
        // Type 2 takes the manual path below, which queues the payload and registers a TaskSource
        // itself. Every other type value goes to default, which uses schedule instead.
        switch (this.type) {
            case 2:
                PushSessionManager pushSessionManager = FirebaseMessaging.m;
                String str = this.tag;
                MessagingClient messagingClient = (MessagingClient) obj;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when obj is null, before any message is built.
                messagingClient.getClass();
                TopicMessage topicMessage = new TopicMessage("U", str);
                TopicRegistry topicRegistry = messagingClient.registry;
                // The queue add holds the registry's monitor, so it is serialized with any other
                // code that synchronizes on the same registry.
                synchronized (topicRegistry) {
                    topicRegistry.queue.add(topicMessage.payload);
                }
                TaskSource taskSource = new TaskSource();
                messagingClient.addPending(topicMessage, taskSource);
                TaskImpl taskImpl = taskSource.task;
                // syncIfNeeded runs only after addPending has tied the TaskSource to the message,
                // so the task returned below is already registered when syncing starts.
                messagingClient.syncIfNeeded();
                return taskImpl;
            default:
                PushSessionManager pushSessionManager2 = FirebaseMessaging.m;
                MessagingClient messagingClient2 = (MessagingClient) obj;
                messagingClient2.getClass();
                TaskImpl scheduled = messagingClient2.schedule(new TopicMessage("S", this.tag));
                messagingClient2.syncIfNeeded();
                return scheduled;
        }
    }

    @Override // tasks.ResultCallback
    public final Object handle(PendingTask task) {
        String tag = this.tag;
        ExecutorService executorService = ExecutorRegistry.executor;
        NotificationData data = (NotificationData) task.getResult();
        // All three of data, its notification and its trigger must be non-null. Otherwise a
        // warning is logged and null is returned instead of a task.
        if (data != null && data.notification != null && data.trigger != null) {
            Bundle triggerBundle = BundleCodec.decode(data.trigger);
            Bundle bundle = BundleCodec.decode(data.notification);
            NotificationModel notificationModel = new NotificationModel(bundle);
            PendingTask workTask = NotifeeWorkFactory.create(triggerBundle, notificationModel);
            // The callback gets the same decoded trigger bundle, model, tag and original data, and
            // it is attached before workTask is handed back to the caller.
            workTask.addCallback(new DisplayTaskCallback(triggerBundle, notificationModel, tag, data, 0));
            return workTask;
        }
        Logger.w("NotifeeAlarmManager", "Attempted to handle doScheduledWork but no notification data was found.");
        return null;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        return Transition.f(this.tag, f);
    }

    @Override // sdk.pendo.io.d6.e_2
    public final void accept(Object obj) {
        PendoGateActivity.b(this.tag, (String) obj);
    }
}
