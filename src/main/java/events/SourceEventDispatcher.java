/*
 * Binds a looper to a coroutine scope that runs its work on that looper's thread. Code that
 * launches in the scope needs no posting of its own.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * The playback engine's app thread: a scope whose dispatcher runs work on the looper the player
 * was built on. The dispatcher is the immediate one, so work started from that very thread runs in
 * place rather than waiting for the looper.
 */
public final class SourceEventDispatcher {
    public final Looper looper;
    public final CoroutineScope scope;

    public SourceEventDispatcher(Looper looper) {
        this.looper = looper;
        // The Handler is created on the given looper, and the dispatcher gets no name. Because no
        // Job is given, the CoroutineScope factory adds one, so cancelling the scope cancels all
        // work started in it.
        this.scope = CoroutineScopeKt.CoroutineScope(
                HandlerDispatcherKt.from(new Handler(looper), null).getImmediate());
    }
}
