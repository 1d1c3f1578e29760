/*
 * Read access to a state value: its t1_2 flow and current value.
 */
package com.bitmovin.player.core.state;

import flow.t1_2;

public interface StateHolder<T> extends StoreProperty<T> {
    t1_2<T> getFlow();

    @Override
    T getValue();
}
