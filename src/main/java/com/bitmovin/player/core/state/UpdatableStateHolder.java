package com.bitmovin.player.core.state;

import kotlin.jvm.functions.Function1;

/**
 * A state holder whose value is changed only through an atomic transform.
 */
public interface UpdatableStateHolder<T> extends StateHolder<T> {
    void update(Function1<? super T, ?> transform);

    /** The name Java reducers call (through ExecutorHolder.getExecutor): the same as update. */
    default void dispatch(Function1<? super T, ?> transform) {
        update(transform);
    }
}
