/*
 * Wraps one tracker as a callback object whose identity, in collections of listeners, is that of
 * its tracker.
 */
package app.quality;

import com.bitmovin.player.core.media.quality.TimestampTracker;

import cues.ChannelMapper;

import kotlin.Unit;

/**
 * The tracker's rendered-frame listener: each rendered frame records the time in its tracker. The
 * kind marks the call site (0 registers, 1 unregisters); two listeners of one tracker are equal, as
 * two references to the tracker's recordTime are, so the one built for removal takes off the one
 * that was added.
 */
public final class TimestampListener implements ChannelMapper<Unit> {
    public final TimestampTracker tracker;
    public final int kind;

    public TimestampListener(TimestampTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        TimestampTracker.recordTime(this.tracker);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // Compares trackers by reference and ignores kind, so a kind 1 listener equals the kind 0
        // one for the same tracker.
        return other instanceof TimestampListener && ((TimestampListener) other).tracker == this.tracker;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash to match the reference comparison in equals.
        return System.identityHashCode(this.tracker);
    }
}
