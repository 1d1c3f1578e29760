/*
 * Checks which tracks TrackSupportFilter asks to leave out under each combination of the audio and
 * video MediaFilter settings. It varies the track's index in its group, the renderer's support
 * level and the track type. Each assertion uses a filter built by filter(), which puts the two
 * settings into a PlaybackConfig and hands a PlayerConfig to the filter through a proxy config
 * service. shouldFilter returns true for a track to drop.
 */
package com.bitmovin.player.core.source3;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.core.source.PlayerConfigService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which tracks the audio and video filters leave out for a renderer support level (C.FORMAT_*),
 * through TrackSupportFilter as quality lists ask it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFiltersTest {
    /**
     * Track 0 is plain H.264 and track 1 carries the trick-play role flag, so the tests pick a
     * track by its index in this group.
     */
    private static final TrackGroup VIDEO = new TrackGroup(
            new Format.Builder().setId("v0").setSampleMimeType(MimeTypes.VIDEO_H264).build(),
            new Format.Builder().setId("v1").setSampleMimeType(MimeTypes.VIDEO_H264).setRoleFlags(C.ROLE_FLAG_TRICK_PLAY).build());
    private static final TrackGroup AUDIO = new TrackGroup(
            new Format.Builder().setId("a0").setSampleMimeType(MimeTypes.AUDIO_AAC).build());
    private static final TrackGroup TEXT = new TrackGroup(
            new Format.Builder().setId("t0").setSampleMimeType(MimeTypes.TEXT_VTT).build());

    /**
     * Only the audio and video filter arguments vary; every other setting is fixed or copied from
     * a default PlaybackConfig, so the two filters are the only input the tests change.
     */
    private static TrackSupportPredicate filter(MediaFilter audio, MediaFilter video) {
        PlaybackConfig defaults = new PlaybackConfig();
        PlaybackConfig playback = new PlaybackConfig(false, false, true, defaults.videoCodecPriority,
                defaults.audioCodecPriority, false, defaults.seekMode, null, audio, video, false, false);
        PlayerConfig config = new PlayerConfig(null, new PlayerConfig().styleConfig, playback);
        return new TrackSupportFilter(fixedConfig(config));
    }

    @Test
    public void trickPlayTracksAreAlwaysLeftOut() {
        // Index 1 is the trick-play track: it is dropped even when the renderer handles it and
        // both filters are None. Index 0 is kept under None even when its type is unsupported.
        assertEquals(true, filter(MediaFilter.None, MediaFilter.None).shouldFilter(1, C.FORMAT_HANDLED, VIDEO));
        assertEquals(false, filter(MediaFilter.None, MediaFilter.None).shouldFilter(0, C.FORMAT_UNSUPPORTED_TYPE, VIDEO));
    }

    @Test
    public void audioTracksFollowTheAudioFilterAndOtherTypesNone() {
        TrackSupportPredicate strictVideoOnly = filter(MediaFilter.None, MediaFilter.Strict);
        // With the audio filter at None, an audio track of unsupported subtype is kept even though
        // the video filter is Strict.
        assertEquals(false, strictVideoOnly.shouldFilter(0, C.FORMAT_UNSUPPORTED_SUBTYPE, AUDIO));
        assertEquals(true, strictVideoOnly.shouldFilter(0, C.FORMAT_EXCEEDS_CAPABILITIES, VIDEO));
        TrackSupportPredicate strict = filter(MediaFilter.Strict, MediaFilter.Strict);
        // A text track is kept even as an unsupported type with both filters Strict, so neither
        // filter applies to text.
        assertEquals(false, strict.shouldFilter(0, C.FORMAT_UNSUPPORTED_TYPE, TEXT));
    }

    @Test
    public void looseKeepsTracksThatMayPlayAndStrictOnlyHandledOnes() {
        TrackSupportPredicate loose = filter(MediaFilter.Loose, MediaFilter.Loose);
        // Loose keeps a track that only exceeds capabilities but drops one of an unsupported
        // subtype. Strict, below, drops everything short of FORMAT_HANDLED.
        assertEquals(false, loose.shouldFilter(0, C.FORMAT_EXCEEDS_CAPABILITIES, VIDEO));
        assertEquals(true, loose.shouldFilter(0, C.FORMAT_UNSUPPORTED_SUBTYPE, VIDEO));
        TrackSupportPredicate strict = filter(MediaFilter.Strict, MediaFilter.Strict);
        assertEquals(true, strict.shouldFilter(0, C.FORMAT_EXCEEDS_CAPABILITIES, AUDIO));
        assertEquals(false, strict.shouldFilter(0, C.FORMAT_HANDLED, AUDIO));
    }

    /** The player config as a config service hands it on; nothing else is read. */
    private static PlayerConfigService fixedConfig(PlayerConfig config) {
        // Any call other than the two config getters throws, so a test fails if the filter starts
        // reading more of the service than the player config.
        return (PlayerConfigService) Proxy.newProxyInstance(PlayerConfigService.class.getClassLoader(),
                new Class<?>[] {PlayerConfigService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getPlayerConfig") || method.getName().equals("getConfig")) {
                        return config;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
