/*
 * LowLatencyApi variant built from a local player and a cast remote-control service. The
 * constructor requires a non-null localPlayer and stores the service as given, null included.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.core.cast.CastRemoteControlApi;
import com.bitmovin.player.core.source.PlayerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LowLatencyLocalApi implements LowLatencyApi {
    public final CastRemoteControlApi service;

    public LowLatencyLocalApi(PlayerAdapter localPlayer, CastRemoteControlApi service) {
        Intrinsics.checkNotNullParameter(localPlayer, "localPlayer");
        this.service = service;
    }
}
