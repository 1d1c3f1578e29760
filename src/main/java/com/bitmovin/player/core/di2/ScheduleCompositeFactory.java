/*
 * Builds one CompositeTimeline over three SegmentTimeline schedules drawn from injected providers,
 * so a single call on the result reaches all three.
 */
package com.bitmovin.player.core.di2;

import ci.c;

import com.bitmovin.player.core.util.CompositeTimeline;
import com.bitmovin.player.core.util.SegmentTimeline;

import javax.inject.Provider;

import tm.b_2;

public final class ScheduleCompositeFactory implements b_2 {
    public final Provider dateRangeScheduleProvider;
    public final Provider eventStreamScheduleProvider;
    public final Provider scteScheduleProvider;

    /**
     * The argument order is scte, date-range, event-stream, which differs from the order the
     * fields are declared in, so wiring must follow the constructor.
     */
    public ScheduleCompositeFactory(Provider provider, Provider provider2, Provider provider3) {
        this.scteScheduleProvider = provider;
        this.dateRangeScheduleProvider = provider2;
        this.eventStreamScheduleProvider = provider3;
    }

    @Override
    public Object get() {
        SegmentTimeline scteSchedule = (SegmentTimeline) this.scteScheduleProvider.get();
        SegmentTimeline dateRangeSchedule = (SegmentTimeline) this.dateRangeScheduleProvider.get();
        SegmentTimeline eventStreamSchedule = (SegmentTimeline) this.eventStreamScheduleProvider.get();
        ScheduleModule.INSTANCE.getClass();
        c.r(scteSchedule, "scteSchedule");
        c.r(dateRangeSchedule, "dateRangeSchedule");
        c.r(eventStreamSchedule, "eventStreamSchedule");
        // The three schedules go to c.J in scte, date-range, event-stream order, and
        // CompositeTimeline forwards its calls in the order of the list it receives.
        return new CompositeTimeline<>(c.J(new SegmentTimeline[]{scteSchedule, dateRangeSchedule, eventStreamSchedule}));
    }
}
