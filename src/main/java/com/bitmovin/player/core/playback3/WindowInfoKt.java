/*
 * Converts window start times into offsets and playback positions in milliseconds.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.api.source.SourceType;

public final class WindowInfoKt {
    public static final long getWindowOffset(WindowInfo windowInfo) {
        ci.c.r(windowInfo, "<this>");
        return windowInfo.windowStartTime - windowInfo.sessionStartTime;
    }

    /**
     * HLS positions are relative to the session: with window start 10_000, session start 4_000 and
     * position 500 the result is 6_500; other source types give 10_500.
     */
    public static final long toPlaybackPosition(WindowInfo windowInfo, long position, SourceType sourceType) {
        ci.c.r(sourceType, "sourceType");
        if (sourceType == SourceType.Hls) {
            return getWindowOffset(windowInfo) + position;
        }
        return windowInfo.windowStartTime + position;
    }
}
