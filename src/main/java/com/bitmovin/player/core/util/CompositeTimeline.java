/*
 * Passes every TimeSynchronizable call to each timeline in its list, in list order, so a group of
 * schedules can be driven as one. It keeps no state beyond the list: current time, enabled state
 * and reset are tracked by each member itself. With an empty list, every call does nothing.
 */
package com.bitmovin.player.core.util;

import player.bridge.t_2;

import java.util.Iterator;
import java.util.List;

public final class CompositeTimeline<T> implements TimeSynchronizable<T> {
    /**
     * Elements are cast to TimeSynchronizable on every call, so an element of another type fails
     * with ClassCastException when it is reached.
     */
    public final List timelines;

    public CompositeTimeline(List list) {
        this.timelines = list;
    }

    @Override
    public void advanceTo(long time) {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).advanceTo(time);
        }
    }

    @Override
    public void disable() {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).disable();
        }
    }

    @Override
    public void enable() {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).enable();
        }
    }

    @Override
    public void reset() {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).reset();
        }
    }

    @Override
    public void setCurrentTime(long time) {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).setCurrentTime(time);
        }
    }

    /**
     * Every member receives the same listener object.
     */
    @Override
    public void setListener(t_2 listener) {
        Iterator it = this.timelines.iterator();
        while (it.hasNext()) {
            ((TimeSynchronizable) it.next()).setListener(listener);
        }
    }
}
