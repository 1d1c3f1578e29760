/*
 * get() calls getClass on the held AdScheduler and returns null, keeping no other state.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class ScheduleProvider implements b_2 {
    public final AdScheduler source;

    public ScheduleProvider(AdScheduler adScheduler) {
        this.source = adScheduler;
    }

    @Override
    public Object get() {
        this.source.getClass();
        return null;
    }
}
