/*
 * Translates cast session lifecycle callbacks into remote connection states in the player store
 * and into public or private cast events. Each Session-typed override casts its argument to
 * CastSession and delegates to the matching CastSession-typed handler, so a session of another
 * type throws ClassCastException. Starting sets Connecting, started sets Connected and ending sets
 * Disconnecting. Ended and start failure both set Disconnected, while a resume failure only warns.
 * Nonzero error codes become warnings through CastErrors.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.CastPayload;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.event.PrivateCastEvent;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

/**
 * Updates the player store and emits player events when the cast session changes.
 */
public final class CastSessionListener extends CastSessionCallbacks {

    public final PlayerStore store;
    public final EventEmitter2 eventEmitter;
    public final CastEventBus castEventEmitter;

    public CastSessionListener(
        PlayerStore store,
        EventEmitter2 eventEmitter,
        CastEventBus castEventEmitter
    ) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.castEventEmitter = castEventEmitter;
    }

    /**
     * The session manager's callbacks route to the handlers below, which cast the session to the
     * concrete type.
     */
    @Override
    public final void onSessionEnding(Session session) {
        onSessionEnding((CastSession) session);
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        onSessionStarted((CastSession) session, sessionId);
    }

    @Override
    public final void onSessionStartFailed(Session session, int error) {
        onSessionStartFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionEnding(CastSession castSession) {
        // The store is updated before the private CastStopping event is dispatched, so the store
        // already holds Disconnecting when that event goes out.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnecting));
        castEventEmitter.dispatchCastEvent(PrivateCastEvent.CastStopping.INSTANCE);
    }

    @Override
    public final void onSessionEnded(CastSession castSession, int error) {
        EventEmitter2 eventEmitter = this.eventEmitter;
        // Only a nonzero code emits a warning. Either way the state becomes Disconnected, and
        // CastStopped is emitted after the store update.
        if (error != 0) {
            CastErrors.reportCastError(eventEmitter, error);
        }
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
        eventEmitter.emit(new PlayerEvent.CastStopped());
    }

    @Override
    public final void onSessionStarting(CastSession castSession) {
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connecting));
        CastDevice device;
        // The payload carries 0.0 and the device's friendly name, or null when the session has no
        // device.
        PlayerEvent.CastWaitingForDevice event = new PlayerEvent.CastWaitingForDevice(
            new CastPayload(0.0d, (device = castSession.getCastDevice()) != null ? device.getFriendlyName() : null)
        );
        eventEmitter.emit(event);
    }

    @Override
    public final void onSessionStartFailed(CastSession castSession, int error) {
        // This handler emits a warning and resets the connection state to disconnected.
        if (error != 0) {
            CastErrors.reportCastError(eventEmitter, error);
        }
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
    }

    @Override
    public final void onSessionResumeFailed(CastSession castSession, int error) {
        // Unlike a start failure, a failed resume leaves the connection state untouched and only
        // warns for a nonzero code.
        if (error != 0) {
            CastErrors.reportCastError(eventEmitter, error);
        }
    }

    /**
     * CastSessionRegistration also calls this directly, with an empty id, when a session is
     * already connected. The id is not used here; only the device name reaches CastStarted.
     */
    public final void onSessionStarted(CastSession castSession, String sessionId) {
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        CastDevice device;
        PlayerEvent.CastStarted event = new PlayerEvent.CastStarted(
            (device = castSession.getCastDevice()) != null ? device.getFriendlyName() : null
        );
        eventEmitter.emit(event);
    }

    @Override
    public final void onSessionStarting(Session session) {
        onSessionStarting((CastSession) session);
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        onSessionResumeFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionEnded(Session session, int error) {
        onSessionEnded((CastSession) session, error);
    }
}
