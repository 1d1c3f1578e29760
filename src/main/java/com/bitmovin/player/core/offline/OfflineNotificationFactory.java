/*
 * Builds a notification builder for offline work on a fixed channel ID with a fixed small icon,
 * adding a title and expandable text only when they are given.
 */
package com.bitmovin.player.core.offline;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import ci.Intrinsics;

import com.mylocaltv.kmph.R;

public final class OfflineNotificationFactory {
    public static final OfflineNotificationFactory INSTANCE = new OfflineNotificationFactory();

    private OfflineNotificationFactory() {
    }

    public static NotificationCompat.Builder createNotification(Context context, String text, int titleResId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "bitmovin_offline").setSmallIcon(R.drawable.bmp_legacy_controls_play);
        Intrinsics.checkNotNullExpressionValue(builder, "setSmallIcon(...)");
        // 0 is never a valid resource ID, so it means no title.
        if (titleResId != 0) {
            builder.setContentTitle(context.getResources().getString(titleResId));
        }
        if (text != null) {
            // BigTextStyle shows the full text when expanded instead of one truncated line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        }
        return builder;
    }
}
