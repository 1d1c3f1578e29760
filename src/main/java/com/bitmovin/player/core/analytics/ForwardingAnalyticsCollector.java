/*
 * Extends media3's DefaultAnalyticsCollector, running on the system clock Clock.DEFAULT, and also
 * acts as a ReadingPeriodTracker by passing both tracker calls unchanged to the tracker given at
 * construction. All period state lives in that delegate, so collectors built on one tracker see
 * the same recorded periods.
 */
package com.bitmovin.player.core.analytics;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import intrinsics.KotlinHelpers;

public final class ForwardingAnalyticsCollector extends DefaultAnalyticsCollector implements ReadingPeriodTracker {
    /**
     * Receives every forwarded a and n call; being final, it is fixed for the collector's
     * lifetime.
     */
    public final ReadingPeriodTracker periodTracker;

    public ForwardingAnalyticsCollector(ReadingPeriodTracker readingPeriodTracker) {
        super(Clock.DEFAULT);
        KotlinHelpers.checkNotNullParameter(readingPeriodTracker, "readingPeriodTracker");
        this.periodTracker = readingPeriodTracker;
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker
    public final void a(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        this.periodTracker.a(i, mediaPeriodId);
    }

    @Override // com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker
    public final MediaSource.MediaPeriodId n(int i) {
        return this.periodTracker.n(i);
    }
}
