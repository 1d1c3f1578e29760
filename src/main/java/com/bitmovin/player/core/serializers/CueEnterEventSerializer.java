/*
 * Writes a PlayerEvent.CueEnter by turning its cue's start, end, text, html, image and the result
 * of CueConverter.toVttProperties into a CueEventSurrogate, which that surrogate's serializer
 * encodes. The descriptor wraps the surrogate's descriptor under the name PlayerEvent.CueEnter.
 * Reading is not supported, and b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;
import app.surrogate.CueEventSurrogate;
import app.surrogate.ShareMappings;

public final class CueEnterEventSerializer implements go.c {
    public static final CueEnterEventSerializer INSTANCE = new CueEnterEventSerializer();
    public static final ho.p_2 descriptor = wn.c0.b("PlayerEvent.CueEnter", CueEventSurrogate.Companion.serializer().getDescriptor());

    private CueEnterEventSerializer() {
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }

    // Writes the event's cue through its surrogate.
    @Override
    public void a(io.d_2 value, Object obj) {
        PlayerEvent.CueEnter value2 = (PlayerEvent.CueEnter) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // Only value2.cue is read from the event, so no other event field reaches the output.
        Cue cue = value2.cue;
        value.p(CueEventSurrogate.Companion.serializer(), new CueEventSurrogate(cue.start, cue.end, cue.text, cue.html, cue.image, CueConverter.toVttProperties(cue)));
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing PlayerEvent.CueEnter not implemented");
    }
}
