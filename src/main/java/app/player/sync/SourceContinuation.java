/*
 * Resume point for o.e: each invokeSuspend stores the resumed value, sets label's sign bit as a
 * resumption marker, and re-enters o.e with this object and its source.
 */
package app.player.sync;

import com.bitmovin.player.core.subtitle.o;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
    public final o source;
    public Object result;
    public int label;

    public SourceContinuation(o castPlayerStateObserver, Continuation continuation) {
        super(continuation);
        this.source = castPlayerStateObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return o.e(this.source, this);
    }
}
