/*
 * Turns player error codes into error events. reportError builds a message from the code and
 * parameters through e_2.a and passes the event to onError, which emits it on the event emitter.
 */
package com.bitmovin.player.core.r;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.events.EventEmitter2;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Reports player errors by emitting error events.
 */
public final class a_2 implements ErrorHandler {

    public final Context a;
    public final EventEmitter2 b;

    public a_2(Context context, EventEmitter2 eventEmitter) {
        this.a = context;
        this.b = eventEmitter;
    }


    @Override
    public final void onError(PlayerEvent.Error errorEvent) {
        this.b.emit(errorEvent);
    }

    @Override
    public final void reportError(PlayerErrorCode deficiencyCode, Serializable data, String... parameters) {
        // e_2.a gets a copy of the parameters; a code with no mapped message yields an empty
        // message, and the event is still emitted.
        String errorMessage = e_2.a(this.a, deficiencyCode, (String[]) Arrays.copyOf(parameters, parameters.length));
       onError(new PlayerEvent.Error(deficiencyCode, errorMessage, data));
    }
}
