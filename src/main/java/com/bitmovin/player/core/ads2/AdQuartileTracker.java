/*
 * Listens to ad playback callbacks and turns quartile notifications into PlayerEvent.AdQuartile
 * events on the emitter. Every other AdBreakEndListener callback is a no-op here, so quartiles are
 * the only thing it reacts to. Emission is gated by the public enabled flag. AdFactoryImpl creates
 * one tracker per ad session and registers it on that session's player.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.ads.AdBreakEndListener;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.TimeShiftSource;

public final class AdQuartileTracker implements AdBreakEndListener {
    public final EventEmitter2 eventEmitter;
    /**
     * Starts false, like any boolean field, so quartiles are dropped until a caller sets it to
     * true. It is read inside the synchronized onQuartileReached.
     */
    public boolean enabled;

    public final Player player;
    public final TimeShiftSource timeService;

    public AdQuartileTracker(Player player, EventEmitter2 eventEmitter, TimeShiftSource timeService) {
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(timeService, "timeService");
        this.player = player;
        this.eventEmitter = eventEmitter;
        this.timeService = timeService;
    }

    /**
     * The playback and lifecycle callbacks from here on do no tracking work.
     */
    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdBreakFinished() {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onPaused(double duration) {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onPlaying(double adPosition) {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onTimeChanged(double adProgress, double audioVolume) {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdSkipped() {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdStarted() {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onPlay(double position) {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdSourceLoaded(SourceConfig sourceConfig) {
    }

    /**
     * Synchronized on the tracker, so the flag check and the emit happen under one lock. Each call
     * emits one event, so a repeated quartile is emitted again.
     */
    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final synchronized void onQuartileReached(AdQuartile quartile) {
        if (this.enabled) {
            this.eventEmitter.emit(new PlayerEvent.AdQuartile(quartile));
        }
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdError() {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdCompleted() {
    }

    @Override // com.bitmovin.player.core.ads.AdBreakEndListener
    public final void onAdLoaded() {
    }
}
