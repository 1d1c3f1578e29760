/*
 * Creates a PlaybackControlStore from the player config: the mute flag seeds its volume state, and
 * three buffer levels are dispatched as actions right after construction. In low-latency mode the
 * configured buffer values give way to fixed defaults, 10.0 for the forward target and 0.0 for
 * startup and restart.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.StateHolderImpl;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class PlaybackControlStoreFactory implements b_2 {

    public final Provider playerConfigProvider;

    public PlaybackControlStoreFactory(Provider playerConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public final Object get() {
        PlayerConfig playerConfig = (PlayerConfig) this.playerConfigProvider.get();
        PlayerConfigModule.INSTANCE.getClass();
        c.r(playerConfig, "playerConfig");
        PlaybackControlStore.Companion.getClass();
        LowLatencyConfig lowLatencyConfig = playerConfig.liveConfig.lowLatencyConfig;
        boolean isLowLatency = lowLatencyConfig != null;
        // With low latency enabled the configured buffer values are ignored and the defaults apply
        Double forwardDuration = playerConfig.bufferConfig.audioAndVideo.forwardDuration;
        // Unboxing happens before the low-latency check, so a null forwardDuration throws
        // NullPointerException even when low latency would discard it; the same holds for the
        // other two thresholds.
        forwardDuration.doubleValue();
        if (isLowLatency) {
            forwardDuration = null;
        }
        // Example: with a lowLatencyConfig set and forwardDuration 30.0, forwardTargetLevel is
        // 10.0; without one, 30.0 is used as is.
        double forwardTargetLevel = forwardDuration != null ? forwardDuration.doubleValue() : 10.0d;
        Double startupThreshold = playerConfig.bufferConfig.startupThreshold;
        startupThreshold.doubleValue();
        if (isLowLatency) {
            startupThreshold = null;
        }
        double startupLevel = startupThreshold != null ? startupThreshold.doubleValue() : 0.0d;
        Double restartThreshold = playerConfig.bufferConfig.restartThreshold;
        restartThreshold.doubleValue();
        if (isLowLatency) {
            restartThreshold = null;
        }
        double restartLevel = restartThreshold != null ? restartThreshold.doubleValue() : 0.0d;
        PlaybackControlStore playbackControlStore = new PlaybackControlStore(new StateHolderImpl(new Volume(100, playerConfig.playbackConfig.isMuted)), 510);
        // Actions go out in a fixed order, forward target, then startup, then restart, so the
        // store holds all three before it is returned.
        for (PlayerAction2 playerAction2 : new PlayerAction2[]{new PlayerAction2.SetForwardTargetBufferLevel(forwardTargetLevel), new PlayerAction2.SetStartupThreshold(startupLevel), new PlayerAction2.SetRestartThreshold(restartLevel)}) {
            playbackControlStore.dispatch(playerAction2);
        }
        return playbackControlStore;
    }
}
