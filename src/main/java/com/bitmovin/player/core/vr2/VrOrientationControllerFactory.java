/*
 * Builds a new VrOrientationController on every get() call, from a context and an event emitter
 * that it fetches from two injected providers. The casts expect those providers to return a
 * Context and an EventEmitter2; anything else throws ClassCastException.
 */
package com.bitmovin.player.core.vr2;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

import tm.b_2;

public final class VrOrientationControllerFactory implements b_2 {
    public final Provider contextProvider;
    public final Provider emitterProvider;

    public VrOrientationControllerFactory(Provider contextProvider, Provider emitterProvider) {
        this.contextProvider = contextProvider;
        this.emitterProvider = emitterProvider;
    }

    @Override
    public Object get() {
        Object obj = this.contextProvider.get();
        Object eventEmitter2InternalInterface = this.emitterProvider.get();
        return new VrOrientationController((Context) obj, (EventEmitter2) eventEmitter2InternalInterface);
    }
}
