package app.lifecycle;

import com.bitmovin.player.core.source2.MediaSourceStateAggregator;
import com.google.android.gms.internal.cast.p1_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Coroutine body that, once run, calls release() on the owner's source loader exactly once, with
 * no suspension point. The owner launches it when its source is released.
 */
public final class ReleaseCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaSourceStateAggregator owner;

    public ReleaseCallback(MediaSourceStateAggregator target, Continuation continuation) {
        // The arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, continuation);
        owner = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseCallback(owner, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseCallback) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Handles the resumed value before the callback runs, so a failed result does not reach
        // a().
        p1_2.H(obj);
        owner.sourceStateListener.release();
        return Unit.INSTANCE;
    }
}
