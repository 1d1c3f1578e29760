/*
 * Builds DefaultPlaybackEngine through PlaybackEngineProvider, feeds it progressive sources made
 * from WAV files written to the app's cache directory, and drives the paused main looper by hand
 * with idleUntil or playFor. One test checks the state sequence, seeks, an off-thread call, volume
 * and source replacement with Robolectric's instant AudioTrack. Another swaps in
 * ShadowClockedAudioTrack and compares positions with looper time. The last checks that the
 * starting volume comes from the PlaybackControlStore the engine is built with.
 */
package com.bitmovin.player.core.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider;
import com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider;
import com.google.android.gms.internal.ads.q21;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The playback engine as PlaybackEngineProvider builds it, over a real ExoPlayer, playing WAV files
 * the test writes. Time: the main looper is paused (Robolectric's default); each idleUntil step
 * runs its due messages and moves the clock 10 ms on, then sleeps 5 real ms so the player's loader
 * and playback threads (real threads, real time) can work. Robolectric's own AudioTrack takes PCM
 * instantly, so once READY an audio-only file plays to its end within a few steps and positions
 * are read back while paused; ShadowClockedAudioTrack makes it play at looper-clock speed.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPlaybackEngineTest {

    private static final int SAMPLE_RATE = 44100;

    /** A mono 16-bit PCM WAV file of the given length: a 440 Hz tone. */
    private static File writeWav(File dir, String name, int durationMs) throws IOException {
        // For example 3000 ms gives 44100 * 3000 / 1000 = 132300 samples, 264600 data bytes and a
        // 264644-byte buffer; the int product SAMPLE_RATE * durationMs stays in range only up to
        // about 48696 ms.
        int samples = SAMPLE_RATE * durationMs / 1000;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF chunk size counts everything after its own field: 36 remaining header bytes plus
        // the sample data.
        buffer.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // A 16-byte fmt chunk: format 1 (PCM), 1 channel, the sample rate, byte rate SAMPLE_RATE *
        // 2, block align 2 for one 16-bit channel, then 16 bits per sample.
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        buffer.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 stays well inside the 16-bit range of 32767, so the cast to short
            // never wraps.
            buffer.putShort((short) (Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE) * 8000));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer.array());
        }
        return file;
    }

    /** The engine as PlaybackEngineProvider builds it, over the graph's own providers. */
    private static DefaultPlaybackEngine buildEngine(Context context, PlaybackControlStore playerState) {
        // The factory always hands back the given playerState, so the test decides what the engine
        // reads from it, such as the starting volume.
        SourceStoreFactory storeFactory = new SourceStoreFactory(StateStore::new, () -> playerState);
        PlaybackEngineProvider provider = PlaybackEngineProvider.create(
                () -> context,
                storeFactory,
                ScopeProvider.Companion::create,
                new BitmovinTrackSelectorProvider(new BitrateOverrideFactoryProvider()),
                new LoadControlProvider(),
                new ForwardingAnalyticsCollectorFactory(new MapReadingPeriodTrackerFactory()),
                new ConfigurableBandwidthMeterProvider(),
                q21.a(new ExoPlayerConfig(false, Collections.emptyList(), false, false, false)));
        // The cast relies on provider.get() returning a DefaultPlaybackEngine; the tests need
        // exoPlayer, reached only through that type.
        return (DefaultPlaybackEngine) provider.get();
    }

    private static ArrayList<MediaSource> sources(Context context, File file) {
        ArrayList<MediaSource> sources = new ArrayList<>();
        sources.add(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(file))));
        return sources;
    }

    /** Lets looper time pass, 10 ms a step, until the condition holds (at most 30 s of it). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 3000 steps of 10 ms cap the wait at 30 s of looper time and at least 15 s of real sleep;
        // the condition is checked before each step, so one that already holds returns without
        // idling.
        for (int step = 0; step < 3000 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // Rechecks after the loop so a timeout fails here with this message rather than at a
        // later, unrelated assertion.
        assertTrue("condition not reached in 30 s of looper time", condition.getAsBoolean());
    }

    @Test
    public void playsLocalWavFilesSeeksAndSetsVolume() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File longFile = writeWav(context.getCacheDir(), "tone3000.wav", 3000);
        File shortFile = writeWav(context.getCacheDir(), "tone1500.wav", 1500);
        DefaultPlaybackEngine engine = buildEngine(context, new PlaybackControlStore());
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        engine.addPlayerListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                events.add("playing " + isPlaying);
            }
        });

        // Plays the 3 s file from start to end.
        engine.setMediaSources(sources(context, longFile), true);
        engine.prepare();
        engine.setPlayWhenReady(true);
        idleUntil(() -> engine.getPlaybackState() == Player.STATE_ENDED);
        // Media3's states are 2 buffering, 3 ready and 4 ended; with the instant AudioTrack,
        // playback runs from ready to ended between steps, bracketed by the isPlaying changes.
        assertEquals(Arrays.asList("state 2", "state 3", "playing true", "state 4", "playing false"), events);
        // 132300 samples at 44100 Hz last exactly 3000 ms, which is also the position at the end.
        assertEquals(3000, engine.getDuration());
        assertEquals(3000, engine.getCurrentPosition());

        // Two seek targets, read back while paused.
        engine.setPlayWhenReady(false);
        engine.seekTo(1000);
        idleUntil(() -> engine.getPlaybackState() == Player.STATE_READY);
        assertEquals(1000, engine.getCurrentPosition());
        engine.seekTo(2500);
        idleUntil(() -> engine.getPlaybackState() == Player.STATE_READY);
        assertEquals(2500, engine.getCurrentPosition());
        assertEquals(false, engine.isPlaying());

        // A call from another thread runs on the app thread while the test idles it.
        FutureTask<Long> offThread = new FutureTask<>(engine::getCurrentPosition);
        new Thread(offThread).start();
        // Calling offThread.get() without idling would block the test thread, which is the thread
        // that must idle the looper for the call to run.
        idleUntil(offThread::isDone);
        assertEquals(2500L, (long) offThread.get());

        engine.setVolume(0.25f);
        // Read from the wrapped ExoPlayer so the assertion shows the value reached the player
        // itself.
        assertEquals(0.25f, engine.exoPlayer.getVolume(), 0f);

        // A second file replaces the first and reports its own duration.
        engine.setMediaSources(sources(context, shortFile), true);
        // A duration of 1500 is what tells the second file apart from the first, whose duration
        // was 3000.
        idleUntil(() -> engine.getPlaybackState() == Player.STATE_READY && engine.getDuration() == 1500);
        assertEquals(0, engine.getCurrentPosition());

        engine.release();
        assertEquals(Player.STATE_IDLE, engine.exoPlayer.getPlaybackState());
    }

    /** Runs the looper for the given time in 10 ms steps, each taking about 10 ms of real time. */
    private static void playFor(int ms) throws InterruptedException {
        // ms / 10 steps, e.g. 100 for 1000 ms; the 10 ms real sleep per step keeps System.nanoTime
        // moving in step with the looper clock.
        for (int step = 0; step < ms / 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * With AudioTrack frames played at their sample rate on the looper clock (and real time kept
     * in step, since the player's audio position tracker reads System.nanoTime), playback runs at
     * looper-clock speed: positions advance while playing, stand while paused.
     */
    @Test
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void playsAtLooperClockSpeedWithAClockedAudioTrack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File longFile = writeWav(context.getCacheDir(), "tone3000.wav", 3000);
        DefaultPlaybackEngine engine = buildEngine(context, new PlaybackControlStore());
        engine.setMediaSources(sources(context, longFile), true);
        engine.prepare();
        engine.setPlayWhenReady(true);
        // Measuring starts from the first playing position rather than zero, so time spent
        // buffering does not count.
        idleUntil(engine::isPlaying);
        long start = engine.getCurrentPosition();
        playFor(1000);
        long playing = engine.getCurrentPosition() - start;
        // 1000 ms of looper time should play about 1000 ms of audio; the 300 ms margin absorbs
        // step granularity and real-thread scheduling.
        assertTrue("advanced " + playing + " ms in 1 s", playing > 700 && playing < 1300);
        assertTrue(engine.isPlaying());

        engine.setPlayWhenReady(false);
        long paused = engine.getCurrentPosition();
        playFor(500);
        assertEquals(false, engine.isPlaying());
        // Over 500 ms of pause the position may move by at most 100 ms.
        assertEquals(paused, engine.getCurrentPosition(), 100);

        engine.setPlayWhenReady(true);
        // Under Robolectric's paused looper, SystemClock.uptimeMillis is the looper clock that
        // idleFor advances, so rest measures looper time to the end.
        long resumedAt = SystemClock.uptimeMillis();
        idleUntil(() -> engine.getPlaybackState() == Player.STATE_ENDED);
        long rest = SystemClock.uptimeMillis() - resumedAt;
        // For example, paused at 1100 ms, the remaining 1900 ms must end within 400 ms of that.
        assertTrue("ended " + rest + " ms after resuming at " + paused, Math.abs(rest - (3000 - paused)) < 400);
        assertEquals(3000, engine.getCurrentPosition());
        engine.release();
    }

    @Test
    public void startsAtTheStoreVolume() {
        Context context = RuntimeEnvironment.getApplication();
        // Volume(40, false) starts the player at 0.4 and Volume(40, true) at 0, so the mute flag
        // overrides the level.
        DefaultPlaybackEngine atForty = buildEngine(context,
                new PlaybackControlStore(new StateHolderImpl<>(new Volume(40, false)), 510));
        DefaultPlaybackEngine muted = buildEngine(context,
                new PlaybackControlStore(new StateHolderImpl<>(new Volume(40, true)), 510));
        assertEquals(0.4f, atForty.exoPlayer.getVolume(), 1e-6f);
        assertEquals(0f, muted.exoPlayer.getVolume(), 0f);
        atForty.release();
        muted.release();
    }
}
