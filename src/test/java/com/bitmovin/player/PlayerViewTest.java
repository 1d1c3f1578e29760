package com.bitmovin.player;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import app.surface.PlayerSurfaceListener;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceCreationKt;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The player's views in an Activity with a player built behind the licence check: PlayerView's
 * poster, aspect ratio, ad and playlist paths, and SubtitleView's cues; media served from loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class PlayerViewTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final String VTT = "WEBVTT\n\n00:00:00.300 --> 00:00:00.900\nHello view\n";

    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private Activity activity;
    private PlayerComponent component;
    private PlayerImpl player;

    @Before
    public void setUp() throws Exception {
        loopback.files.put("/tone.wav", wav(8000, 2000));
        loopback.files.put("/short.wav", wav(8000, 2000)); // long enough that a loaded machine sees its first time change before its end
        loopback.files.put("/poster.png", PNG);
        loopback.files.put("/next.png", PNG);
        loopback.files.put("/en.vtt", VTT.getBytes(StandardCharsets.UTF_8));
        loopback.handler = path -> {
            hits.merge(path, 1, Integer::sum);
            return loopback.files.get(path);
        };
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        component = PlayersBehindTheLicenceCheck.mainGraph(activity, new PlayerConfig());
        player = PlayersBehindTheLicenceCheck.player(component);
    }

    @After
    public void tearDown() {
        player.destroy();
    }

    @Test
    public void posterAspectAdAndPlaylistPaths() {
        PlayerView view = new PlayerView(activity, player);
        activity.setContentView(view);
        View poster = view.v0;
        listen(PlayerEvent.TimeChanged.class, PlayerEvent.PlaylistTransition.class);

        // A playlist of two sources; the second keeps its poster during playback.
        Source first = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/short.wav",
                SourceType.Progressive, loopback.base + "/poster.png"));
        Source second = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/tone.wav",
                SourceType.Progressive, loopback.base + "/next.png", null, null, true));
        player.loadPlaylist(new PlaylistConfig(List.of(first, second), new PlaylistOptions()));

        // The loaded source's poster comes from loopback and is shown.
        awaitTrue(() -> poster.getVisibility() == View.VISIBLE && view.v0.getDrawable() != null, 10_000, 5, events);
        assertEquals(Integer.valueOf(1), hits.get("/poster.png"));
        // A flat source plays on the SurfaceView.
        assertNull(view.vrSurfaceView);
        assertTrue(view.contentFrame.getChildAt(0) instanceof SurfaceView);

        // An ad start hides it; so does the first time change (shown again by hand here).
        emit(adStarted());
        assertEquals(View.INVISIBLE, poster.getVisibility());
        poster.setVisibility(View.VISIBLE);
        int before = count(PlayerEvent.TimeChanged.class);
        player.play();
        awaitTrue(() -> count(PlayerEvent.TimeChanged.class) > before, 10_000, 5, events);
        idle(50);
        assertEquals(View.INVISIBLE, poster.getVisibility());

        // A 16:9 video in a 400x400 view: the content frame fits it at 400x225.
        emit(new PlayerEvent.VideoSizeChanged(1280, 720, 1280f / 720f));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(400, view.contentFrame.getMeasuredWidth());
        assertEquals(225, view.contentFrame.getMeasuredHeight());
        // 4:3 with 2:1 pixels (display ratio 8:3) in the same view: 400x150.
        emit(new PlayerEvent.VideoSizeChanged(640, 480, 640f * 2 / 480f));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(150, view.contentFrame.getMeasuredHeight());

        // The first source ends: the playlist transition shows the next source's poster, which
        // stays through its time changes and an ad start.
        awaitTrue(() -> events.stream().anyMatch(e -> e instanceof PlayerEvent.PlaylistTransition), 10_000, 5, events);
        awaitTrue(() -> hits.containsKey("/next.png") && poster.getVisibility() == View.VISIBLE, 10_000, 5, events);
        int timeChanges = count(PlayerEvent.TimeChanged.class);
        awaitTrue(() -> count(PlayerEvent.TimeChanged.class) > timeChanges + 1, 10_000, 5, events);
        emit(adStarted());
        idle(50);
        assertEquals(View.VISIBLE, poster.getVisibility());
    }

    private int count(Class<? extends Event> type) {
        synchronized (events) {
            return (int) events.stream().filter(type::isInstance).count();
        }
    }

    @Test
    public void viewWithoutPlayerIgnoresSurfacesAndTimeChanges() {
        PlayerView view = new PlayerView(activity);
        activity.setContentView(view);
        assertNull(view.getPlayer());
        // A surface offered to a view without a player goes nowhere; a time change hides nothing
        // that is shown.
        new PlayerSurfaceListener(view, 1).onSurfaceAvailable(new Surface(new android.graphics.SurfaceTexture(0)));
        new d1.b_2(10, view, new PlayerEvent.TimeChanged(0.5)).run();
        assertEquals(View.INVISIBLE, view.v0.getVisibility());
        // Given a player later, it listens: a source load reaches it.
        view.setPlayer(player);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, loopback.base + "/poster.png"));
        awaitTrue(() -> view.v0.getVisibility() == View.VISIBLE, 10_000, 5, events);
        view.setPlayer(null);
        assertNull(view.getPlayer());
    }

    @Test
    public void subtitleViewShowsAndClearsCuesAndLetsGoOnError() {
        SubtitleView view = new SubtitleView(activity, player);
        activity.setContentView(view);
        List<String> shown = Collections.synchronizedList(new ArrayList<>());
        player.addOnListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.CueEnter.class), e -> {
            shown.add(texts(view));
            return Unit.INSTANCE;
        });
        listen(PlayerEvent.CueExit.class, PlayerEvent.Ready.class);
        SubtitleTrack vtt = new SubtitleTrack(loopback.base + "/en.vtt", "text/vtt", "English", "vtt", false, "en", false);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, null, null, null, false,
                Collections.singletonList(vtt)));
        awaitTrue(() -> events.stream().anyMatch(e -> e instanceof PlayerEvent.Ready), 10_000, 5, events);
        player.setSubtitle("vtt");
        player.play();

        // CueEnter shows the cue's text (the view's listener runs before the test's), CueExit clears it.
        awaitTrue(() -> !shown.isEmpty(), 10_000, 5, events);
        assertEquals("[Hello view]", shown.get(0));
        awaitTrue(() -> events.stream().anyMatch(e -> e instanceof PlayerEvent.CueExit), 10_000, 5, events);
        assertEquals("[]", texts(view));
        player.pause();

        // A cue that entered is cleared when the source unloads.
        com.bitmovin.player.api.media.subtitle.Cue cue = ((PlayerEvent.CueExit) events.stream()
                .filter(e -> e instanceof PlayerEvent.CueExit).findFirst().get()).cue;
        emit(new PlayerEvent.CueEnter(cue));
        assertEquals("[Hello view]", texts(view));
        player.unload();
        awaitTrue(() -> texts(view).equals("[]"), 5_000, 5, events);

        // An error detaches the view: later cues no longer reach it.
        emit(new PlayerEvent.Error(com.bitmovin.player.api.deficiency.PlayerErrorCode.General, "boom"));
        emit(new PlayerEvent.CueEnter(cue));
        assertEquals("[]", texts(view));
    }

    private static String texts(SubtitleView view) {
        List<String> texts = new ArrayList<>();
        for (com.bitmovin.media3.common.text.Cue c : view.A.values()) {
            texts.add(String.valueOf(c.text));
        }
        return texts.toString();
    }

    private static PlayerEvent.AdStarted adStarted() {
        return new PlayerEvent.AdStarted(null, null, 0, 10.0, 0.0, null, 0.0, null);
    }

    private void emit(Event event) {
        ((EventEmitter2) component.mainThreadEventEmitterProvider.get()).emit(event);
        idle(20);
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

}
