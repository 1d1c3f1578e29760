/*
 * Builds a CastTimeShiftController from providers of the cast player controller, the event emitter
 * and the player config service, resolving all three anew on each get() call.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;
import javax.inject.Provider;
import tm.b_2;

public final class LatencyTrackerFactory implements b_2 {

    public final Provider castPlayerControllerProvider;

    public final Provider eventEmitterProvider;
    public final Provider playerConfigServiceProvider;

    public LatencyTrackerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.castPlayerControllerProvider = provider;
        this.eventEmitterProvider = provider2;
        this.playerConfigServiceProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // No caching happens here: each call constructs a separate controller, so an instance is
        // shared only if the caller keeps and reuses the first result.
        return new CastTimeShiftController((CastPlayerController) this.castPlayerControllerProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlayerConfigService) this.playerConfigServiceProvider.get());
    }
}
