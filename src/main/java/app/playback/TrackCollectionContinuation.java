/*
 * Continuation object for a suspending call on l_2. When resumed, invokeSuspend stores the resume
 * value in result, sets the top bit of resultState, and passes itself back into the static l_2.e
 * together with owner.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackCollectionContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public final com.bitmovin.player.core.y0.l_2 owner;

    public TrackCollectionContinuation(com.bitmovin.player.core.y0.l_2 preferredAudioTracker, Continuation continuation) {
        super(continuation);
        this.owner = preferredAudioTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return com.bitmovin.player.core.y0.l_2.e(this.owner, this);
    }
}
