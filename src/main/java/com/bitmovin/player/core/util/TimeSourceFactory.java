/*
 * Each get() call returns a new SystemTimeSource backed by the platform clocks.
 */
package com.bitmovin.player.core.util;

import tm.b_2;

public final class TimeSourceFactory implements b_2 {
    @Override
    public Object get() {
        return new SystemTimeSource();
    }
}
