package com.bitmovin.player.core.state;

/**
 * A value the stores hold, as some callers type the holders of a store; every StateHolder is one.
 */
public interface StoreProperty<T> {
    T getValue();
}
