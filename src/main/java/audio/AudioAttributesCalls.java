/*
 * Sets a usage value on an AudioAttributes.Builder through a static call, changing the builder in
 * place.
 */
package audio;

import android.media.AudioAttributes;

/** Static calls on {@link AudioAttributes.Builder} used by the compat helpers. */
public final class AudioAttributesCalls {
    private AudioAttributesCalls() {
    }

    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        builder.setUsage(usage);
    }
}
