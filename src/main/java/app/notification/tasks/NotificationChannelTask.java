/*
 * Answers one query about a single notification channel or channel group, looked up by the stored
 * id on the application context, with the kind selecting the query.
 */
package app.notification.tasks;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Callable;

import appcontext.AppContextHolder;

public final class NotificationChannelTask implements Callable {
    // Selects which channel query runs.
    public final int kind;
    /**
     * Holds a channel id for most kinds, but kind 1 uses it as a channel group id.
     */
    public final String channelId;

    public NotificationChannelTask(String str, int i) {
        this.kind = i;
        this.channelId = str;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 answers whether the channel is blocked: false before API 26 or when no
                // such channel exists, true only when its importance is 0.
                if (Build.VERSION.SDK_INT < 26) {
                    return Boolean.FALSE;
                }
                NotificationChannel notificationChannel = NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannel(this.channelId);
                boolean z = false;
                if (notificationChannel == null) {
                    return Boolean.FALSE;
                }
                if (notificationChannel.getImportance() == 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                return ChannelMapper.fromGroup(NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannelGroup(this.channelId));
            case 2:
                // Kind 2 only checks that the channel exists, answering false before API 26.
                if (Build.VERSION.SDK_INT < 26) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannel(this.channelId) != null);
            default:
                return ChannelMapper.fromChannel(NotificationManagerCompat.from(AppContextHolder.context).getNotificationChannel(this.channelId));
        }
    }
}
