/*
 * get() calls getClass on the held ScheduleSource and returns null; the source is its only state.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class SchedulerProvider implements b_2 {
    public final ScheduleSource source;

    public SchedulerProvider(ScheduleSource scheduleSource) {
        this.source = scheduleSource;
    }

    @Override
    public Object get() {
        this.source.getClass();
        return null;
    }
}
