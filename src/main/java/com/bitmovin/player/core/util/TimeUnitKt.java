/*
 * Second and millisecond conversions; secondsToMicros goes through whole milliseconds, so
 * 1.0000015 s gives 1000000 µs.
 */
package com.bitmovin.player.core.util;

public final class TimeUnitKt {
    public static final long secondsToMicros(double d) {
        return MediaTimeUtils.secondsToMillis(d) * 1000;
    }

    public static final double millisToSeconds(long millis) {
        MediaTimeUtils.INSTANCE.getClass();
        return millis / 1000.0d;
    }
}
