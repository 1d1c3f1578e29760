/*
 * Turns ad playback callbacks into player events on the shared emitter. Time changes, pauses and
 * play starts go out as they arrive, and the other callbacks are ignored. A Playing event is sent
 * only once a Play event has gone out since the last ad source load, so loading a new ad source
 * resets that gate.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.events.EventEmitter2;

public final class AdEventForwarder implements AdEventListener {
    public final EventEmitter2 eventEmitter;
    /**
     * Set by onPlay and cleared by onAdSourceLoaded; it gates onPlaying.
     */
    public boolean started;

    public AdEventForwarder(EventEmitter2 eventEmitter) {
        ci.c.r(eventEmitter, "eventEmitter");
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onQuartileReached(AdQuartile adQuartile) {
    }

    @Override
    public final void onAdError() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onTimeChanged(double time, double duration) {
        this.eventEmitter.emit(new PlayerEvent.TimeChanged(time));
    }

    @Override
    public final void onPaused(double time) {
        this.eventEmitter.emit(new PlayerEvent.Paused(time));
    }

    @Override
    public final void onPlaying(double time) {
        // Example: after onAdSourceLoaded, onPlaying(3.0) emits nothing until onPlay has run once.
        if (this.started) {
            this.eventEmitter.emit(new PlayerEvent.Playing(time));
        }
    }

    @Override
    public final void onPlay(double time) {
        this.eventEmitter.emit(new PlayerEvent.Play(time));
        this.started = true;
    }

    @Override
    public final void onAdBreakFinished() {
    }

    @Override
    public final void onAdSourceLoaded(SourceConfig sourceConfig) {
        this.started = false;
    }
}
