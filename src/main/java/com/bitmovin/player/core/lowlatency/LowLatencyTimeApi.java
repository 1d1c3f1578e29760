/*
 * LowLatencyApi implementation that keeps the TimeShiftSource it is given as timeService,
 * rejecting null through the Kotlin parameter check.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.core.playback3.TimeShiftSource;

import kotlin.jvm.internal.Intrinsics;

public final class LowLatencyTimeApi implements LowLatencyApi {
    public final TimeShiftSource timeService;

    public LowLatencyTimeApi(TimeShiftSource timeService) {
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        this.timeService = timeService;
    }
}
