/*
 * Dagger factory that creates a fresh ClockSynchronizationClockSource on each get() call, wrapping
 * the ClockSynchronizationService the provider returns at that time.
 */
package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.timing.ClockSynchronizationService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClockSynchronizationClockSourceFactory implements Factory {
    public final Provider clockSynchronizationServiceProvider;

    public ClockSynchronizationClockSourceFactory(Provider clockSynchronizationServiceProvider) {
        this.clockSynchronizationServiceProvider = clockSynchronizationServiceProvider;
    }

    @Override
    public final Object get() {
        // The raw Provider result is cast, so a provider of another type fails here with
        // ClassCastException.
        ClockSynchronizationService clockSynchronizationService = (ClockSynchronizationService) clockSynchronizationServiceProvider.get();
        return new ClockSynchronizationClockSource(clockSynchronizationService);
    }
}
