/*
 * Each get call takes a TimeShiftSource from the injected provider and builds a fresh
 * LowLatencyTimeApi around it, so every call returns a new instance.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.playback3.TimeShiftSource;

import javax.inject.Provider;

public final class LowLatencyTimeApiFactory implements tm.b_2 {

    public final Provider timeServiceProvider;

    public LowLatencyTimeApiFactory(Provider timeServiceProvider) {
        this.timeServiceProvider = timeServiceProvider;
    }

    @Override
    public final Object get() {
        TimeShiftSource timeShiftSource = (TimeShiftSource) this.timeServiceProvider.get();
        return new LowLatencyTimeApi(timeShiftSource);
    }
}
