package com.bitmovin.player.core.state;

/**
 * A state holder whose value is changed only through an atomic transform.
 */
public interface UpdatableStateHolder<T> extends StateHolder<T> {
    void update(ln.l_2 transform);
}
