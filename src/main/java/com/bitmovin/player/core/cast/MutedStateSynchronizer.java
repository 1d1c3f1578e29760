/*
 * Keeps a cast receiver's volume and mute state and the player store in step, in both directions.
 * Each value of the store's remoteVolume flow is handed to applyRemoteVolume, which pushes it to
 * the current cast session. The remoteConnection flow, wrapped in ConnectedStateFlow, is paired
 * with a CastSetupContinuation, and both pipelines are tied to a scope created here.
 * syncMutedState reads the session back into the store as SetRemoteVolume, RemoteMute or
 * RemoteUnmute actions, and emits Muted or Unmuted when its own last-seen mute flag flips. dispose
 * passes the scope to ci.c.m and then detaches the RemoteVolumeCallback from the session.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStore;
import app.cast2.CastSetupContinuation;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MutedStateSynchronizer implements Disposable {
    public final PlayerStore store;
    public final EventEmitter2 eventEmitter;
    public final CastContext castContext;
    /**
     * Kept in a field so that dispose removes the very instance built in the constructor.
     */
    public final RemoteVolumeCallback sessionListener;
    public final wn.b0_2 scope;
    /**
     * Last mute flag seen by syncMutedState. It starts false, so a receiver that is already muted
     * at the first sync emits Muted.
     */
    public boolean muted;

    public MutedStateSynchronizer(ScopeProvider scopeProvider, PlayerStore store, EventEmitter2 eventEmitter, CastContext castContext) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(castContext, "castContext");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.castContext = castContext;
        this.scope = scopeProvider.createScope(null);
        this.sessionListener = new RemoteVolumeCallback(this);

        zn.t1_2 connectedFlow = store.getState().remoteConnection.getFlow();
        qg.b_2.Y(qg.b_2.d0(new CastSetupContinuation(this, null), new ConnectedStateFlow(connectedFlow)), this.scope);

        zn.t1_2 volumeFlow = store.getState().remoteVolume.getFlow();
        // Branch 1 of the merged player.bridge.PlayerStateHandler (which cannot build whole): each
        // remote volume of the store goes to the receiver.
        Function2<Object, Object, Object> applyVolume = (volume, continuation) -> {
            applyRemoteVolume((Volume) volume);
            return Unit.INSTANCE;
        };
        qg.b_2.Y(qg.b_2.d0(applyVolume, volumeFlow), this.scope);
    }

    /**
     * Sends the store's remote volume to the cast session where it differs from the receiver's.
     */
    public final void applyRemoteVolume(Volume volume) {
        CastSession castSession = CastSessionKt.getCastSession(this.castContext);
        // Without a session nothing is sent, and the store value is left as it is.
        if (castSession == null) {
            return;
        }
        // Failures of the cast session are ignored
        if (CastVolumes.getVolumePercent(castSession) != volume.level) {
            try {
                castSession.setVolume(volume.level / 100.0);
            } catch (IOException e) {
            }
        }
        // Mute is compared and set separately from volume, so a volume change alone never toggles
        // mute.
        if (castSession.isMute() != volume.muted) {
            try {
                castSession.setMute(volume.muted);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Without a session it returns at once, leaving the store, the flag and events untouched.
     */
    public static final void syncMutedState(MutedStateSynchronizer synchronizer) {
        CastSession castSession = CastSessionKt.getCastSession(synchronizer.castContext);
        if (castSession != null) {
            PlayerStore store = synchronizer.store;
            Volume volume = (Volume) store.getState().remoteVolume.getValue();
            // If the receiver reports 0.25 while the store holds 40, this dispatches
            // SetRemoteVolume(25); equal values dispatch nothing.
            if (volume.level != CastVolumes.getVolumePercent(castSession)) {
                store.dispatch(new PlayerAction2.SetRemoteVolume(CastVolumes.getVolumePercent(castSession)));
            }

            // The old flag is saved before it is overwritten, because events follow this object's
            // flag and not the store comparison below.
            boolean previousMuted = synchronizer.muted;
            synchronizer.muted = castSession.isMute();
            // Store actions depend only on whether the store and the receiver disagree: a muted
            // store with an unmuted receiver dispatches RemoteUnmute.
            if (volume.muted != castSession.isMute()) {
                if (castSession.isMute()) {
                    store.dispatch(PlayerAction.RemoteMute);
                } else {
                    store.dispatch(PlayerAction.RemoteUnmute);
                }
            }

            // Repeated syncs against an unchanged receiver emit nothing, even when the store was
            // changed in between.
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
        ci.c.m(this.scope, null);
        CastSession castSession = CastSessionKt.getCastSession(this.castContext);
        // Removing the callback needs a live session; with none, dispose only hands the scope to
        // ci.c.m.
        if (castSession != null) {
            RemoteVolumeCallback callback = this.sessionListener;
            if (callback != null) {
                castSession.removeCastListener(callback);
            }
        }
    }

}
