/*
 * Builds a new source deficiency service on every get() call, taking the context from a q21
 * instance and the source event emitter from a provider.
 */
package com.bitmovin.player.core.r;

import android.content.Context;

import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

public final class d_2 implements tm.b_2 {
    public final Provider f;
    public final Provider s;

    public d_2(q21 contextProvider, Provider eventEmitterProvider) {
        // The q21 argument is held as a Provider, so get() obtains the context through it.
        this.f = contextProvider;
        this.s = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        Object obj_context = this.f.get();
        Context context = (Context) obj_context;
        Object obj_emitter = this.s.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) obj_emitter;
        return new c(context, eventEmitter);
    }
}
