/*
 * Plays an 8 s content WAV with pre-, mid- and post-roll progressive ads and checks three things:
 * the order of ad events, the times at which breaks start, and where the content pauses and
 * resumes. setUp gives the loopback rule a handler that maps request paths to WAV bytes. Each test
 * calls start, which builds the player, attaches one listener per event type that fills both
 * events and trace, then loads and plays the content. The test then polls through await until
 * enough events of a type have arrived, and compares trace with a list built from ONE_AD. tearDown
 * destroys whatever player start created.
 */
package com.bitmovin.player.core.ads;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.ui.StyleConfig;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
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
 * Progressive ads through the player behind the licence check (jobs 1 and 2): an 8 s WAV content
 * and a 2 s WAV ad served from loopback; the ads play in the advertising player instance that the
 * ad module creates, audio at looper-clock speed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class ProgressiveAdsTest {
    /**
     * The trace of one ad that plays through with no error: start, the three quartiles, finish,
     * then the end of its break. Each expected list appends it once per break.
     */
    private static final List<String> ONE_AD = List.of("Started", "FirstQuartile", "MidPoint", "ThirdQuartile", "Finished", "BreakFinished");

    /**
     * Holds readable entries: "BreakStarted <scheduleTime>", quartile names, and the other event
     * class names with "Ad" removed. Play and Paused never enter it, so their timing cannot change
     * the compared lists. Both lists are synchronized because listeners append to them while await
     * and count read them.
     */
    private final List<String> trace = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every received event in arrival order, kept for the checks on times and payloads that trace
     * drops.
     */
    private final List<PlayerEvent> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    /**
     * Set only by start, so tearDown skips destroy when a test never got that far.
     */
    private Player player;

    @Before
    public void setUp() throws IOException {
        // 8000 ms of content, matching the 8.0 schedule time of the post-roll break.
        byte[] content = wav(8000, 8000);
        // 2 s: the quartile tracker re-arms on a time below each quartile, which a loaded machine
        // can step past in a shorter ad
        byte[] ad = wav(8000, 2000);
        // Any other path gets null, which the run-time test expects to surface as an ad error
        // whose message contains 404.
        loopback.handler = path -> path.equals("/content.wav") ? content : path.equals("/ad.wav") ? ad : null;
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void preMidAndPostRollPlayAtTheirTimesAndContentResumesWhereItStopped() {
        // The ads are listed post, 5, pre, yet the expected trace runs pre, 5, post, so breaks
        // follow their positions rather than list order.
        start(new PlayerConfig(null, new StyleConfig(), new PlaybackConfig(), new LicensingConfig(),
                new AdvertisingConfig(null, List.of(ad("post", "/ad.wav"), ad("5", "/ad.wav"), ad("pre", "/ad.wav")))));
        // The post-roll's break ends after PlaybackFinished, so this waits for all three
        // AdBreakFinished events instead.
        await(() -> count(PlayerEvent.AdBreakFinished.class) == 3);

        List<String> expected = new ArrayList<>();
        expected.add("BreakStarted 0.0");
        expected.addAll(ONE_AD);
        expected.add("BreakStarted 5.0");
        expected.addAll(ONE_AD);
        // The content finishes at 8 s before the post-roll starts, so PlaybackFinished sits
        // between the second and third break.
        expected.add("PlaybackFinished");
        expected.add("BreakStarted 8.0");
        expected.addAll(ONE_AD);
        assertEquals(expected, trace);
        // The finish events carry the ad and the break that ended.
        assertTrue(events.stream().filter(PlayerEvent.AdFinished.class::isInstance).allMatch(e -> ((PlayerEvent.AdFinished) e).ad != null));
        assertTrue(events.stream().filter(PlayerEvent.AdBreakFinished.class::isInstance)
                .allMatch(e -> ((PlayerEvent.AdBreakFinished) e).adBreak != null));
        // The content paused at the mid-roll's time, and went on from there after it.
        PlayerEvent.Paused paused = (PlayerEvent.Paused) events.stream().filter(PlayerEvent.Paused.class::isInstance).findFirst().get();
        assertEquals(5.0, paused.time, 0.5); // time events come in steps; a loaded machine gives later ones
        // The time > 1 filter skips the Play at 0 that starts the content, leaving the first Play
        // after the mid-roll.
        PlayerEvent.Play resumed = (PlayerEvent.Play) events.stream().filter(PlayerEvent.Play.class::isInstance)
                .filter(e -> ((PlayerEvent.Play) e).time > 1).findFirst().get();
        // The tight 0.05 tolerance requires the content to resume at the exact position where it
        // paused, not merely near the break.
        assertEquals(paused.time, resumed.time, 0.05);
    }

    @Test
    public void aMidRollInsideThePreRollsLengthWaitsForTheContentToReachItsTime() {
        start(new PlayerConfig(null, new StyleConfig(), new PlaybackConfig(), new LicensingConfig(),
                new AdvertisingConfig(null, List.of(ad("pre", "/ad.wav"), ad("1", "/ad.wav")))));
        // The pre-roll paused and resumed past the mid-roll's time: its time and play events
        // carry the ad's time.
        await(() -> player.isAd() && player.getCurrentTime() > 1.2);
        player.pause();
        player.play();
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        // There is no post-roll here, so PlaybackFinished is the last entry, and the mid-roll
        // still reports its scheduled 1.0.
        List<String> expected = new ArrayList<>(List.of("BreakStarted 0.0"));
        expected.addAll(ONE_AD);
        expected.add("BreakStarted 1.0");
        expected.addAll(ONE_AD);
        expected.add("PlaybackFinished");
        assertEquals(expected, trace);
        // Between the breaks the content played from 0 and paused at the mid-roll's time.
        List<String> names = events.stream().map(e -> e.getClass().getSimpleName()).collect(Collectors.toList());
        // The range runs from the pre-roll's AdBreakFinished to the mid-roll's AdBreakStarted.
        // This excludes the manual pause made during the pre-roll, so the Paused found here is the
        // content stopping at about 1 s.
        List<PlayerEvent> between = events.subList(names.indexOf("AdBreakFinished"), names.lastIndexOf("AdBreakStarted"));
        assertEquals(1.0, ((PlayerEvent.Paused) between.stream().filter(PlayerEvent.Paused.class::isInstance)
                .findFirst().orElseThrow(AssertionError::new)).time, 0.5);
    }

    @Test
    public void adsScheduledAtRunTimePlayAndAnAdAnsweredWith404IsAnAdErrorAndContentGoesOn() {
        // With no advertising config, scheduleAd supplies the only ads.
        start(new PlayerConfig());
        // Waiting for the first Play means the content is already running when the ads are
        // scheduled.
        await(() -> count(PlayerEvent.Play.class) == 1);
        player.scheduleAd(ad("2", "/missing.wav"));
        player.scheduleAd(ad("4", "/ad.wav"));
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        PlayerEvent.AdError error = (PlayerEvent.AdError) events.stream().filter(PlayerEvent.AdError.class::isInstance).findFirst().get();
        // The ad item has a single source, and its tag is the full loopback URL, which identifies
        // the failing ad.
        assertEquals(loopback.base + "/missing.wav", error.adItem.sources[0].tag);
        assertEquals(2001, error.code);
        assertTrue(error.message, error.message.contains("404"));
        // The failing ad still produces Started, Finished and BreakFinished around Error, but no
        // quartiles, and the content then reaches the 4 s break.
        List<String> expected = new ArrayList<>(List.of("BreakStarted 2.0", "Started", "Error", "Finished", "BreakFinished", "BreakStarted 4.0"));
        expected.addAll(ONE_AD);
        expected.add("PlaybackFinished");
        assertEquals(expected, trace);
    }

    @Test
    public void skippingAProgressiveAdEndsItAndTheContentGoesOn() {
        start(new PlayerConfig(null, new StyleConfig(), new PlaybackConfig(), new LicensingConfig(),
                new AdvertisingConfig(null, List.of(ad("pre", "/ad.wav")))));
        // The test waits for AdStarted so that an ad is actually playing when skipAd is called.
        await(() -> count(PlayerEvent.AdStarted.class) == 1);
        // The progressive ad has no skip offset (its linear ad is not skippable after a time):
        // the ad player skips it at once.
        player.skipAd();
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);
        // Although AdSkipped has a listener, the expected trace has no Skipped entry: the ad ends
        // with Finished, without quartiles.
        assertEquals(List.of("BreakStarted 0.0", "Started", "Finished", "BreakFinished", "PlaybackFinished"), trace);
    }

    /**
     * position is "pre", "post" or a time in seconds as a string. The ad has one progressive
     * source at the loopback URL of the given path.
     */
    private AdItem ad(String position, String path) {
        return new AdItem(position, new AdSource[]{new AdSource(AdSourceType.Progressive, loopback.base + path)});
    }

    /**
     * The listeners are attached before load and play so that the pre-roll's BreakStarted at 0
     * cannot be missed.
     */
    private void start(PlayerConfig config) {
        player = PlayersBehindTheLicenceCheck.player(RuntimeEnvironment.getApplication(), config);
        // Play and Paused are subscribed to only for events; the branch at the bottom keeps them
        // out of trace.
        for (Class<? extends PlayerEvent> c : List.of(PlayerEvent.AdBreakStarted.class, PlayerEvent.AdStarted.class,
                PlayerEvent.AdQuartile.class, PlayerEvent.AdFinished.class, PlayerEvent.AdBreakFinished.class,
                PlayerEvent.AdSkipped.class, PlayerEvent.AdError.class, PlayerEvent.PlaybackFinished.class,
                PlayerEvent.Play.class, PlayerEvent.Paused.class)) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((PlayerEvent) e);
                if (e instanceof PlayerEvent.AdBreakStarted) {
                    // scheduleTime prints with a decimal point, giving "BreakStarted 0.0" and
                    // "BreakStarted 5.0" as the tests expect.
                    trace.add("BreakStarted " + ((PlayerEvent.AdBreakStarted) e).adBreak.getScheduleTime());
                } else if (e instanceof PlayerEvent.AdQuartile) {
                    trace.add(((PlayerEvent.AdQuartile) e).getQuartile().name());
                } else if (!(e instanceof PlayerEvent.Play || e instanceof PlayerEvent.Paused)) {
                    // For example, AdStarted becomes "Started" and AdError becomes "Error", while
                    // PlaybackFinished keeps its name.
                    trace.add(e.getClass().getSimpleName().replace("Ad", ""));
                }
                // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
        player.load(new SourceConfig(loopback.base + "/content.wav", SourceType.Progressive));
        player.play();
    }

    private long count(Class<? extends Event> type) {
        // Counting uses isInstance, so subclasses of the given type are counted as well.
        return events.stream().filter(type::isInstance).count();
    }

    private void await(BooleanSupplier condition) {
        awaitTrue(condition, 60_000, 2, trace);
    }
}
