/*
 * Static helper whose only method passes an audio attributes builder and a usage value unchanged
 * to AudioAttributesCalls.setUsage, marked DoNotInline so the call stays in its own method.
 */
package app.media.compat;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;

import audio.AudioAttributesCalls;

public abstract class AudioAttributesApi29Impl {
    @DoNotInline
    public static void setUsageCompat(AudioAttributes.Builder builder, int i) {
        AudioAttributesCalls.setUsage(builder, i);
    }
}
