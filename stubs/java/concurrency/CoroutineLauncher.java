package concurrency;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' withContext under a second readable renamed name: hands on to r.c.q. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Object launch(Object block, CoroutineContext context, Continuation continuation) {
        return r.c.q(block, context, continuation);
    }
}
