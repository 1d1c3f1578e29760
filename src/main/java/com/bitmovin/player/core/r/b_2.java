/*
 * Builds a new player error handler on every get() call, reading the context provider first and
 * then the event emitter provider.
 */
package com.bitmovin.player.core.r;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class b_2 implements tm.b_2 {
    public final Provider f;
    public final Provider s;

    public b_2(Provider contextProvider, Provider eventEmitterProvider) {
        this.f = contextProvider;
        this.s = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        Object obj_context = this.f.get();
        Context context = (Context) obj_context;
        Object obj_emitter = this.s.get();
        EventEmitter2 eventEmitter = (EventEmitter2) obj_emitter;
        // Nothing is cached; each call takes fresh values from both providers.
        return new a_2(context, eventEmitter);
    }
}
