/*
 * Writes an AudioTrack by copying its url, label, id, isDefault, language and roles into an
 * AudioTrackSurrogate and passing that to the surrogate's serializer, so the output has the shape
 * AudioTrackSurrogateSerializer defines. Reading is not supported, and b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.audio.AudioTrack;
import app.surrogate.AudioTrackSurrogate;
import app.surrogate.ShareMappings;

public final class AudioTrackSerializer implements go.c {
    public static final AudioTrackSerializer INSTANCE = new AudioTrackSerializer();
    /**
     * Reuses the surrogate's descriptor, so the declared shape matches what a actually writes.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = AudioTrackSurrogate.Companion.serializer().getDescriptor();

    private AudioTrackSerializer() {
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Writes the track through its surrogate.
    @Override
    public void a(io.d_2 value, Object obj) {
        AudioTrack value2 = (AudioTrack) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // The track's language becomes the surrogate's lang element, and isDefault becomes its
        // default element.
        value.p(AudioTrackSurrogate.Companion.serializer(), new AudioTrackSurrogate(value2.url, value2.label, value2.id, value2.isDefault, value2.language, value2.roles));
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing AudioTrack is not implemented");
    }
}
