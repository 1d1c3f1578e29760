/*
 * Turns loader and player positions for one source into buffer bounds in seconds. Each getter
 * reads the loader from the LoaderFactory at call time and sends the raw microsecond value through
 * toBufferTime to map its sentinel values. When the loader supplied the value, the getter shifts
 * it with adjustForPeriod for live DASH streams, then converts it to seconds; a null at any step
 * yields null. Multi-period playback skips the loader: start and end are null there, and the
 * position getters use the window start plus the player's buffered position.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.media3.common.C;
import com.bitmovin.player.core.state.SourceStateKt;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.TimeUnitKt;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.bitmovin.player.core.source2.Loader2;
import com.bitmovin.player.core.source2.LoaderFactory;

public final class DefaultBufferPositionTranslator implements BufferPositionTranslator {
    public final LoaderFactory loaderFactory;
    public final String sourceId;
    public final SourceStore2 sourceStore;

    public DefaultBufferPositionTranslator(String sourceId, SourceStore2 sourceStore, LoaderFactory loaderFactory) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(sourceStore, "sourceStore");
        ci.c.r(loaderFactory, "loaderFactory");
        this.sourceId = sourceId;
        this.sourceStore = sourceStore;
        this.loaderFactory = loaderFactory;
    }

    /**
     * Only for a live DASH stream, adds the period offset and the window start, both multiplied by
     * 1000 into microseconds. For example, position 5,000,000 with a period offset of 2,000 and a
     * window start of 1,000,000 gives 1,007,000,000, which is 1,007 s.
     */
    public static long adjustForPeriod(long position, ExoPlayerInfo exoPlayerInfo) {
        return !exoPlayerInfo.isDashLiveStream ? position : position + (exoPlayerInfo.periodPositionInWindow * 1000) + (exoPlayerInfo.windowStartTime * 1000);
    }

    /**
     * Long.MIN_VALUE, media3's end-of-source marker, is replaced by the buffer duration read from
     * the source state, in microseconds, or by null if there is none; C.TIME_UNSET maps to null,
     * and any other value passes through unchanged.
     */
    public final Long toBufferTime(long position) {
        if (position == Long.MIN_VALUE) {
            Double bufferDurationSeconds = SourceStateKt.getBufferDurationSeconds(this.sourceStore.getSourceState());
            if (bufferDurationSeconds != null) {
                return Long.valueOf(TimeUnitKt.secondsToMicros(bufferDurationSeconds.doubleValue()));
            }
            return null;
        } else if (position == C.TIME_UNSET) {
            return null;
        } else {
            return Long.valueOf(position);
        }
    }

    @Override // com.bitmovin.player.core.buffer.BufferPositionTranslator
    public final Double getBufferedStart(String activeSourceId, ExoPlayerInfo exoPlayerInfo) {
        Double seconds;
        ci.c.r(activeSourceId, "activeSourceId");
        ci.c.r(exoPlayerInfo, "exoPlayerInfo");
        // Multi-period playback returns null before the loader is read.
        if (exoPlayerInfo.isMultiPeriod) {
            return null;
        }
        Loader2 loader = this.loaderFactory.loaders;
        // A missing loader gives null rather than a default. media3 1.8.0's loaders report no
        // buffered start; the group value Loader2 offers in its place is the next load position,
        // which lies at or after the playhead, so backward levels read 0.
        Long position = loader != null ? Long.valueOf(loader.getNextLoadPosition(2)) : null;
        if (position != null) {
            position = toBufferTime(position.longValue());
        }
        // A loader value of Long.MIN_VALUE has become the buffer duration and C.TIME_UNSET has
        // become null, so seconds is null only when no value could be derived.
        if (position != null) {
            seconds = MediaTimeUtils.microsToSeconds(adjustForPeriod(position.longValue(), exoPlayerInfo));
        } else {
            seconds = null;
        }
        return seconds;
    }

    @Override // com.bitmovin.player.core.buffer.BufferPositionTranslator
    public final Double getBufferedEnd(String activeSourceId, ExoPlayerInfo exoPlayerInfo) {
        Double seconds;
        ci.c.r(activeSourceId, "activeSourceId");
        ci.c.r(exoPlayerInfo, "exoPlayerInfo");
        if (exoPlayerInfo.isMultiPeriod) {
            return null;
        }
        Loader2 loader = this.loaderFactory.loaders;
        // The same call as getBufferedStart, for the audio loaders (1) instead of the video ones
        // (2).
        Long position = loader != null ? Long.valueOf(loader.getNextLoadPosition(1)) : null;
        if (position != null) {
            position = toBufferTime(position.longValue());
        }
        if (position != null) {
            seconds = MediaTimeUtils.microsToSeconds(adjustForPeriod(position.longValue(), exoPlayerInfo));
        } else {
            seconds = null;
        }
        return seconds;
    }

    @Override // com.bitmovin.player.core.buffer.BufferPositionTranslator
    public final Double getBufferedPosition(String activeSourceId, ExoPlayerInfo exoPlayerInfo) {
        Long l;
        ci.c.r(activeSourceId, "activeSourceId");
        ci.c.r(exoPlayerInfo, "exoPlayerInfo");
        Loader2 loader = this.loaderFactory.loaders;
        // Multi-period playback takes the window start plus the player's buffered position and
        // does not consult the loader.
        if (exoPlayerInfo.isMultiPeriod) {
            l = getSourceTimestamp(activeSourceId, exoPlayerInfo);
        } else if (loader == null) {
            l = toBufferTime(ci.c.g(activeSourceId, this.sourceId) ? exoPlayerInfo.bufferedPosition * 1000 : C.TIME_UNSET);
        } else {
            // With a loader, its buffered position for argument 1 is mapped through toBufferTime
            // and then adjusted for live DASH periods.
            Long position = Long.valueOf(loader.getBufferedPosition(1));
            if (position != null) {
                l = toBufferTime(position.longValue());
            } else {
                l = null;
            }
            if (l != null) {
                l = Long.valueOf(adjustForPeriod(l.longValue(), exoPlayerInfo));
            }
        }
        if (l != null) {
            return Double.valueOf(MediaTimeUtils.microsToSeconds(l.longValue()));
        }
        return null;
    }

    @Override // com.bitmovin.player.core.buffer.BufferPositionTranslator
    public final Double getSeekableEnd(String activeSourceId, ExoPlayerInfo exoPlayerInfo) {
        Long l;
        ci.c.r(activeSourceId, "activeSourceId");
        ci.c.r(exoPlayerInfo, "exoPlayerInfo");
        Loader2 loader = this.loaderFactory.loaders;
        if (exoPlayerInfo.isMultiPeriod) {
            l = getSourceTimestamp(activeSourceId, exoPlayerInfo);
        } else if (loader == null) {
            l = toBufferTime(ci.c.g(activeSourceId, this.sourceId) ? exoPlayerInfo.bufferedPosition * 1000 : C.TIME_UNSET);
        } else {
            // Same paths as getBufferedPosition, except the loader is queried with argument 2.
            Long position = Long.valueOf(loader.getBufferedPosition(2));
            if (position != null) {
                l = toBufferTime(position.longValue());
            } else {
                l = null;
            }
            if (l != null) {
                l = Long.valueOf(adjustForPeriod(l.longValue(), exoPlayerInfo));
            }
        }
        if (l != null) {
            return Double.valueOf(MediaTimeUtils.microsToSeconds(l.longValue()));
        }
        return null;
    }

    /**
     * Adds window start and buffered position, then multiplies by 1000; for example, 10,000 and
     * 4,000 give 14,000,000, which is 14 s after conversion. A source other than this one yields
     * TIME_UNSET and so null.
     */
    public final Long getSourceTimestamp(String activeSourceId, ExoPlayerInfo exoPlayerInfo) {
        long position;
        if (ci.c.g(activeSourceId, this.sourceId)) {
            position = (exoPlayerInfo.windowStartTime + exoPlayerInfo.bufferedPosition) * 1000;
        } else {
            position = C.TIME_UNSET;
        }
        return toBufferTime(position);
    }
}
