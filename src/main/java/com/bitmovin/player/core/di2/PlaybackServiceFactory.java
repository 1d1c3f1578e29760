/*
 * Supplies a PlaybackService that has already been registered as a listener of a TimeShiftSource,
 * with both objects drawn from injected providers.
 */
package com.bitmovin.player.core.di2;

import ci.c;

import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;

import javax.inject.Provider;

import tm.b_2;

public final class PlaybackServiceFactory implements b_2 {
    public final Provider playbackServiceProvider;
    public final Provider timeServiceProvider;

    public PlaybackServiceFactory(Provider provider, Provider provider2) {
        this.playbackServiceProvider = provider;
        this.timeServiceProvider = provider2;
    }

    /**
     * Each call draws from both providers and calls addListener again.
     */
    @Override
    public Object get() {
        PlaybackService playbackService = (PlaybackService) this.playbackServiceProvider.get();
        TimeShiftSource timeShiftSource = (TimeShiftSource) this.timeServiceProvider.get();
        ModuleHolder.INSTANCE.getClass();
        c.r(playbackService, "playbackService");
        c.r(timeShiftSource, "timeService");
        // The service is registered before it is returned, so the caller receives it already
        // attached to the time source.
        timeShiftSource.addListener(playbackService);
        return playbackService;
    }
}
