/*
 * Robolectric tests that play IMA ads end to end against a loopback server. setUp installs a
 * handler serving a content WAV, an ad WAV and VAST tags built on demand. Each test then calls
 * start with its ad items, waits on recorded events and compares the resulting trace of event
 * names. start attaches one listener per event type that appends every event to events and a short
 * name to trace, so both lists grow while the test thread polls them. The handler must be in place
 * before start, because start loads the content and plays at once, which sets off the tag
 * requests.
 */
package com.bitmovin.player.core.ima;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertEquals;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.advertising.LinearAd;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.ui.StyleConfig;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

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
 * IMA ads through core/ima and the IMA SDK stand-in (jobs 2 and 3): the ad tag is a VAST document
 * served from loopback, whose media file (a WAV) plays in the advertising player instance; the
 * SDK's ad events come back as the player's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class ImaAdsTest {
    /**
     * Ordered names of traced events, with quartiles listed by quartile name, plus markers the
     * test itself inserts; each test compares it whole.
     */
    private final List<String> trace = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every recorded event, including Play, which the trace leaves out; first and count search
     * this list.
     */
    private final List<PlayerEvent> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        byte[] content = wav(8000, 4000);
        byte[] ad = wav(8000, 2000);
        // Paths are matched exactly. Any other path, such as /missing.xml, gets null, which the
        // error test expects to surface as the network error for its tag. The VAST bodies are
        // built per request, so loopback.base is read while the server is already running.
        loopback.handler = path -> path.equals("/content.wav") ? content : path.equals("/ad.wav") ? ad
                : path.equals("/vast.xml") ? vast("").getBytes(StandardCharsets.UTF_8)
                : path.equals("/skippable.xml") ? vast(" skipoffset=\"00:00:01\"").getBytes(StandardCharsets.UTF_8)
                : path.equals("/empty.xml") ? "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8) : null;
    }

    /**
     * Splices skipOffset directly after "<Linear", so a non-empty argument must start with a
     * space. The empty string gives a non-skippable ad, which the first test sees as skipOffset -1
     * and a null getSkippableAfter. The Duration of 00:00:02 is what AdStarted reports as 2.0, and
     * the MediaFile points back at the loopback ad WAV.
     */
    private String vast(String skipOffset) {
        return "<VAST version=\"3.0\"><Ad id=\"ad-7\"><InLine><AdSystem>loopback</AdSystem><AdTitle>Tone</AdTitle>"
                + "<Creatives><Creative id=\"c-1\"><Linear" + skipOffset + "><Duration>00:00:02</Duration>"
                + "<VideoClicks><ClickThrough>https://example.invalid/click</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile type=\"audio/wav\" width=\"0\" height=\"0\" delivery=\"progressive\">"
                + loopback.base + "/ad.wav</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    @After
    public void tearDown() {
        // player stays null when a test fails before start, so destroy is guarded.
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void aVastPreRollPlaysWithTheSdksEventsTranslated() {
        start(ad("pre", "/vast.xml"));
        // Waiting for PlaybackFinished means both the break and the content have run through.
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        assertEquals(List.of("AdManifestLoad", "AdBreakStarted", "AdStarted", "FirstQuartile", "MidPoint",
                "ThirdQuartile", "AdFinished", "AdBreakFinished", "PlaybackFinished"), trace);
        // The first AdStarted is the pre-roll's; its fields come from the VAST: the ad id, media
        // URL and click-through, with no skipoffset.
        PlayerEvent.AdStarted started = (PlayerEvent.AdStarted) first(PlayerEvent.AdStarted.class);
        assertEquals(AdSourceType.Ima, started.clientType);
        assertEquals(2.0, started.duration, 0.0);
        assertEquals(-1.0, started.skipOffset, 0.0);
        LinearAd ad = (LinearAd) started.ad;
        assertEquals("ad-7", ad.getId());
        assertEquals(null, ad.getSkippableAfter());
        assertEquals(loopback.base + "/ad.wav", ad.getMediaFileUrl());
        assertEquals("https://example.invalid/click", ad.getClickThroughUrl());
        // AdFinished carries the same ad object that AdStarted reported.
        assertEquals(ad, ((PlayerEvent.AdFinished) first(PlayerEvent.AdFinished.class)).ad);
        // The content played after the break, from its start to its end.
        assertEquals(0.0, ((PlayerEvent.Play) first(PlayerEvent.Play.class)).time, 0.0);
    }

    @Test
    public void aMidRollInsideThePreRollsLengthPlaysAfterItAndContentPlaysToItsEnd() {
        // Position "1" lies within the ad's 2 s, so a break timed against ad playback instead of
        // content time would overlap the pre-roll; the expected trace rules that out.
        start(ad("pre", "/vast.xml"), ad("1", "/vast.xml"));
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        // The mid-roll's tag is asked for once the content reaches its time, not at the pre-roll's.
        List<String> oneAd = List.of("AdManifestLoad", "AdBreakStarted", "AdStarted", "FirstQuartile", "MidPoint",
                "ThirdQuartile", "AdFinished", "AdBreakFinished");
        // Two full breaks back to back, then the end of the content.
        List<String> expected = new ArrayList<>(oneAd);
        expected.addAll(oneAd);
        expected.add("PlaybackFinished");
        assertEquals(expected, trace);
    }

    @Test
    public void aSkippableAdIsSkippedOnlyAfterItsSkipOffset() {
        // The skippable tag sets skipoffset 00:00:01, which is reported as 1.0 below.
        start(ad("pre", "/skippable.xml"));
        await(() -> count(PlayerEvent.AdStarted.class) == 1);
        assertEquals(1.0, ((PlayerEvent.AdStarted) first(PlayerEvent.AdStarted.class)).skipOffset, 0.0);
        // Before the skip offset the SDK refuses the skip: the ad goes on.
        player.skipAd();
        // Past 1.2 s the 1 s offset has elapsed with margin, so the second skipAd must be
        // honoured.
        await(() -> player.getCurrentTime() > 1.2);
        // The marker shows in the trace whether AdSkipped followed the first skipAd or the second.
        trace.add("skip");
        player.skipAd();
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        // How many quartiles fire before the skip depends on timing. At about 1.2 s into the 2 s
        // ad, FirstQuartile at 0.5 s and MidPoint at 1 s have fired, and ThirdQuartile at 1.5 s
        // may have. All of them are dropped before comparing. A skipped ad ends with AdSkipped and
        // no AdFinished.
        trace.removeIf(name -> name.endsWith("Quartile") || name.equals("MidPoint"));
        assertEquals(List.of("AdManifestLoad", "AdBreakStarted", "AdStarted", "skip", "AdSkipped", "AdBreakFinished",
                "PlaybackFinished"), trace);
    }

    @Test
    public void adTagsThatFailOrHoldNoAdAreAdErrorsAndContentGoesOn() {
        // /missing.xml has no handler entry and /empty.xml holds a VAST with no Ad. Neither break
        // ever starts, so no AdBreakStarted appears in the trace.
        start(ad("pre", "/missing.xml"), ad("2", "/empty.xml"));
        await(() -> count(PlayerEvent.PlaybackFinished.class) == 1);

        assertEquals(List.of("AdManifestLoad", "AdError", "AdManifestLoad", "AdError", "PlaybackFinished"), trace);
        List<Integer> codes = new ArrayList<>();
        // Error codes in event order, the pre-roll's first.
        events.stream().filter(PlayerEvent.AdError.class::isInstance).forEach(e -> codes.add(((PlayerEvent.AdError) e).code));
        // ADS_REQUEST_NETWORK_ERROR for the 404, VAST_EMPTY_RESPONSE for a VAST without an ad.
        assertEquals(List.of(1012, 1009), codes);
    }

    /**
     * One IMA source per ad item, its tag URL on the loopback server; position is passed through
     * as given.
     */
    private AdItem ad(String position, String tag) {
        return new AdItem(position, new AdSource[]{new AdSource(AdSourceType.Ima, loopback.base + tag)});
    }

    /**
     * Listeners are attached before load and play, so the first AdManifestLoad cannot be missed.
     */
    private void start(AdItem... ads) {
        PlayerConfig config = new PlayerConfig(null, new StyleConfig(), new PlaybackConfig(), new LicensingConfig(),
                new AdvertisingConfig(null, List.of(ads)));
        player = PlayersBehindTheLicenceCheck.player(RuntimeEnvironment.getApplication(), config);
        for (Class<? extends PlayerEvent> c : List.of(PlayerEvent.AdBreakStarted.class, PlayerEvent.AdStarted.class,
                PlayerEvent.AdQuartile.class, PlayerEvent.AdFinished.class, PlayerEvent.AdBreakFinished.class,
                PlayerEvent.AdSkipped.class, PlayerEvent.AdError.class, PlayerEvent.PlaybackFinished.class,
                PlayerEvent.AdManifestLoad.class, PlayerEvent.Play.class)) {
            // The listener is a Kotlin function, hence the KClass conversion and the Unit return.
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((PlayerEvent) e);
                // AdQuartile is traced by quartile name so the three quartiles stay distinct. Play
                // goes only to events, so how often it fires never changes the trace.
                if (e instanceof PlayerEvent.AdQuartile) {
                    trace.add(((PlayerEvent.AdQuartile) e).getQuartile().name());
                } else if (!(e instanceof PlayerEvent.Play)) {
                    trace.add(e.getClass().getSimpleName());
                }
                return Unit.INSTANCE;
            });
        }
        player.load(new SourceConfig(loopback.base + "/content.wav", SourceType.Progressive));
        player.play();
    }

    private PlayerEvent first(Class<? extends PlayerEvent> type) {
        // Throws AssertionError when no event of the type was recorded, failing the test instead
        // of returning null.
        return events.stream().filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
    }

    private long count(Class<? extends Event> type) {
        return events.stream().filter(type::isInstance).count();
    }

    private void await(BooleanSupplier condition) {
        // Every wait in this class shares the 30_000 limit and hands trace to awaitTrue along with
        // the condition.
        awaitTrue(condition, 30_000, 2, trace);
    }
}
