/*
 * Passes each warning message to the function held in target.
 */
package callbacks;

import com.bitmovin.player.core.callbacks.WarningCallback;

import kotlin.jvm.functions.Function1;

/**
 * A warning callback that hands each message to a function (kind 0: a source's request warnings,
 * see {@link SourceRequestWrapper}).
 */
public final class SourceRequestCallback implements WarningCallback {
    public final Object target;
    public final int kind;

    public SourceRequestCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be a Function1 that takes a String, or the cast throws ClassCastException on the
     * first warning; the function's result is dropped.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onWarning(String message) {
        ((Function1<String, ?>) target).invoke(message);
    }
}
