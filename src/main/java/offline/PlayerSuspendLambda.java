/*
 * A two-argument suspend lambda that bundles a player and an autoStart flag. create copies both
 * into a fresh instance with a new completion, and invoke runs that copy from the start.
 * invokeSuspend builds a q_2 from the player's fields and returns b()'s result.
 */
package offline;

import callbacks.SourceRequestCallback;

import com.bitmovin.player.core.offline3.e_2;
import com.bitmovin.player.core.offline3.q_2;
import com.google.android.gms.internal.cast.p1_2;

import ln.p_2;

import coroutines.b0_2;

import zm.v_2;

public final class PlayerSuspendLambda extends fn.h_2 implements p_2 {

    public final e_2 player;
    public final boolean autoStart;

    public PlayerSuspendLambda(e_2 manager, boolean autoStart, dn.d_2 continuation) {
        super(2, continuation);
        this.player = manager;
        this.autoStart = autoStart;
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 completion) {
        return new PlayerSuspendLambda(this.player, this.autoStart, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is made on each call, so repeated runs do not share label or result
        // state.
        PlayerSuspendLambda lambda = (PlayerSuspendLambda)this.create((b0_2)scope, (dn.d_2)completion);
        return lambda.invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = en.a_2.COROUTINE_SUSPENDED;
        p1_2.H(result);
        e_2 manager = this.player;
        // Arguments are manager.a, manager.h, autoStart, null, a SourceRequestCallback over
        // manager.k with mode 1, manager.l, and a NotificationHandler wrapping manager.m; b()'s
        // return value becomes the lambda's result with no suspension here.
        return new q_2(manager.a, manager.h, this.autoStart, null, new SourceRequestCallback(manager.k, 1), manager.l, new NotificationHandler(manager.m)).b();
    }
}
