/*
 * Records MediaPeriodIds by int key in a HashMap: a stores or replaces the entry for its key, and
 * n returns the stored id, or null for a key never stored.
 */
package com.bitmovin.player.core.analytics;

import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class MapReadingPeriodTracker implements ReadingPeriodTracker {
    public final HashMap mediaPeriodIds = new HashMap();

    @Override // com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker
    public final void a(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        // A repeated key overwrites the earlier id, and a null id is stored and reads back as
        // null.
        this.mediaPeriodIds.put(Integer.valueOf(i), mediaPeriodId);
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker
    public final MediaSource.MediaPeriodId n(int i) {
        return (MediaSource.MediaPeriodId) this.mediaPeriodIds.get(Integer.valueOf(i));
    }
}
