/*
 * Builds the ad-side objects from six collaborators stored once at construction: a fresh loader
 * per call, an item state wrapping one AdItem, and a ProgressiveAdPlayer session for a given
 * player. Each session gets its own AdQuartileTracker. That tracker is registered on the player as
 * a callback and also handed to the session, so both work with the same instance. Calls keep no
 * state of their own and share only the collaborators.
 */
package com.bitmovin.player.core.ads2;

import android.os.Handler;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ForwardingPlayer;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.StateStore2;

public final class AdFactoryImpl implements AdFactory {
    public final EventEmitter2 eventEmitter;
    public final TimeShiftSource timeService;
    public final StateStore2 store;
    public final ScopeProvider scopeProvider;
    public final PlaybackService playbackService;
    public final Handler mainHandler;

    public AdFactoryImpl(EventEmitter2 eventEmitter, TimeShiftSource timeService, StateStore2 store, ScopeProvider scopeProvider, PlaybackService playbackService, Handler mainHandler) {
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(timeService, "timeService");
        ci.c.r(store, "store");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(playbackService, "playbackService");
        ci.c.r(mainHandler, "mainHandler");
        this.eventEmitter = eventEmitter;
        this.timeService = timeService;
        this.store = store;
        this.scopeProvider = scopeProvider;
        this.playbackService = playbackService;
        this.mainHandler = mainHandler;
    }

    /**
     * Each call returns a new loader, so loaders never share an error listener.
     */
    @Override // com.bitmovin.player.core.ads2.AdFactory
    public final AdLoaderImpl createAdLoader() {
        return new AdLoaderImpl();
    }

    @Override // com.bitmovin.player.core.ads2.AdFactory
    public final AdItemState createAdItemState(AdItem adItem) {
        ci.c.r(adItem, "adItem");
        return new AdItemState(adItem);
    }

    @Override // com.bitmovin.player.core.ads2.AdFactory
    public final ProgressiveAdPlayer createAdSession(ForwardingPlayer player) {
        // The tracker is registered on the player before the session is built, so player callbacks
        // reach it from the start. It is then passed into the session as that same instance.
        AdQuartileTracker quartileTracker = new AdQuartileTracker(player, this.eventEmitter, this.timeService);
        player.addVideoAdPlayerCallback(quartileTracker);
        return new ProgressiveAdPlayer(player, this.mainHandler, this.store, this.scopeProvider, this.timeService, this.playbackService, quartileTracker, this.eventEmitter);
    }
}
