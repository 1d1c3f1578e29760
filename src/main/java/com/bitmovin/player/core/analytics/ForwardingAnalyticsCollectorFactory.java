/*
 * Builds a new ForwardingAnalyticsCollector on each get(), asking the provider for a tracker each
 * time; the provider must yield a ReadingPeriodTracker or the cast throws ClassCastException.
 */
package com.bitmovin.player.core.analytics;

import com.bitmovin.media3.exoplayer.analytics.ReadingPeriodTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ForwardingAnalyticsCollectorFactory implements Factory {
    public final Provider trackerProvider;

    public ForwardingAnalyticsCollectorFactory(Provider provider) {
        this.trackerProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new ForwardingAnalyticsCollector((ReadingPeriodTracker) this.trackerProvider.get());
    }
}
