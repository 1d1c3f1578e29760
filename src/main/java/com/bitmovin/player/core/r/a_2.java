package com.bitmovin.player.core.r;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Reports player errors by emitting error events.
 */
public final class a_2 implements h_2 {

    public final Context a;
    public final com.bitmovin.player.core.w.l_2 b;

    public a_2(Context context, com.bitmovin.player.core.w.l_2 eventEmitter) {
        this.a = context;
        this.b = eventEmitter;
    }


    @Override
    public final void a(PlayerEvent.Error errorEvent) {
        // The event is handed to the emitter unchanged.
        this.b.g(errorEvent);
    }

    @Override
    public final void b(PlayerErrorCode deficiencyCode, Serializable data, String... parameters) {
        // When no message resource exists for the code, the message is an empty string.
        String errorMessage = e_2.a(this.a, deficiencyCode, (String[]) Arrays.copyOf(parameters, parameters.length));
       // The data travels with the event alongside the localized message.
       a(new PlayerEvent.Error(deficiencyCode, errorMessage, data));
    }
}
