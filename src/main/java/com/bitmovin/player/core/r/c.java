/*
 * Reports source deficiencies on a source event emitter. report, both onWarning overloads and
 * reportWarning all end in onWarning(Warning), which emits the event. reportError builds its error
 * event and emits it directly. Messages come from e_2.a, using the parameters as placeholder
 * values.
 */
package com.bitmovin.player.core.r;

import android.content.Context;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;

import java.util.Arrays;

/**
 * Reports source errors and warnings by emitting source events.
 */
public final class c implements DeficiencyService {

    public final Context a;
    public final SourceEventEmitter2 b;

    public c(Context context, SourceEventEmitter2 eventEmitter) {
        this.a = context;
        this.b = eventEmitter;
    }


    @Override
    public final void onWarning(SourceEvent.Warning warningEvent) {
        this.b.emit(warningEvent);
    }

    @Override
    public final void report(SourceEvent.Warning warningEvent) {
        onWarning(warningEvent);
    }

    @Override
    public final void onWarning(SourceWarningCode deficiencyCode, String detail) {
        // The detail string becomes the only parameter, so it fills placeholder 0 of the warning's
        // message.
        reportWarning(deficiencyCode, detail);
    }

    @Override
    public final void reportError(SourceErrorCode deficiencyCode, Object data, String... parameters) {
        // An unmapped error code gives an empty message, and the error event is still emitted with
        // the given data.
        String errorMessage = e_2.a(this.a, deficiencyCode, (String[]) Arrays.copyOf(parameters, parameters.length));
        SourceEvent.Error errorEvent = new SourceEvent.Error(deficiencyCode, errorMessage, data);
        this.b.emit(errorEvent);
    }

    @Override
    public final void reportWarning(SourceWarningCode deficiencyCode, String... parameters) {
        String errorMessage = e_2.a(this.a, deficiencyCode, (String[]) Arrays.copyOf(parameters, parameters.length));
        SourceEvent.Warning warningEvent = new SourceEvent.Warning(deficiencyCode, errorMessage);
        // Routing through onWarning keeps a single emit point for every warning path.
        onWarning(warningEvent);
    }
}
