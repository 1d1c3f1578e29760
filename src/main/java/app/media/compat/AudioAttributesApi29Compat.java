/*
 * Static helper whose only method forwards an audio attributes builder and an int flag value
 * unchanged to one external call.
 */
package app.media.compat;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;

public abstract class AudioAttributesApi29Compat {
    @DoNotInline
    public static void setFlagsCompat(AudioAttributes.Builder builder, int i) {
        androidx.core.view.accessibility.c.d(builder, i);
    }
}
