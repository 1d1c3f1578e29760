/*
 * Attaches the owner's remote volume listener to the current cast session and then syncs the
 * owner's muted state. create and invoke each build a fresh instance bound to the same
 * MutedStateSynchronizer, and invoke runs the body at once and returns v_2.a. The body reads
 * castContext and sessionListener from the owner each time it runs, so it uses whatever values the
 * owner holds at that moment.
 */
package app.cast2;

import com.bitmovin.player.core.cast.CastSessionKt;
import com.bitmovin.player.core.cast.MutedStateSynchronizer;
import com.bitmovin.player.core.cast.RemoteVolumeCallback;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.internal.cast.p1_2;
import dn.d_2;
import fn.h_2;
import ln.p_2;
import zm.v_2;

public final class CastSetupContinuation extends h_2 implements p_2<Object, Object, Object> {
    public final MutedStateSynchronizer owner;

    public CastSetupContinuation(MutedStateSynchronizer mutedStateSynchronizer, d_2 d) {
        super(2, d);
        this.owner = mutedStateSynchronizer;
    }

    @Override
    public final d_2 create(Object value, d_2 d) {
        return new CastSetupContinuation(this.owner, d);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CastSetupContinuation d = (CastSetupContinuation) this.create(p0, (d_2) p1);
        Object unit = v_2.a;
        d.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        p1_2.H($result);
        MutedStateSynchronizer mutedStateSynchronizer = this.owner;
        // When no session is found or sessionListener is null, registration is skipped, but the
        // sync below still runs.
        CastSession session = CastSessionKt.getCastSession(mutedStateSynchronizer.castContext);
        if (session != null) {
            RemoteVolumeCallback sessionListener = mutedStateSynchronizer.sessionListener;
            if (sessionListener != null) {
                session.addCastListener(sessionListener);
            }
        }
        MutedStateSynchronizer.syncMutedState(mutedStateSynchronizer);
        return v_2.a;
    }
}
