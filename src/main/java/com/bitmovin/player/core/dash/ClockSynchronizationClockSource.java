/*
 * Exposes ClockSynchronizationService as a ClockSource, so any caller reading the current time
 * gets the service's synchronized time.
 */
package com.bitmovin.player.core.dash;

import ci.Intrinsics;

import com.bitmovin.player.core.timing.ClockSynchronizationService;

public final class ClockSynchronizationClockSource implements ClockSource {
    public final ClockSynchronizationService clockSynchronizationService;

    public ClockSynchronizationClockSource(ClockSynchronizationService clockSynchronizationService) {
        Intrinsics.r(clockSynchronizationService, "clockSynchronizationService");
        this.clockSynchronizationService = clockSynchronizationService;
    }

    @Override // com.bitmovin.player.core.dash.ClockSource
    public final void synchronize() {
    }

    @Override // com.bitmovin.player.core.dash.ClockSource
    public final long getCurrentTimeMs() {
        return this.clockSynchronizationService.getSynchronizedTime();
    }
}
