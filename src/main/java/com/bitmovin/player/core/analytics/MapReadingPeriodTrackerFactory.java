/*
 * Supplies a fresh, empty MapReadingPeriodTracker on every get(), so no recorded periods are
 * shared.
 */
package com.bitmovin.player.core.analytics;

import dagger.internal.Factory;

public final class MapReadingPeriodTrackerFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return new MapReadingPeriodTracker();
    }
}
