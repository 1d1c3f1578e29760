package app.cast2;

import app.cast.e_2;
import com.bitmovin.player.core.g.a1$c;
import com.bitmovin.player.core.cast.a1_2;
import com.google.android.gms.internal.cast.p1_2;
import dn.d_2;
import fn.h_2;
import ln.p_2;
import zm.v_2;

/**
 * Coroutine body with two parameters that attaches the session listener and then runs the owner's
 * follow-up step. It never suspends.
 */
public final class CastSetupContinuation extends h_2 implements p_2 {
    public final a1_2 owner;

    public CastSetupContinuation(a1_2 mutedStateSynchronizer, d_2 d) {
        super(2, d);
        this.owner = mutedStateSynchronizer;
    }

    @Override
    public final d_2 create(Object value, d_2 d) {
        return new CastSetupContinuation(this.owner, d);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Builds a fresh continuation for each call, so no state is shared between invocations.
        CastSetupContinuation d = (CastSetupContinuation) this.create(p0, (d_2) p1);
        Object unit = v_2.a;
        d.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the previous step failed, before any work is done.
        p1_2.H($result);
        a1_2 mutedStateSynchronizer = this.owner;
        e_2 session = com.bitmovin.player.core.g.k_2.a(mutedStateSynchronizer.A);
        if (session != null) {
            a1$c sessionListener = mutedStateSynchronizer.u0;
            aa.a_2.e("Must be called from the main thread.");
            // Listener is added only when both the session and the listener exist. The follow-up
            // step below runs either way.
            if (sessionListener != null) {
                session.d.add(sessionListener);
            }
        }
        a1_2.e(mutedStateSynchronizer);
        return v_2.a;
    }
}
