/*
 * Turns a media3 Timeline.Window into a LiveWindowInfo or VodWindowInfo. Each unset time read from
 * the window is first mapped to null, then replaced by a fallback, so stored values are plain
 * milliseconds. Start times come from the window or, when it has none, from an estimate of when
 * the local session began; live windows also get a suggested live edge, preferring an HLS
 * hold-back over the window's default position.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.google.android.gms.internal.measurement.q4_2;

public final class WindowInfoUtils {
    /**
     * Returns the window's own start time when set, otherwise the local session start shifted by
     * the window's position in its first period.
     */
    public static final long getWindowStartTime(Timeline.Window window, long localSessionStartTime) {
        long totalTimeSinceUnixEpochMs;
        Long windowStartTimeMs = window.windowStartTimeMs;
        // C.TIME_UNSET (Long.MIN_VALUE + 1) is the unset-time marker, so it is mapped to
        // null instead of being used as a timestamp.
        Long windowStartTimeMs2 = windowStartTimeMs.longValue() != C.TIME_UNSET ? windowStartTimeMs : null;
        if (windowStartTimeMs2 != null) {
            totalTimeSinceUnixEpochMs = windowStartTimeMs2.longValue();
        } else {
            // Example: a position of 2_000_000 µs becomes 2_000 ms, so with a local session start
            // of 940_000 the result is 942_000.
            totalTimeSinceUnixEpochMs = Util.usToMs(window.positionInFirstPeriodUs) + localSessionStartTime;
        }
        return totalTimeSinceUnixEpochMs;
    }

    public static final WindowInfo createWindowInformation(Timeline.Window window) {
        Long durationMs = window.getDurationMs();
        Long durationMs2 = durationMs.longValue() != C.TIME_UNSET ? durationMs : null;
        long duration = durationMs2 != null ? durationMs2.longValue() : 0L;
        // Current Unix time from Util.getNowUnixTimeMs, given the window's elapsed-realtime
        // offset, minus the duration: now 1_000_000 with duration 60_000 gives 940_000; an unset
        // duration counts as 0, giving now itself.
        long localSessionStartTime = Util.getNowUnixTimeMs(window.elapsedRealtimeEpochOffsetMs) - duration;
        WindowInfo windowInfo;
        if (window.isLive()) {
            long windowStartTime = getWindowStartTime(window, localSessionStartTime);
            long sessionStartTime = getWindowStartTime(window, localSessionStartTime);
            // True exactly when getWindowStartTime had to use its fallback.
            boolean isStartTimesSynthesized = window.windowStartTimeMs == C.TIME_UNSET;
            Long elapsedRealTimeEpochOffsetMs = window.elapsedRealtimeEpochOffsetMs;
            Long elapsedRealTimeEpochOffsetMs2 = elapsedRealTimeEpochOffsetMs.longValue() != C.TIME_UNSET ? elapsedRealTimeEpochOffsetMs : null;
            Long windowDurationMs = window.getDurationMs();
            Long windowDurationMs2 = windowDurationMs.longValue() != C.TIME_UNSET ? windowDurationMs : null;
            long windowDuration = windowDurationMs2 != null ? windowDurationMs2.longValue() : 0L;
            // windowDuration equals duration here, since both come from getDurationMs with the
            // same unset rule; a negative value aborts with IllegalStateException.
            if (windowDuration < 0L) {
                throw new IllegalStateException("Unable to process DVR window. Invalid value for duration.");
            }
            // A hold-back is sought only when the manifest is an HlsManifest with a media
            // playlist; otherwise holdBackMs stays null.
            Object obj = window.manifest;
            HlsManifest manifest = obj instanceof HlsManifest ? (HlsManifest) obj : null;
            // Hold-back distance from the live edge, taken from the HLS media playlist
            Long holdBackMs = null;
            if (manifest != null) {
                HlsMediaPlaylist hlsMediaPlaylist = manifest.mediaPlaylist;
                if (hlsMediaPlaylist != null) {
                    Long holdBack;
                    // Without a start offset in the playlist no hold-back is used, even if server
                    // control sets one.
                    if (hlsMediaPlaylist.startOffsetUs == C.TIME_UNSET) {
                        holdBack = null;
                    } else {
                        HlsMediaPlaylist.ServerControl serverControl = hlsMediaPlaylist.serverControl;
                        long partHoldBack = serverControl.partHoldBackUs;
                        // The part hold-back applies only when the playlist also declares a part
                        // target duration; otherwise the plain hold-back, then three target
                        // durations, are tried.
                        if (partHoldBack != C.TIME_UNSET && hlsMediaPlaylist.partTargetDurationUs != C.TIME_UNSET) {
                            holdBack = partHoldBack;
                        } else {
                            long serverHoldBack = serverControl.holdBackUs;
                            if (serverHoldBack != C.TIME_UNSET) {
                                holdBack = serverHoldBack;
                            } else {
                                // Example: a 6_000_000 µs target duration gives 18_000_000 µs,
                                // stored below as 18_000 ms.
                                holdBack = 3 * hlsMediaPlaylist.targetDurationUs;
                            }
                        }
                    }
                    if (holdBack != null) {
                        // Integer division truncates, so 1_500 µs becomes 1 ms.
                        holdBackMs = holdBack / 1000;
                    }
                }
            }
            long defaultPositionMs;
            if (holdBackMs != null) {
                // Example: a 60_000 ms window with an 18_000 ms hold-back suggests 42_000 ms into
                // the window; without a hold-back the default position is used, or the window end
                // when that is unset.
                defaultPositionMs = windowDuration - holdBackMs;
            } else {
                Long defaultPositionMs2 = window.getDefaultPositionMs();
                Long defaultPositionMs3 = defaultPositionMs2.longValue() != C.TIME_UNSET ? defaultPositionMs2 : null;
                defaultPositionMs = defaultPositionMs3 != null ? defaultPositionMs3.longValue() : windowDuration;
            }
            long suggestedLiveEdgeInWindow = q4_2.w(defaultPositionMs, 0L, windowDuration);
            Long startPositionMs = window.getDefaultPositionMs();
            Long startPositionMs2 = startPositionMs.longValue() != C.TIME_UNSET ? startPositionMs : null;
            // Unlike the live edge, the start position ignores the hold-back and falls back to the
            // full duration when the window has no default position.
            long startPosition = startPositionMs2 != null ? startPositionMs2.longValue() : duration;
            windowInfo = new LiveWindowInfo(windowStartTime, sessionStartTime, localSessionStartTime, isStartTimesSynthesized, duration, elapsedRealTimeEpochOffsetMs2, suggestedLiveEdgeInWindow, startPosition);
        } else {
            long windowStartTime = getWindowStartTime(window, localSessionStartTime);
            long sessionStartTime = getWindowStartTime(window, localSessionStartTime);
            boolean isStartTimesSynthesized = window.windowStartTimeMs == C.TIME_UNSET;
            Long elapsedRealTimeEpochOffsetMs = window.elapsedRealtimeEpochOffsetMs;
            Long elapsedRealTimeEpochOffsetMs2 = elapsedRealTimeEpochOffsetMs.longValue() != C.TIME_UNSET ? elapsedRealTimeEpochOffsetMs : null;
            // VoD windows carry no live-edge or start position, only the shared base fields.
            windowInfo = new VodWindowInfo(windowStartTime, sessionStartTime, localSessionStartTime, isStartTimesSynthesized, duration, elapsedRealTimeEpochOffsetMs2);
        }
        return windowInfo;
    }
}
