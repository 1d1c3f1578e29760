/*
 * Keeps MetadataHolder events sorted by start time and reports them to a listener as time moves.
 * advanceTo reports events whose span newly covers the time, and setCurrentTime reports events
 * whose start was passed since the last call. Both compare against lastSeekTime, where -1 means no
 * time seen yet; reset restores -1, and while disabled, times are still recorded but nothing is
 * reported. Every method except setListener is synchronized on the instance.
 */
package com.bitmovin.player.core.util;

import ci.c;

import com.bitmovin.player.core.sync.MetadataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SortedEventBuffer<T> implements SegmentTimeline<T> {
    public boolean disabled;
    public final ArrayList events = new ArrayList();
    public long lastSeekTime = -1L;
    /**
     * Called with each event's start time and its MetadataHolder; while it is null, events are
     * skipped but lastSeekTime still moves.
     */
    public ln.p_2 listener;

    @Override
    public final synchronized void add(MetadataHolder metadataHolder, long startTime, long endTime) {
        ArrayList arrayList = this.events;
        f4.a_2 timedEvent = new f4.a_2(metadataHolder, startTime, endTime);
        TimestampComparator timestampComparator = new TimestampComparator();
        int size = arrayList.size();
        int size2 = arrayList.size();
        c.M(size2, 0, size);
        // Binary search for the insertion point that keeps the events sorted by start time.
        int high = size2 - 1;
        int low = 0;
        int index = -1;
        while (true) {
            if (low <= high) {
                index = (low + high) >>> 1;
                int cmp = timestampComparator.compare(arrayList.get(index), timedEvent);
                // On an equal start, the search stops at that element and the new event goes
                // before it, so events with equal starts are not necessarily kept in insertion
                // order.
                if (cmp >= 0) {
                    if (cmp <= 0) {
                        break;
                    } else {
                        high = index - 1;
                    }
                } else {
                    low = index + 1;
                }
            } else {
                // With no equal start, low ends at the first larger start; for starts [100, 300],
                // inserting 200 ends with low 1 and index -2, and the event is inserted at 1.
                index = -(low + 1);
                break;
            }
        }
        if (index >= 0) {
            arrayList.add(index, timedEvent);
        } else {
            arrayList.add((-index) - 1, timedEvent);
        }
    }

    @Override
    public final synchronized void clear() {
        this.events.clear();
    }

    @Override
    public final synchronized void disable() {
        this.disabled = true;
    }

    @Override
    public final synchronized void enable() {
        this.disabled = false;
    }

    @Override
    public final void setListener(player.bridge.t_2 listener) {
        this.listener = listener;
    }

    @Override
    public final synchronized void advanceTo(long time) {
        if (this.disabled) {
            this.lastSeekTime = time;
            return;
        }
        ArrayList arrayList = this.events;
        ArrayList entered = new ArrayList();
        for (Object obj : arrayList) {
            f4.a_2 timedEvent = (f4.a_2) obj;
            long start = timedEvent.b;
            long end = timedEvent.c;
            // Events covering the new time that did not cover the previous one.
            if (time <= end && start + 1 <= time) {
                long previous = this.lastSeekTime;
                // An event counts as entered when the previous time lay outside (start, end]. For
                // start 1000, end 2000, previous 500 and time 1500, it fires; a later
                // advanceTo(1800) from 1500 does not. From -1, every covering event fires.
                if (previous > end || start + 1 > previous) {
                    entered.add(obj);
                }
            }
        }
        // Entered events pass through an.q_2.D0 before each one goes to the listener with its
        // start and holder.
        Iterator it = ((List) an.q_2.D0(entered)).iterator();
        while (it.hasNext()) {
            f4.a_2 timedEvent2 = (f4.a_2) it.next();
            ln.p_2 function2 = this.listener;
            if (function2 != null) {
                function2.invoke(Long.valueOf(timedEvent2.b), timedEvent2.a);
            }
        }
        this.lastSeekTime = time;
    }

    @Override
    public final synchronized void setCurrentTime(long time) {
        if (!this.disabled) {
            long previous = this.lastSeekTime;
            // Only a forward move from a known time reports events; a first call, a backward seek
            // or a disabled buffer just records the new time at the end.
            if (previous != -1 && previous <= time) {
                if (this.events.isEmpty()) {
                    return;
                }
                // Starts in [previous, time): an event is reached once time has passed its start
                // (as in advanceTo), so one starting exactly at a sampled time fires only once.
                Iterator it = ((List) an.q_2.D0(TimeRangeKt.filterByTimeRange(this.events, this.lastSeekTime, time - 1))).iterator();
                while (it.hasNext()) {
                    f4.a_2 timedEvent = (f4.a_2) it.next();
                    ln.p_2 function2 = this.listener;
                    if (function2 != null) {
                        function2.invoke(Long.valueOf(timedEvent.b), timedEvent.a);
                    }
                }
                this.lastSeekTime = time;
                return;
            }
        }
        this.lastSeekTime = time;
    }

    @Override
    public final synchronized void reset() {
        this.lastSeekTime = -1L;
    }
}
