/*
 * Builds a clock synchronization service from three providers, reading the event emitter, the
 * player config service and the timer factory in that order.
 */
package com.bitmovin.player.core.q;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;

import javax.inject.Provider;

public final class c implements tm.b_2 {
    public final Provider f;
    public final Provider s;
    public final Provider A;

    public c(Provider eventEmitterProvider, Provider settingsProvider, Provider timerFactoryProvider) {
        this.f = eventEmitterProvider;
        this.s = settingsProvider;
        this.A = timerFactoryProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call constructs a new service that immediately creates its
        // own timer and may start syncing.
        return new b_2((EventEmitter2) this.f.get(), (PlayerConfigService) this.s.get(), (e_2) this.A.get());
    }
}
