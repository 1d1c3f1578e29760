package com.bitmovin.player.core.cast;

/**
 * Adapts the raw session callbacks to named hooks; the final overrides only check their arguments.
 */
public abstract class CastSessionCallbacks implements bc.j_2 {
    @Override
    public void A(bc.h_2 session) {
        onSessionStarted((bc.e_2) session);
    }

    @Override
    public void G(bc.h_2 session, int error) {
        onSessionEnded((bc.e_2) session, error);
    }

    @Override
    public final void K(bc.h_2 session, int error) {
        ci.c.r((bc.e_2) session, "castSession");
    }

    public void onSessionStarted(bc.e_2 castSession) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionStartFailed(bc.e_2 castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionEnding(bc.e_2 castSession) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionEnded(bc.e_2 castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    public void onSessionResumeFailed(bc.e_2 castSession, int error) {
        ci.c.r(castSession, "castSession");
    }

    @Override
    public final void i(bc.h_2 session, boolean wasSuspended) {
        ci.c.r((bc.e_2) session, "castSession");
    }

    @Override
    public void n(bc.h_2 session) {
        onSessionEnding((bc.e_2) session);
    }

    @Override
    public void q(bc.h_2 session, int error) {
        onSessionResumeFailed((bc.e_2) session, error);
    }

    @Override
    public final void s(bc.h_2 session, String sessionId) {
        ci.c.r((bc.e_2) session, "castSession");
        ci.c.r(sessionId, "sessionId");
    }

    @Override
    public void z(bc.h_2 session, int error) {
        onSessionStartFailed((bc.e_2) session, error);
    }
}
