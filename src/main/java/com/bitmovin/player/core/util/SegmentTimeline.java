/*
 * Extends TimeSynchronizable with add, which places a MetadataHolder over a start-end span, and
 * with clear().
 */
package com.bitmovin.player.core.util;

import com.bitmovin.player.core.sync.MetadataHolder;

public interface SegmentTimeline<T> extends TimeSynchronizable<T> {
    void add(MetadataHolder metadataHolder, long startTime, long endTime);

    void clear();

    public final class SegmentTimelinePlaceholder {
    }
}
