/*
 * Continuation object for a suspending call on n_2. When resumed, invokeSuspend stores the resume
 * value in result, sets the top bit of resultState, and passes itself back into the static n_2.f
 * together with owner.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QualityCollectionContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public final com.bitmovin.player.core.y0.n_2 owner;

    public QualityCollectionContinuation(com.bitmovin.player.core.y0.n_2 audioQualityTracker, Continuation continuation) {
        super(continuation);
        this.owner = audioQualityTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return com.bitmovin.player.core.y0.n_2.f(this.owner, this);
    }
}
