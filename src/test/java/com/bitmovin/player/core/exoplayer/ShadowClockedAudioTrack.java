/*
 * Replaces AudioTrack's playback head under Robolectric with a clock-driven one: looper time
 * between reads is banked as played microseconds, turned into frames and clamped to the frames
 * super reports as written. A flush empties the bank.
 */
package com.bitmovin.player.core.exoplayer;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's AudioTrack reports every written frame as played at once, so audio plays out as
 * fast as the player writes it. This shadow (for tests, via @Config(shadows = ...)) plays written
 * frames at the track's sample rate on the looper clock: a track that is not paused advances its
 * playback head by the looper time that passed, never beyond what was written.
 */
@Implements(AudioTrack.class)
public class ShadowClockedAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long playedUs;
    private long lastReadMs = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        // The first read only records the time; stopped and playing tracks both accumulate, only a
        // paused one does not.
        if (lastReadMs >= 0 && track.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
            playedUs += (now - lastReadMs) * 1000;
        }
        lastReadMs = now;
        int written = super.getPlaybackHeadPosition();
        // For example 10 ms at 44100 Hz banks 10000 us, which is 441 frames.
        long played = playedUs * track.getSampleRate() / 1_000_000;
        if (played >= written) {
            // Resets the bank to the written frames' time, so time with nothing to play is not
            // saved up; 300 frames at 44100 Hz leave 6802 us.
            playedUs = written * 1_000_000L / track.getSampleRate();
            return written;
        }
        return (int) played;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        // lastReadMs is kept, so time since the last read still counts after a flush.
        playedUs = 0;
    }
}
