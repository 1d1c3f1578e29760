/*
 * Lists notification data from the system, with the kind choosing what: channel groups, channels,
 * or the currently shown notifications. The first two map each platform object through
 * ChannelMapper; the last builds one bundle per active notification, reusing a description stored
 * in its extras when present and otherwise rebuilding a smaller one from the platform fields.
 * Every branch returns a list, empty when nothing applies.
 */
package app.notification.tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import appcontext.AppContextHolder;

public final class NotificationQueryTask implements Callable {
    // Selects which query runs.
    public final int kind;

    public NotificationQueryTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        Bundle notificationBundle;
        Bundle resultBundle;
        switch (this.kind) {
            case 0:
                List<NotificationChannelGroup> notificationChannelGroups = NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannelGroups();
                // An empty list is returned when there are no groups or the device is below API
                // 26; the query itself runs first on every version.
                if (notificationChannelGroups.size() == 0 || Build.VERSION.SDK_INT < 26) {
                    return Collections.emptyList();
                }
                ArrayList arrayList = new ArrayList(notificationChannelGroups.size());
                for (NotificationChannelGroup notificationChannelGroup : notificationChannelGroups) {
                    arrayList.add(ChannelMapper.fromGroup(notificationChannelGroup));
                }
                return arrayList;
            case 1:
                List<NotificationChannel> notificationChannels = NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannels();
                // Channels follow the same rule: an empty list when there are none or below API
                // 26.
                if (notificationChannels.size() == 0 || Build.VERSION.SDK_INT < 26) {
                    return Collections.emptyList();
                }
                ArrayList arrayList2 = new ArrayList(notificationChannels.size());
                for (NotificationChannel notificationChannel : notificationChannels) {
                    arrayList2.add(ChannelMapper.fromChannel(notificationChannel));
                }
                return arrayList2;
            default:
                ExecutorService executorService = ExecutorHolder.executor;
                ArrayList arrayList3 = new ArrayList();
                // Active notifications can only be read from API 23, so older devices get an empty
                // list.
                if (Build.VERSION.SDK_INT >= 23) {
                    for (StatusBarNotification statusBarNotification : ((NotificationManager) AppContextHolder.context.getSystemService("notification")).getActiveNotifications()) {
                        Notification notification = statusBarNotification.getNotification();
                        Bundle extras = notification.extras;
                        Bundle storedNotification = extras.getBundle("notifee.notification");
                        Bundle storedTrigger = extras.getBundle("notifee.trigger");
                        // Notifications posted without the stored description get one assembled
                        // from the platform title, text and subtext extras, each copied as a
                        // string only when present, plus channel id (API 26 and up), tag and group
                        // under "android".
                        if (storedNotification == null) {
                            // Build a notification description from the platform extras.
                            notificationBundle = new Bundle();
                            // The platform id is an int written as a string; id 7 becomes "7", and
                            // the outer result gets the same value.
                            notificationBundle.putString("id", statusBarNotification.getId() + "");
                            Object obj = extras.get("android.title");
                            if (obj != null) {
                                notificationBundle.putString("title", obj.toString());
                            }
                            Object obj2 = extras.get("android.text");
                            if (obj2 != null) {
                                notificationBundle.putString("body", obj2.toString());
                            }
                            Object obj3 = extras.get("android.subText");
                            if (obj3 != null) {
                                notificationBundle.putString("subtitle", obj3.toString());
                            }
                            Bundle androidBundle = new Bundle();
                            if (Build.VERSION.SDK_INT >= 26) {
                                androidBundle.putString("channelId", notification.getChannelId());
                            }
                            androidBundle.putString("tag", statusBarNotification.getTag());
                            androidBundle.putString("group", notification.getGroup());
                            notificationBundle.putBundle("android", androidBundle);
                            resultBundle = new Bundle();
                            resultBundle.putString("id", statusBarNotification.getId() + "");
                        } else {
                            // With a stored description the id comes from its own "id" entry
                            // rather than the platform id; a missing entry would become the string
                            // "null".
                            Bundle idBundle = new Bundle();
                            idBundle.putString("id", storedNotification.get("id") + "");
                            notificationBundle = storedNotification;
                            resultBundle = idBundle;
                        }
                        // A stored trigger is attached only when present; the notification bundle
                        // and the post time, in milliseconds as a string, are always added.
                        if (storedTrigger != null) {
                            resultBundle.putBundle("trigger", storedTrigger);
                        }
                        resultBundle.putBundle("notification", notificationBundle);
                        resultBundle.putString("date", statusBarNotification.getPostTime() + "");
                        // Results keep the order in which the system returned the active
                        // notifications.
                        arrayList3.add(resultBundle);
                    }
                }
                return arrayList3;
        }
    }
}
