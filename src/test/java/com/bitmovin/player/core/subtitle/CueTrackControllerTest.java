/*
 * Checks that CueTrackController turns the engine's cue groups into CueEnter and CueExit events on
 * the main-thread emitter. Every cue of the previous group exits before the cues of a new group
 * enter, and nothing is emitted after dispose. One test plays a three-second silent WAV with a
 * WebVTT side file through a real DefaultPlaybackEngine, pumping the main looper until playback
 * ends. The other calls the controller's cue listener directly and inspects the converted cues,
 * whose start comes from the store's playback time.
 */
package com.bitmovin.player.core.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.DefaultMediaSourceFactory;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.LoadControlProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngineProvider;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider;
import com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider;
import com.google.android.gms.internal.ads.q21;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The playlist graph's cue controller (CueTrackControllerFactory over the player's store, emitter
 * and engine): the engine's cue groups become CueExit for the cues shown before and CueEnter for
 * the new ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CueTrackControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    /**
     * The listeners added in controller() append "enter <text>" or "exit <text>" here, in the
     * order the emitter delivers.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Same factory chain as the player, with "a" as the only source. The playback time holder is
     * set directly to the given value, which becomes each emitted cue's start.
     */
    private StateStore2 store(double playbackTime) {
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        PlayerStateStore2 playerState = new PlayerStateStore2(new StateHolderImpl<>(List.of("a")),
                new StateHolderImpl<>("a"), new StateHolderImpl<>(false));
        ((StateHolderImpl<Double>) playerState.playbackTime).update(old -> playbackTime);
        return (StateStore2) new StateHolderFactory(() -> playerStore, () -> playerState).get();
    }

    /**
     * Builds a full engine over its own fresh state store, a different instance from the one
     * passed to the controller; the caller must release it.
     */
    private static DefaultPlaybackEngine engine(Context context) {
        return (DefaultPlaybackEngine) PlaybackEngineProvider.create(
                () -> context,
                new SourceStoreFactory(StateStore::new, PlaybackControlStore::new),
                ScopeProvider.Companion::create,
                new BitmovinTrackSelectorProvider(new BitrateOverrideFactoryProvider()),
                new LoadControlProvider(),
                new ForwardingAnalyticsCollectorFactory(new MapReadingPeriodTrackerFactory()),
                new ConfigurableBandwidthMeterProvider(),
                q21.a(new ExoPlayerConfig(false, Collections.emptyList(), false, false, false))).get();
    }

    /**
     * Subscribes the recording listeners before the factory builds the controller, so no emitted
     * event is missed. Call it once per test, or each event is recorded twice.
     */
    private CueTrackController controller(StateStore2 store, DefaultPlaybackEngine engine) {
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CueEnter.class), event -> {
            events.add("enter " + event.cue.text);
            return Unit.INSTANCE;
        });
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CueExit.class), event -> {
            events.add("exit " + event.cue.text);
            return Unit.INSTANCE;
        });
        return (CueTrackController) new CueTrackControllerFactory(() -> store, () -> emitter, () -> engine).get();
    }

    /**
     * Writes the bytes to a file in the given directory, replacing any file of that name.
     */
    private static File write(File dir, String name, byte[] bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** A mono 16-bit PCM WAV file of silence. */
    private static byte[] wav(int durationMs) {
        // At 44,100 samples a second, 3000 ms gives 132,300 samples and 264,600 data bytes after
        // the 44-byte header. A duration above 48,695 ms overflows the int product.
        int samples = 44100 * durationMs / 1000;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: 36 header bytes plus the data.
        buffer.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // Format chunk: 16 bytes, PCM (1), one channel, 44,100 Hz, 88,200 bytes a second, 2 bytes
        // per frame and 16 bits per sample.
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(44100).putInt(44100 * 2).putShort((short) 2).putShort((short) 16);
        buffer.put("data".getBytes()).putInt(samples * 2);
        // The sample bytes are never written, so they keep the zeros of a new buffer, which is
        // silence.
        return buffer.array();
    }

    @Test
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void subtitleCuesOfAPlayingSourceEnterAndExit() throws Exception {
        File media = write(context.getCacheDir(), "silence.wav", wav(3000));
        // Two cues, Hello from 0.3 to 0.9 s and World from 1.4 to 2.0 s, both inside the 3 s of
        // audio and not overlapping.
        File vtt = write(context.getCacheDir(), "subs.vtt", ("WEBVTT\n\n"
                + "00:00.300 --> 00:00.900\nHello\n\n"
                + "00:01.400 --> 00:02.000\nWorld\n").getBytes(StandardCharsets.UTF_8));
        DefaultPlaybackEngine engine = engine(context);
        controller(store(0.0), engine);

        MediaItem item = new MediaItem.Builder().setUri(Uri.fromFile(media))
                .setSubtitleConfigurations(List.of(new MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(vtt))
                        .setMimeType(MimeTypes.TEXT_VTT).setLanguage("en").setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()))
                .build();
        // ExoPlayer makes its audio session id on another thread, and the audio sink drops what it has
        // written when the id reaches it: set the sources once the id is there, so playback starts at 0
        for (int step = 0; step < 1000 && engine.exoPlayer.getAudioSessionId() == C.AUDIO_SESSION_ID_UNSET; step++) {
            // Each step runs queued main-looper work and then sleeps so the other threads can
            // progress; 1000 steps bound the wait to roughly 10 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the subtitle loads on its own thread: play once the engine reports its load completed, so
        // no cue is passed by
        AtomicBoolean subtitleLoaded = new AtomicBoolean();
        engine.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadCompleted(EventTime time, LoadEventInfo info, MediaLoadData data) {
                // Only the VTT's own load sets the flag; loads of any other URI, such as the
                // WAV's, are ignored.
                if (info.dataSpec.uri.equals(Uri.fromFile(vtt))) {
                    subtitleLoaded.set(true);
                }
            }
        });
        ArrayList<MediaSource> sources = new ArrayList<>();
        sources.add(new DefaultMediaSourceFactory(context).createMediaSource(item));
        // true resets the position, so playback starts from 0.
        engine.setMediaSources(sources, true);
        engine.prepare();
        for (int step = 0; step < 1000 && (engine.getPlaybackState() != Player.STATE_READY
                || !subtitleLoaded.get()); step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        engine.setPlayWhenReady(true);
        for (int step = 0; step < 1000 && engine.getPlaybackState() != Player.STATE_ENDED; step++) {
            // idleFor moves the main looper clock on by 10 ms per step, so the loop covers up to
            // 10 s of looper time, well beyond the 3 s file.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails here first if the 1000 steps ran out before playback ended.
        assertEquals(Player.STATE_ENDED, engine.getPlaybackState());
        // Because the two cues do not overlap, each one exits before the next enters.
        assertEquals(List.of("enter Hello", "exit Hello", "enter World", "exit World"), events);
        engine.release();
    }

    @Test
    public void aNewGroupExitsEveryShownCueBeforeItsOwnEnterAndDisposeStopsEvents() {
        DefaultPlaybackEngine engine = engine(context);
        // The store time of 12.5 becomes the start of every cue emitted in this test.
        CueTrackController controller = controller(store(12.5), engine);
        List<Cue> entered = new ArrayList<>();
        emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.CueEnter.class), event -> {
            entered.add(event.cue);
            return Unit.INSTANCE;
        });

        // Called directly on the controller's listener rather than through the engine, so the
        // groups arrive in exactly this order.
        controller.cueListener.onCues(group("one", "two"));
        controller.cueListener.onCues(group("a <b> & \"c\"\nd   e"));
        // An empty group exits the one cue still shown and enters nothing.
        controller.cueListener.onCues(CueGroup.EMPTY_TIME_ZERO);
        // Runs queued main-looper work before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("enter one", "enter two", "exit one", "exit two", "enter a <b> & \"c\"\nd   e",
                "exit a <b> & \"c\"\nd   e"), events);

        // Cues start at the store's playback time; HTML escapes markup, breaks lines and keeps
        // runs of spaces; unset line and position fall back to 0.85 and 0.5 with a middle anchor.
        Cue cue = entered.get(2);
        assertEquals(12.5, cue.start, 0.0);
        assertEquals("a &lt;b&gt; &amp; &quot;c&quot;<br>d &nbsp;  e", cue.html);
        assertEquals(0.85f, cue.line, 0f);
        assertEquals(Cue.LineType.LineTypeFraction, cue.lineType);
        assertEquals(Cue.AnchorType.AnchorTypeMiddle, cue.lineAnchor);
        assertEquals(0.5f, cue.position, 0f);
        assertEquals(Cue.AnchorType.AnchorTypeMiddle, cue.positionAnchor);

        controller.dispose();
        // The listener is still reachable after dispose but emits nothing, so the count stays at
        // the six from before.
        controller.cueListener.onCues(group("late"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.size() == 6);
        engine.release();
    }

    /**
     * Media3 cues with text only, so line and position stay unset and the controller's fallbacks
     * apply; the group's presentation time is 0.
     */
    private static CueGroup group(String... texts) {
        List<com.bitmovin.media3.common.text.Cue> cues = new ArrayList<>();
        for (String text : texts) {
            cues.add(new com.bitmovin.media3.common.text.Cue.Builder().setText(text).build());
        }
        return new CueGroup(cues, 0);
    }
}
