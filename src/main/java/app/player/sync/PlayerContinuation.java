/*
 * Resume point for the suspend function a_2.f: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label to mark a resumption, and calls a_2.f again with this object.
 */
package app.player.sync;

import com.bitmovin.player.core.subtitle.a_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PlayerContinuation extends ContinuationImpl {
    public final a_2 player;
    public Object result;
    public int label;

    public PlayerContinuation(a_2 subtitleTracksObserver, Continuation continuation) {
        super(continuation);
        this.player = subtitleTracksObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return a_2.f(this.player, this);
    }
}
