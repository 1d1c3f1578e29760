/*
 * Resume point for q_2.f: invokeSuspend records the value it resumes with, sets the sign bit of
 * label to flag a resumption, and calls q_2.f again with this object.
 */
package app.player.sync;

import com.bitmovin.player.core.subtitle.q_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SubtitleFlowContinuation extends ContinuationImpl {
    public final q_2 player;
    public Object result;
    public int label;

    public SubtitleFlowContinuation(q_2 subtitleTrackChangeTracker, Continuation continuation) {
        super(continuation);
        this.player = subtitleTrackChangeTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return q_2.f(this.player, this);
    }
}
