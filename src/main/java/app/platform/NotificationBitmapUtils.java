/*
 * Thin static wrappers around Android framework calls: creating and adjusting notification
 * channels and groups, resetting bitmap decode options, building a one-shot vibration, starting a
 * foreground service, adding a job storage constraint, canvas clipping and a StrictMode check.
 * Each method forwards its arguments to a single framework call or field assignment and keeps no
 * state of its own.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.StrictMode;
import android.os.VibrationEffect;

public abstract class NotificationBitmapUtils {

    public static VibrationEffect createOneShotVibration(long duration) {
        // The -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device chooses the vibration
        // strength instead of a fixed value.
        return VibrationEffect.createOneShot(duration, -1);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        // Importance 3 equals NotificationManager.IMPORTANCE_DEFAULT. The id is the same one
        // getFallbackChannel looks up, so a channel created here and registered with the manager
        // is found there.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel createMediaChannel(String name) {
        // Importance 2 equals NotificationManager.IMPORTANCE_LOW, so notifications on this channel
        // are shown without sound.
        return new NotificationChannel("cast_media_notification", name, 2);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static NotificationChannel createChannel(String str, String str2, int i) {
        return new NotificationChannel(str, str2, i);
    }

    public static NotificationChannelGroup createChannelGroup(String str, String str2) {
        return new NotificationChannelGroup(str, str2);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // Null for both the sound URI and the audio attributes makes the channel post without any
        // sound.
        notificationChannel.setSound(null, null);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been registered.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
