package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStore;
import app.cast2.CastSetupContinuation;
import player.bridge.PlayerStateHandler;

/**
 * Keeps the store's volume and mute state in line with the cast session and emits Muted or Unmuted
 * when the local mute flag flips.
 */
public final class MutedStateSynchronizer implements Disposable {
    public final PlayerStore store;
    public final EventEmitter2 eventEmitter;
    public final bc.b_2 castContext;
    public final RemoteVolumeCallback sessionListener;
    public final wn.b0_2 scope;
    public boolean muted;

    public MutedStateSynchronizer(ScopeProvider scopeProvider, PlayerStore store, EventEmitter2 eventEmitter, bc.b_2 castContext) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(castContext, "castContext");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.castContext = castContext;
        this.scope = scopeProvider.createScope(null);
        this.sessionListener = new RemoteVolumeCallback(this);

        zn.t1_2 connectedFlow = store.getState().connected.asStateFlow();
        // Watches the connected state so setup can run once a connection is in place.
        qg.b_2.Y(qg.b_2.d0(new CastSetupContinuation(this, null), new ConnectedStateFlow(connectedFlow)), this.scope);

        zn.t1_2 volumeFlow = store.getState().volume.asStateFlow();
        qg.b_2.Y(qg.b_2.d0(new PlayerStateHandler(this, 1), volumeFlow), this.scope);
    }

    /**
     * Does nothing without a cast session; the cast session's values win over the store.
     */
    public static final void syncMutedState(MutedStateSynchronizer synchronizer) {
        bc.e_2 castSession = CastSessionKt.getCastSession(synchronizer.castContext);
        if (castSession != null) {
            PlayerStore store = synchronizer.store;
            Volume volume = (Volume) store.getState().volume.getValue();
            if (volume.level != CastVolumes.getVolumePercent(castSession)) {
                // Dispatched only when the level differs, to avoid redundant store updates.
                store.dispatch(new PlayerAction2.SetRemoteVolume(CastVolumes.getVolumePercent(castSession)));
            }

            // The old flag is kept so the event fires only on a real change, not on every sync.
            boolean previousMuted = synchronizer.muted;
            synchronizer.muted = castSession.g();
            if (volume.muted != castSession.g()) {
                if (castSession.g()) {
                    store.dispatch(PlayerAction2.RemoteMute.INSTANCE);
                } else {
                    store.dispatch(PlayerAction2.RemoteUnmute.INSTANCE);
                }
            }

            // Events come from the local flag, independent of whether the store already matched.
            if (synchronizer.muted != previousMuted) {
                if (synchronizer.muted) {
                    synchronizer.eventEmitter.emit(new PlayerEvent.Muted());
                } else {
                    synchronizer.eventEmitter.emit(new PlayerEvent.Unmuted());
                }
            }
        }
    }

    @Override
    public void dispose() {
        // The scope is cancelled first so the flows stop before the volume callback is removed.
        ci.c.m(this.scope, null);
        bc.e_2 castSession = CastSessionKt.getCastSession(this.castContext);
        if (castSession != null) {
            aa.a_2.e("Must be called from the main thread.");
            RemoteVolumeCallback callback = this.sessionListener;
            if (callback != null) {
                castSession.d.remove(callback);
            }
        }
    }

}
