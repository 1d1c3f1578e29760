/*
 * A single-argument test built around one reference time and applied to each recorded time to
 * decide whether that time is dropped.
 */
package app.quality;

import kotlin.jvm.functions.Function1;

/**
 * The tracker's pruning test (kind 0): accepts a recorded time that lies more than the one-second
 * window before the reference time, so that only the frames of the last second stay recorded.
 */
public final class TimestampPredicate implements Function1<Object, Boolean> {
    /** The span of recorded frame times kept, in milliseconds. */
    public static final long WINDOW_MS = 1000L;

    public final long referenceTime;
    public final int kind;

    public TimestampPredicate(long referenceTime, int kind) {
        this.referenceTime = referenceTime;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object timestamp) {
        // The comparison is strict: with reference 5000, 3999 is dropped and 4000 is kept. A
        // non-Long argument throws ClassCastException.
        return ((Long) timestamp).longValue() < this.referenceTime - WINDOW_MS;
    }
}
