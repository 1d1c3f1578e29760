/*
 * Lets subclasses handle session events through CastSession-typed overloads. The listener
 * overrides for starting, start failure, ending, ended and resume failure cast the session and
 * forward to those overloads, which subclasses may override. The overrides for suspended, resumed
 * and resuming are final and never forward, so subclasses get no hook for them.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Adapts the session manager's callbacks to hooks typed by the cast session; the final overrides
 * only check their arguments.
 */
public abstract class CastSessionCallbacks implements SessionManagerListener<Session> {
    @Override
    public void onSessionEnding(Session session) {
        // The cast makes Java pick the CastSession overload; without it this call would recurse
        // into the same method. A Session of another type throws ClassCastException here.
        onSessionEnding((CastSession) session);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        // The error code reaches the CastSession overload unchanged.
        onSessionStartFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionSuspended(Session session, int reason) {
        ci.c.r((CastSession) session, "castSession");
    }

    public void onSessionEnding(CastSession castSession) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionEnded(CastSession castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionStarting(CastSession castSession) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionStartFailed(CastSession castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionResumeFailed(CastSession castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        ci.c.r((CastSession) session, "castSession");
    }

    @Override
    public void onSessionStarting(Session session) {
        // Same cast-then-forward pattern as onSessionEnding, so a subclass override of the
        // CastSession overload receives every starting event.
        onSessionStarting((CastSession) session);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        // The error code is forwarded unchanged; a non-CastSession session fails at the cast
        // before any subclass code runs.
        onSessionResumeFailed((CastSession) session, error);
    }

    @Override
    public final void onSessionResuming(Session session, String sessionId) {
        ci.c.r((CastSession) session, "castSession");
        // The session is checked before the id, so a bad session fails first.
        ci.c.r(sessionId, "sessionId");
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // Forwards the ended event and its error code to the CastSession overload that subclasses
        // can override.
        onSessionEnded((CastSession) session, error);
    }
}
