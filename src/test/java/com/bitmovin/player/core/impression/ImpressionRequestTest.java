/*
 * Checks that starting playback makes the player send one impression request and keep the time of
 * a failed send. behindTheLicenceCheck builds the graph and swaps its HTTP executor provider for a
 * recording wrapper, and listen attaches recorders. The test then loads a loopback WAV and waits
 * for Ready. It plays and waits until a request is recorded and the shared preferences hold the
 * kept timestamps. The swap must come before play, since a request is recorded only if the player
 * obtains the wrapper from the provider.
 */
package com.bitmovin.player.core.impression;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import android.content.SharedPreferences;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;
import com.bitmovin.player.core.source.MediaFetcher;
import java.net.URL;
import org.json.JSONObject;
import org.robolectric.annotation.Config;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.playback.PlayerImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5 of the events issue: after Playing, the impression request body (ImpressionCallData) is
 * built and handed to the player's HTTP service for the URL the code names. No network reaches
 * that host here: the failed send is swallowed (no error event, no Impression event) and its time
 * is kept for a later report. Built behind the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class ImpressionRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events from listen; kept synchronized because listeners append while awaitTrue reads.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * One {url, body} pair per fetch through the wrapper, in call order.
     */
    private final List<Object[]> requests = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerImpl player;
    private PlayerComponent component;

    @Before
    public void setUp() throws IOException {
        // Entries in loopback.files are served by path; the content is served at /tone.wav.
        loopback.files.put("/tone.wav", wav(8000, 3000));
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void playingSendsTheImpressionToTheNamedUrlAndAFailedSendIsKeptForLater() throws Exception {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Playing.class, PlayerEvent.Impression.class,
                PlayerEvent.Error.class, SourceEvent.Error.class, PlayerEvent.Warning.class);
        // Taken from the same graph the player uses, so it is the store the kept timestamps land
        // in.
        SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        // Ready alone sends nothing: the impression waits for playback.
        assertTrue(requests.isEmpty());

        player.play();
        // Both conditions are needed. The request is recorded before the send is tried, and the
        // timestamp appears only after the send has failed.
        awaitTrue(() -> !requests.isEmpty() && preferences.getStringSet("timestamps", null) != null, 10_000, 5, events);
        // Gives any second send a chance to occur before the requests are counted.
        idle(300, 0);

        assertEquals(1, requests.size());
        // Compared as a URL object, as the wrapper stored it.
        assertEquals(new URL("https://licensing.bitmovin.com/impression"), requests.get(0)[0]);
        JSONObject body = new JSONObject((String) requests.get(0)[1]);
        assertEquals("3.57.1", body.getString("version"));
        assertEquals(context.getPackageName(), body.getString("domain"));
        assertEquals("", body.getString("key"));
        // A null timestamp: this first request has no earlier failed report to carry.
        assertTrue(body.isNull("timestamp"));
        assertEquals("android", body.getString("platform"));
        assertEquals("android-player", body.getString("type"));
        // No network: no Impression event and no error; the time of the failed report is kept.
        assertTrue(all(PlayerEvent.Impression.class).isEmpty());
        assertTrue(all(PlayerEvent.Error.class).isEmpty());
        // Exactly one kept time, for the one failed send.
        assertEquals(1, preferences.getStringSet("timestamps", null).size());
        // Playback goes on despite the failure.
        assertTrue(player.isPlaying());
    }

    private PlayerImpl behindTheLicenceCheck() {
        component = PlayersBehindTheLicenceCheck.mainGraph(context, new PlayerConfig());
        PlayerImpl playerImpl = PlayersBehindTheLicenceCheck.player(component);
        // The player's own HTTP service, recording what it is asked to send before it sends it.
        MediaFetcher http = (MediaFetcher) component.httpRequestExecutorProvider.get();
        // The wrapper records url and body in that order, then delegates with the same arguments
        // and continuation, so the real send and its failure still happen.
        component.httpRequestExecutorProvider = () -> (MediaFetcher) (timeout, body, url, headers, continuation) -> {
            requests.add(new Object[] {url, body});
            return http.fetch(timeout, body, url, headers, continuation);
        };
        return playerImpl;
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private <T extends Event> List<T> all(Class<T> c) {
        return PlayersBehindTheLicenceCheck.all(events, c);
    }

    private void awaitEvent(Class<? extends Event> c) {
        await(events, c::isInstance, 10_000, 5);
    }
}
