/*
 * Static helpers read each channel's fields through the platform getters and copy them into a
 * Bundle under fixed keys. fromGroup maps every channel of a group through fromChannel and nests
 * the results as a list.
 */
package app.notification.tasks;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Turns the platform's notification channels and channel groups into the bundles that the
 * notification tasks hand back to JavaScript. Importance keeps the platform's numbers (0 none,
 * 1 min, 2 low, 3 default, 4 high); a channel or group whose importance is none is "blocked".
 * A null channel or group maps to null.
 */
public final class ChannelMapper {
    /** The executor that the work tasks wait on. */
    public static final ExecutorService executor = ExecutorHolder.executor;

    private ChannelMapper() {
    }

    public static Bundle fromChannel(NotificationChannel channel) {
        // Channels exist from API 26 on, so older devices always get null.
        if (channel == null || Build.VERSION.SDK_INT < 26) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", channel.getId());
        // The name is a CharSequence and may be null; in that case the key is stored with a null
        // value.
        bundle.putString("name", channel.getName() == null ? null : channel.getName().toString());
        bundle.putInt("importance", channel.getImportance());
        bundle.putBoolean("blocked", channel.getImportance() == 0);
        bundle.putBoolean("badge", channel.canShowBadge());
        bundle.putBoolean("bypassDnd", channel.canBypassDnd());
        bundle.putBoolean("lights", channel.shouldShowLights());
        bundle.putBoolean("vibration", channel.shouldVibrate());
        bundle.putInt("visibility", channel.getLockscreenVisibility());
        // Description and group are optional: when they are absent the key is left out rather than
        // stored as null.
        if (channel.getDescription() != null) {
            bundle.putString("description", channel.getDescription());
        }
        if (channel.getGroup() != null) {
            bundle.putString("groupId", channel.getGroup());
        }
        // A light colour of 0 is treated as unset and left out.
        if (channel.getLightColor() != 0) {
            bundle.putInt("lightColor", channel.getLightColor());
        }
        long[] pattern = channel.getVibrationPattern();
        if (pattern != null && pattern.length > 0) {
            // The platform gives the pattern as longs in milliseconds, and the bundle carries an
            // int array such as {0, 250, 500}. A null or empty pattern adds no key.
            int[] ints = new int[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                ints[i] = (int) pattern[i];
            }
            bundle.putIntArray("vibrationPattern", ints);
        }
        Uri sound = channel.getSound();
        if (sound != null) {
            bundle.putString("soundURI", sound.toString());
            String last = sound.getLastPathSegment();
            // A sound URI without path segments is reported as "default"; with no sound, neither
            // key is set.
            bundle.putString("sound", last == null ? "default" : last);
        }
        return bundle;
    }

    public static Bundle fromGroup(NotificationChannelGroup group) {
        if (group == null || Build.VERSION.SDK_INT < 26) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", group.getId());
        bundle.putString("name", group.getName() == null ? null : group.getName().toString());
        // isBlocked and getDescription are read only from API 28 on; below that a group is never
        // blocked and carries no description.
        boolean blocked = Build.VERSION.SDK_INT >= 28 && group.isBlocked();
        bundle.putBoolean("blocked", blocked);
        if (Build.VERSION.SDK_INT >= 28 && group.getDescription() != null) {
            bundle.putString("description", group.getDescription());
        }
        List<Bundle> channels = new ArrayList<>();
        for (NotificationChannel channel : group.getChannels()) {
            channels.add(fromChannel(channel));
        }
        // Copied into an ArrayList because the bundle takes parcelable lists only in that type.
        bundle.putParcelableArrayList("channels", new ArrayList<>(channels));
        return bundle;
    }
}
