/*
 * Resume point for q_2.g: it stores the resumed value, sets label's sign bit to mark a resumption,
 * and hands itself back to q_2.g with its player.
 */
package app.player.sync;

import com.bitmovin.player.core.subtitle.q_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SubtitleTrackFlowContinuation extends ContinuationImpl {
    public final q_2 player;
    public Object result;
    public int label;

    public SubtitleTrackFlowContinuation(q_2 subtitleTrackChangeTracker, Continuation continuation) {
        super(continuation);
        this.player = subtitleTrackChangeTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return q_2.g(this.player, this);
    }
}
