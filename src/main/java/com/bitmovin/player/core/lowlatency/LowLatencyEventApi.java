/*
 * LowLatencyApi implementation that only stores the player event emitter it is given, rejecting
 * null through the Kotlin parameter check.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.core.events.PlayerEventEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class LowLatencyEventApi implements LowLatencyApi {
    public final PlayerEventEmitter eventEmitter;

    public LowLatencyEventApi(PlayerEventEmitter eventEmitter) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.eventEmitter = eventEmitter;
    }
}
