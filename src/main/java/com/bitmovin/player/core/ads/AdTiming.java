/*
 * Holds a single static due-check and cannot be instantiated.
 */
package com.bitmovin.player.core.ads;

/**
 * When a scheduled ad is due.
 */
public final class AdTiming {
    private AdTiming() {
    }

    /**
     * An ad is due once the playhead has reached its offset. An offset that cannot be resolved yet
     * (a percentage or "post" while the content duration is unknown) is never due.
     */
    public static boolean isInRange(AdItemState adItemState, double time, Double duration) {
        Double offset = adItemState.resolveOffset(duration);
        // The check is inclusive: with offset 10.0, time 10.0 is due and 9.99 is not. A null
        // offset short-circuits before unboxing.
        return offset != null && time >= offset;
    }
}
