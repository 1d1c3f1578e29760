/*
 * Computes how many seconds of audio or video are buffered ahead of or behind the playback
 * position for one source, and pairs that amount with the configured maximum from the load
 * control. getBufferLevel reads the buffered range for the requested media type from the source
 * store and measures it against getCurrentTime. It then wraps the amount and the limit in a
 * BufferLevel. getCurrentTime uses the store's playback time only while this source is the active
 * one, so an inactive source is measured against zero.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.MediaTimeUtils;

import kotlin.NoWhenBranchMatchedException;

public final class BufferLevelProvider2 implements BufferLevelProvider {
    public final String sourceId;
    public final SourceStore2 store;
    /**
     * Supplies the maximum reported with each level: maxBufferUs for forward levels and
     * backBufferDurationUs for backward levels, both in microseconds.
     */
    public final GatedLoadControl loadControl;

    public BufferLevelProvider2(String sourceId, SourceStore2 store, GatedLoadControl loadControl) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(store, "store");
        ci.c.r(loadControl, "loadControl");
        this.sourceId = sourceId;
        this.store = store;
        this.loadControl = loadControl;
    }

    @Override
    public final BufferLevel getBufferLevel(BufferType type, MediaType mediaType) {
        ci.c.r(type, "type");
        // Stays 0.0 when the range end or start is missing or the difference comes out negative,
        // so a reported level is never below zero.
        double bufferValue = 0.0;
        SourceStore2 sourceStore = this.store;
        GatedLoadControl loadControl = this.loadControl;
        BufferLevel level;
        switch (type) {
            case ForwardDuration:
                double difference;
                switch (mediaType) {
                    case Video:
                        // The forward level is the buffered end minus the current time. For
                        // example, an end of 42.5 s at time 30 s gives 12.5 s, while an end of 28
                        // s gives -2, which is discarded and leaves 0.
                        Double endTime = ((BufferTimeRange) sourceStore.getSourceState().bufferedVideoRange.getValue()).end;
                        if (endTime == null) {
                            break;
                        } else {
                            difference = endTime - getCurrentTime();
                            if (difference < 0.0) {
                                break;
                            }
                            bufferValue = difference;
                            break;
                        }
                    case Audio:
                        Double endTime2 = ((BufferTimeRange) sourceStore.getSourceState().bufferedAudioRange.getValue()).end;
                        if (endTime2 == null) {
                            break;
                        }
                        difference = endTime2 - getCurrentTime();
                        if (difference < 0.0) {
                            break;
                        }
                        bufferValue = difference;
                        break;
                    default:
                        // Any media type other than Video or Audio ends here with an exception
                        // instead of a level.
                        throw new NoWhenBranchMatchedException();
                }
                // The maximum is converted from microseconds to seconds so both numbers in the
                // level share a unit.
                double maxSeconds = MediaTimeUtils.microsToSeconds(loadControl.maxBufferUs);
                BufferType bufferType = BufferType.ForwardDuration;
                level = new BufferLevel(bufferValue, maxSeconds, mediaType, bufferType);
                break;
            case BackwardDuration:
                double difference2;
                switch (mediaType) {
                    case Video:
                        Double startTime = ((BufferTimeRange) sourceStore.getSourceState().bufferedVideoRange.getValue()).start;
                        if (startTime == null) {
                            break;
                        } else {
                            // The backward level is the current time minus the buffered start. For
                            // example, time 30 s with a start of 18 s gives 12 s.
                            difference2 = getCurrentTime() - startTime;
                            if (difference2 < 0.0) {
                                break;
                            }
                            bufferValue = difference2;
                            break;
                        }
                    case Audio:
                        Double startTime2 = ((BufferTimeRange) sourceStore.getSourceState().bufferedAudioRange.getValue()).start;
                        if (startTime2 == null) {
                            break;
                        }
                        difference2 = getCurrentTime() - startTime2;
                        if (difference2 < 0.0) {
                            break;
                        }
                        bufferValue = difference2;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The backward maximum comes from the back buffer duration rather than from
                // maxBufferUs.
                double maxSeconds2 = MediaTimeUtils.microsToSeconds(loadControl.backBufferDurationUs);
                BufferType bufferType2 = BufferType.BackwardDuration;
                level = new BufferLevel(bufferValue, maxSeconds2, mediaType, bufferType2);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return level;
    }

    /**
     * When another source is active this returns 0.0. Forward levels then equal the range end, and
     * backward levels come out 0 for any non-negative start.
     */
    public final double getCurrentTime() {
        StateStore2 stateStore = this.store;
        return ci.c.g(stateStore.getStore().activeSourceId.getValue(), this.sourceId)
                ? ((Number) stateStore.getStore().playbackTime.getValue()).doubleValue()
                : 0.0;
    }
}
