package mg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the release build's merged AppContextHolder under the package mg: a thin alias of
 * appcontext.AppContextHolder, plus the one kotlinx.coroutines function that the project reaches
 * through this name (delay, see below).
 */
public final class AppContextHolder extends appcontext.AppContextHolder {

    private AppContextHolder() {
    }

    /**
     * kotlinx.coroutines' withTimeoutOrNull(timeMillis, block), entered with an explicit
     * continuation as its resumed frame (coroutines.SuspendContinuation) re-enters it. "delay" is
     * the name the call site uses.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object delay(long timeMillis, Function2 block, Continuation continuation) {
        return kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }
}
