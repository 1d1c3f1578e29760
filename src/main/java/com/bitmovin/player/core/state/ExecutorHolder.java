/*
 * Turns a read-only state holder into its updatable form by a cast. No copy is made, so updates go
 * to the very holder that was passed in.
 */
package com.bitmovin.player.core.state;

/**
 * The name under which Java reducers reach the asMutable extension (state/PlaybackState.kt): every
 * holder the stores create is a StateHolderImpl, so the cast fails only for a foreign holder.
 */
public final class ExecutorHolder {

    private ExecutorHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T> UpdatableStateHolder<T> getExecutor(StateHolder<T> holder) {
        return (UpdatableStateHolder<T>) holder;
    }
}
