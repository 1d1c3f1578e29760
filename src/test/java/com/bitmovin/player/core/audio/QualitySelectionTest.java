/*
 * Builds one real playback engine around a shared BitmovinTrackSelector and selection factory. It
 * then creates the audio and video quality selections from their factories over those same objects
 * and checks what the selections report and register there. The audio test writes a one-second
 * silent WAV and prepares it on the engine, idling the main looper until STATE_READY. It then
 * reads the playing and listed qualities, sends a PlaylistTransition through the emitter, and
 * disposes the selection. The video test checks the display limits put on the track selector and
 * the override selector the selection installs and later removes. Both tests release the engine
 * themselves.
 */
package com.bitmovin.player.core.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.LoadControlProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngineProvider;
import com.bitmovin.player.core.media.quality.VideoTrackSelector;
import com.bitmovin.player.core.media.quality.VideoTrackSelectorFactory;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.source.DefaultPlayerEnvironment;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider;
import com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider;
import com.bitmovin.player.core.util.ContextServiceFactory;
import com.google.android.gms.internal.ads.q21;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playlist graph's quality selections (AudioTrackSelectorFactory, VideoTrackSelectorFactory)
 * over the engine and the track selector it shares with them.
 */
@RunWith(RobolectricTestRunner.class)
public class QualitySelectionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The emitter delivers through a Handler on the main looper, the looper the tests idle by
     * hand.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    /**
     * A single factory instance is used by trackSelector and also handed to both selection
     * factories, so all of them build selections the same way.
     */
    private final ExoTrackSelection.Factory selectionFactory =
            (ExoTrackSelection.Factory) new BitrateOverrideFactoryProvider().get();
    /**
     * The selector is shared with the engine and the selections; the video test reads the
     * parameters and override that the selection sets on it.
     */
    private final BitmovinTrackSelector trackSelector =
            (BitmovinTrackSelector) new BitmovinTrackSelectorProvider(() -> selectionFactory).get();
    /**
     * The engine's supplier returns the shared trackSelector, so track selections made while
     * preparing go through the same selector the quality selections observe.
     */
    private final DefaultPlaybackEngine engine = (DefaultPlaybackEngine) PlaybackEngineProvider.create(
            () -> context,
            new SourceStoreFactory(StateStore::new, PlaybackControlStore::new),
            ScopeProvider.Companion::create,
            () -> trackSelector,
            new LoadControlProvider(),
            new ForwardingAnalyticsCollectorFactory(new MapReadingPeriodTrackerFactory()),
            new ConfigurableBandwidthMeterProvider(),
            q21.a(new ExoPlayerConfig(false, Collections.emptyList(), false, false, false))).get();

    /** The player's config as the environment gives it. */
    private final PlayerConfigService config = new DefaultPlayerEnvironment(context, new PlayerConfig());

    /**
     * Two dynamic proxies stand in for the sources. The PlaybackSource answers getConfig with a
     * progressive config for the file and null for everything else. The ManifestSources answers
     * any method returning PlaybackSource with that source and null for the rest.
     */
    private static ManifestSources sources(File media) {
        SourceConfig config = new SourceConfig(media.toURI().toString(), SourceType.Progressive);
        PlaybackSource source = (PlaybackSource) Proxy.newProxyInstance(QualitySelectionTest.class.getClassLoader(),
                new Class<?>[]{PlaybackSource.class}, (proxy, method, args) -> method.getName().equals("getConfig") ? config : null);
        return (ManifestSources) Proxy.newProxyInstance(QualitySelectionTest.class.getClassLoader(),
                new Class<?>[]{ManifestSources.class},
                (proxy, method, args) -> method.getReturnType() == PlaybackSource.class ? source : null);
    }

    /** A mono 16-bit PCM WAV file of silence at 44.1 kHz (705600 bits per second). */
    private static File wav(File dir) throws IOException {
        // 44100 samples at 2 bytes each gives 88200 data bytes, which is one second of audio.
        int samples = 44100;
        // The buffer is the 44-byte RIFF/WAVE header plus the samples, so array() later returns
        // exactly the file.
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 88200 data
        // bytes.
        buffer.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 44100 Hz, a byte rate of 88200,
        // block align 2 and 16 bits. The byte rate of 88200 times 8 gives the 705600 bitrate
        // asserted later.
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(44100).putInt(44100 * 2).putShort((short) 2).putShort((short) 16);
        // allocate zero-fills, so the samples after this header are silence.
        buffer.put("data".getBytes()).putInt(samples * 2);
        File file = new File(dir, "silence.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer.array());
        }
        return file;
    }

    @Test
    public void audioSelectionFollowsTheSelectedGroupAndThePlayingFormat() throws Exception {
        // The file is written to the app's cache directory; sources points the selection's config
        // at the same file.
        File media = wav(context.getCacheDir());
        AudioTrackSelector audio = (AudioTrackSelector) AudioTrackSelectorFactory.create(() -> emitter,
                () -> sources(media), () -> config, () -> engine, () -> trackSelector, () -> selectionFactory,
                () -> new Handler(Looper.getMainLooper())).get();
        // Nothing plays yet.
        assertNull(audio.getAudioQuality());

        // The engine gets its own ProgressiveMediaSource for the file, built separately from the
        // proxied sources.
        ArrayList<MediaSource> list = new ArrayList<>();
        list.add(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(media))));
        engine.setMediaSources(list, true);
        engine.prepare();
        // Preparing involves work beyond the main looper. Each step therefore advances the looper
        // by 10 ms and also sleeps 5 ms of real time, for at most 500 steps, before the assertion
        // below.
        for (int step = 0; step < 500 && engine.getPlaybackState() != Player.STATE_READY; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertEquals(Player.STATE_READY, engine.getPlaybackState());

        // The playing format's quality, labelled by its bitrate; the selected group's qualities.
        AudioQuality playing = audio.getAudioQuality();
        // 44100 samples × 16 bits × 1 channel = 705600 bits per second.
        assertEquals(705600, playing.bitrate);
        // 705600 is shown in whole kbps as "705kbps", dropping the remainder.
        assertEquals("705kbps", playing.label);
        assertEquals(1, audio.qualities.size());
        AudioQuality listed = (AudioQuality) audio.qualities.get(0);
        assertEquals(705600, listed.bitrate);
        // Looking up by id returns the very object held in qualities, and an id that is not
        // present gives null.
        assertSame(listed, audio.findQualityById(listed.id));
        assertNull(audio.findQualityById("unknown"));

        // A transition to the next source drops what belonged to the previous one.
        emitter.emit(new PlayerEvent.PlaylistTransition(sources(media).getDefaultSources(), sources(media).getDefaultSources()));
        assertNull(audio.getAudioQuality());
        assertTrue(audio.qualities.isEmpty());

        // After dispose the selection no longer listens.
        audio.dispose();
        // Disposing removes the selection's analytics listener from the engine.
        assertFalse(engine.analyticsListeners.contains(audio.analyticsListener));
        engine.release();
        // Idling runs whatever work the release posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoSelectionLimitsSelectionToTheDisplayAndOwnsTheOverride() {
        // The file "x" is never read, because no media is loaded in this test.
        VideoTrackSelector video = (VideoTrackSelector) VideoTrackSelectorFactory.create(() -> emitter,
                new ContextServiceFactory(() -> context), () -> sources(new File("x")), () -> config, () -> engine,
                () -> trackSelector, () -> selectionFactory, () -> new Handler(Looper.getMainLooper())).get();
        // On creation, the selection caps the maximum video size in the shared selector's
        // parameters at the current display mode size.
        android.graphics.Point display = com.bitmovin.media3.common.util.Util.getCurrentDisplayModeSize(context);
        assertEquals(display.x, trackSelector.getParameters().maxVideoWidth);
        assertEquals(display.y, trackSelector.getParameters().maxVideoHeight);
        // The selection installs its trackGroupSelector as the override selector, and dispose
        // removes it again.
        assertSame(video.trackGroupSelector, trackSelector.overrideSelector);
        assertNull(video.getCurrentQuality());

        video.dispose();
        assertNull(trackSelector.overrideSelector);
        engine.release();
    }
}
