/*
 * Contract for time-driven objects: advanceTo, setCurrentTime, enable, disable, reset and a
 * listener.
 */
package com.bitmovin.player.core.util;

import player.bridge.t_2;

public interface TimeSynchronizable<T> {
    void advanceTo(long time);

    void disable();

    void enable();

    void reset();

    void setCurrentTime(long time);

    void setListener(t_2 listener);
}
