package com.bitmovin.player.core.cast;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a cast receiver device and the Play services side of the cast framework, which
 * cannot start under Robolectric: the framework's CastContext, SessionManager and CastSession are
 * presented (as mocks) over the state this class keeps. The receiver keeps its volume and mute
 * flag, takes the volume calls the code sends, and answers them (and changes of its own) with
 * Cast.Listener.onVolumeChanged; sessions go through the framework's callbacks in the framework's
 * order (starting, started, ending, ended) with its cast states.
 */
final class CastReceiverStandIn {
    final CastContext castContext = mock(CastContext.class);
    final SessionManager sessionManager = mock(SessionManager.class);
    final CastSession session = mock(CastSession.class);
    final CastDevice device = mock(CastDevice.class);

    final List<CastStateListener> castStateListeners = new ArrayList<>();
    final List<SessionManagerListener<Session>> sessionListeners = new ArrayList<>();
    final List<Cast.Listener> castListeners = new ArrayList<>();
    /** The calls the receiver got, in order. */
    final List<String> received = new ArrayList<>();

    int castState = CastState.NO_DEVICES_AVAILABLE;
    boolean connecting;
    boolean connected;
    double volume = 1.0;
    boolean muted;

    @SuppressWarnings("unchecked")
    CastReceiverStandIn(String deviceName) {
        when(device.getFriendlyName()).thenReturn(deviceName);
        when(castContext.getCastState()).thenAnswer(i -> castState);
        when(castContext.getSessionManager()).thenReturn(sessionManager);
        doAnswer(i -> castStateListeners.add(i.getArgument(0))).when(castContext).addCastStateListener(any());
        doAnswer(i -> castStateListeners.remove(i.getArgument(0))).when(castContext).removeCastStateListener(any());

        doAnswer(i -> sessionListeners.add(i.getArgument(0))).when(sessionManager).addSessionManagerListener(any());
        doAnswer(i -> sessionListeners.remove(i.getArgument(0))).when(sessionManager).removeSessionManagerListener(any());
        when(sessionManager.getCurrentCastSession()).thenAnswer(i -> connecting || connected ? session : null);
        doAnswer(i -> {
            received.add("endCurrentSession");
            endSession();
            return null;
        }).when(sessionManager).endCurrentSession(anyBoolean());

        when(session.isConnected()).thenAnswer(i -> connected);
        when(session.isConnecting()).thenAnswer(i -> connecting);
        when(session.getCastDevice()).thenReturn(device);
        when(session.getVolume()).thenAnswer(i -> connected ? volume : 0.0);
        when(session.isMute()).thenAnswer(i -> muted);
        try {
            doAnswer(i -> {
                received.add("setVolume " + i.getArgument(0));
                changeVolume(i.getArgument(0), muted);
                return null;
            }).when(session).setVolume(anyDouble());
            doAnswer(i -> {
                received.add("setMute " + i.getArgument(0));
                changeVolume(volume, i.getArgument(0));
                return null;
            }).when(session).setMute(anyBoolean());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        doAnswer(i -> castListeners.add(i.getArgument(0))).when(session).addCastListener(any());
        doAnswer(i -> castListeners.remove(i.getArgument(0))).when(session).removeCastListener(any());
    }

    private void setCastState(int state) {
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }

    /** A receiver shows up on the network. */
    void deviceAppears() {
        setCastState(CastState.NOT_CONNECTED);
    }

    /** The user picked the receiver: the session starts connecting. */
    void startSession() {
        connecting = true;
        setCastState(CastState.CONNECTING);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarting(session);
        }
    }

    /** The receiver application is up: the session is connected. */
    void sessionConnected(String sessionId) {
        connecting = false;
        connected = true;
        setCastState(CastState.CONNECTED);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarted(session, sessionId);
        }
    }

    /** The session ends (by the sender or the receiver). */
    void endSession() {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionEnding(session);
        }
        connecting = false;
        connected = false;
        castListeners.clear();
        setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionEnded(session, 0);
        }
    }

    /** The receiver's volume changes (a call from the sender or the receiver's own buttons). */
    void changeVolume(double newVolume, boolean newMuted) {
        boolean changed = newVolume != volume || newMuted != muted;
        volume = newVolume;
        muted = newMuted;
        if (changed) {
            for (Cast.Listener listener : new ArrayList<>(castListeners)) {
                listener.onVolumeChanged();
            }
        }
    }
}
