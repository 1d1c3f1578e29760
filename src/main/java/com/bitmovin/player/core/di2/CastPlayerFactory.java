/*
 * Takes the CastPlayer from playbackServiceProvider, registers it as a listener on the
 * TimeShiftSource from timeServiceProvider, and returns that same CastPlayer.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.CastPlayer;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class CastPlayerFactory implements b_2 {

    public final Provider playbackServiceProvider;

    public final Provider timeServiceProvider;

    public CastPlayerFactory(Provider playbackServiceProvider, Provider timeServiceProvider) {
        this.playbackServiceProvider = playbackServiceProvider;
        this.timeServiceProvider = timeServiceProvider;
    }

    @Override
    public final Object get() {
        CastPlayer castPlayer = (CastPlayer) this.playbackServiceProvider.get();
        TimeShiftSource timeShiftSource = (TimeShiftSource) this.timeServiceProvider.get();
        PlaybackModule.INSTANCE.getClass();
        c.r(castPlayer, "playbackService");
        c.r(timeShiftSource, "timeService");
        // Registration happens on every get call, before the player is handed out, so the returned
        // player is already attached to the time source.
        timeShiftSource.addListener(castPlayer);
        return castPlayer;
    }
}
