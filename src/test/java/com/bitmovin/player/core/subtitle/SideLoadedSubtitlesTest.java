/*
 * Plays a progressive WAV tone with two side-loaded subtitle tracks, one WebVTT and one SRT, all
 * served from byte arrays put on the loopback rule. It checks that both tracks are listed, that
 * selecting each one yields cue enter and exit events at the cue times written in the text, and
 * that deselecting leaves the 'off' track with no cue entering. The listeners append every event
 * to events, and for cue events they also append a line "enter|exit <text> @<time>" to cueLog,
 * which the assertions read through a locked copy. setUp must register the files before the test
 * loads the source, and tearDown destroys the player.
 */
package com.bitmovin.player.core.subtitle;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Side-loaded WebVTT and SRT tracks on a progressive WAV source, served from loopback, through the
 * player built behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class SideLoadedSubtitlesTest {
    /**
     * Two cues, 0.5–1.2 s and 1.8–2.4 s, give the four log lines that the VTT part of the test
     * expects, each within 0.1 s of these times.
     */
    private static final String VTT = "WEBVTT\n\n00:00:00.500 --> 00:00:01.200\nHello vtt\n\n"
            + "00:00:01.800 --> 00:00:02.400\nSecond vtt\n";
    /**
     * SRT writes the decimal with a comma; its cues run 0.4–1.0 s and 1.6–2.2 s, and only the
     * first cue is awaited, so that part expects two log lines.
     */
    private static final String SRT = "1\n00:00:00,400 --> 00:00:01,000\nHello srt\n\n"
            + "2\n00:00:01,600 --> 00:00:02,200\nSecond srt\n";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Listener callbacks append to both lists while the test thread reads them, so each list is
     * synchronized, and any iteration takes the list's own lock.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> cueLog = Collections.synchronizedList(new ArrayList<>());
    /**
     * Serves the byte arrays in files under their paths, with base as the URL prefix used for the
     * source and track URLs.
     */
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        loopback.files.put("/tone.wav", wav(8000, 3000));
        loopback.files.put("/en.vtt", VTT.getBytes(StandardCharsets.UTF_8));
        loopback.files.put("/de.srt", SRT.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void sideLoadedVttAndSrtTracksAreListedSelectedShownAndSwitchedOff() {
        // The field must be set before listen, which registers its listeners on this player.
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Seeked.class, PlayerEvent.CueEnter.class, PlayerEvent.CueExit.class,
                SourceEvent.SubtitleChanged.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        SubtitleTrack vtt = new SubtitleTrack(loopback.base + "/en.vtt", "text/vtt", "English", "vtt", false, "en", false);
        SubtitleTrack srt = new SubtitleTrack(loopback.base + "/de.srt", "application/x-subrip", "Deutsch", "srt", false, "de", false);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, null, null, null, false,
                Arrays.asList(vtt, srt)));
        await(events, e -> e instanceof PlayerEvent.Ready, 10_000, 5);

        // containsAll lets the list hold entries beyond the two side-loaded ids.
        List<String> ids = player.getSubtitles().stream().map(t -> t.id).collect(Collectors.toList());
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("vtt", "srt")));

        player.setSubtitle("vtt");
        awaitTrue(() -> player.getSubtitle() != null && "vtt".equals(player.getSubtitle().id), 5_000, 5, events);
        // A selected track loads while paused (under load its first cue could otherwise come late).
        idle(2_000);
        player.play();
        // Waiting for the exit of the last VTT cue means all four enter and exit lines have been
        // logged.
        await(events, e -> e instanceof PlayerEvent.CueExit && ((PlayerEvent.CueExit) e).cue.text.equals("Second vtt"), 10_000, 5);
        // Each cue enters and exits at its own times (the cue start is the playback time it
        // entered at).
        List<String> shown = cueLog();
        assertEquals(shown.toString(), 4, shown.size());
        assertCue(shown.get(0), "enter Hello vtt", 0.5);
        assertCue(shown.get(1), "exit Hello vtt", 1.2);
        assertCue(shown.get(2), "enter Second vtt", 1.8);
        assertCue(shown.get(3), "exit Second vtt", 2.4);

        // The log is cleared only after Seeked, so the SRT assertions count only cues shown after
        // the restart from 0.
        player.pause();
        player.seek(0.0);
        await(events, e -> e instanceof PlayerEvent.Seeked, 5_000, 5);
        cueLog.clear();
        player.setSubtitle("srt");
        awaitTrue(() -> player.getSubtitle() != null && "srt".equals(player.getSubtitle().id), 5_000, 5, events);
        idle(2_000);
        player.play();
        // The first SRT cue's exit at 1.0 s comes before the second cue's start at 1.6 s, so the
        // log holds exactly two lines.
        await(events, e -> e instanceof PlayerEvent.CueExit && ((PlayerEvent.CueExit) e).cue.text.equals("Hello srt"), 10_000, 5);
        shown = cueLog();
        assertEquals(shown.toString(), 2, shown.size());
        assertCue(shown.get(0), "enter Hello srt", 0.4);
        assertCue(shown.get(1), "exit Hello srt", 1.0);

        player.setSubtitle(null);
        // With nothing selected the player reports its 'off' track.
        awaitTrue(() -> "bitmovin-off".equals(player.getSubtitle().id), 5_000, 5, events);
        // Both lists are emptied so that only what follows the seek is checked.
        events.clear();
        cueLog.clear();
        // Playback goes on from 1.5 s for about 1.5 s, reaching roughly 3.0 s; that span covers
        // the second cue of both tracks (SRT 1.6 s, VTT 1.8 s), so any 'enter' line would mean a
        // track was still shown.
        player.seek(1.5);
        idle(1_500);
        assertEquals("bitmovin-off", player.getSubtitle().id);
        assertTrue(cueLog().toString(), cueLog().stream().noneMatch(s -> s.startsWith("enter")));
    }

    /**
     * Copies under the list's lock, because iterating a synchronized list without it can fail
     * while a listener appends.
     */
    private List<String> cueLog() {
        synchronized (cueLog) {
            return new ArrayList<>(cueLog);
        }
    }

    private static void assertCue(String logged, String expected, double atTime) {
        int at = logged.lastIndexOf(" @");
        assertEquals(expected, logged.substring(0, at));
        assertEquals(logged, atTime, Double.parseDouble(logged.substring(at + 2)), 0.1);
    }

    private Player behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        for (Class<? extends Event> c : classes) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((Event) e);
                if (e instanceof PlayerEvent.CueEnter || e instanceof PlayerEvent.CueExit) {
                    boolean enter = e instanceof PlayerEvent.CueEnter;
                    String text = enter ? ((PlayerEvent.CueEnter) e).cue.text : ((PlayerEvent.CueExit) e).cue.text;
                    cueLog.add((enter ? "enter " : "exit ") + text + " @" + player.getCurrentTime());
                }
                return Unit.INSTANCE;
            });
        }
    }

    private Event first(Class<? extends Event> c) {
        synchronized (events) {
            return events.stream().filter(c::isInstance).findFirst().orElseThrow(AssertionError::new);
        }
    }
}
