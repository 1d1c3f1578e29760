/*
 * Runs CastLoadRequestTask directly on a session of CastReceiverStandIn and checks the
 * MediaLoadRequestData it sends, or that it sends none. setUp builds two mocked PlaybackSources, a
 * Widevine DASH movie and a ClearKey progressive clip, and connects a session on the receiver.
 * send builds a CastQueueMatcher over the current sources, hands the task to the loader's scope
 * and idles the main looper before the assertions read what the receiver got. A test that replaces
 * sources must do so before calling send, since the matcher reads the field when it is built.
 */
package com.bitmovin.player.core.cast;

import static com.bitmovin.player.core.cast.CastReceiverStandIn.queueItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.cast2.CastLoadRequestTask;

import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.util.EmptyContainer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The load request that casting sends the receiver for the playlist (CastLoadRequestTask, run on
 * the cast media loader's scope): one queue item per source with its URL, MIME type, title and
 * DRM settings in the custom data; and no request when the receiver's queue already holds the
 * playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class CastLoadRequestTest {
    private final CastReceiverStandIn receiver = new CastReceiverStandIn("Living Room TV");
    /**
     * Events go through the main looper, which send idles after each task.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final CastMediaLoader loader = new CastMediaLoader(new EmptyContainer(), new ScopeProviderImpl(), emitter);
    private final RemoteControlConfig remoteControlConfig = new RemoteControlConfig(null, Collections.emptyMap(), true, false, true, true, null);
    /**
     * Read by send when it builds the matcher, so the PlayReady test replaces it before sending.
     */
    private List<PlaybackSource> sources;

    @Before
    public void setUp() {
        WidevineConfig widevine = new WidevineConfig("https://license.test/widevine");
        widevine.setHttpHeaders(Map.of("X-Token", "abc"));
        SourceConfig movie = new SourceConfig("https://cdn.test/movie.mpd", SourceType.Dash, null, "Movie", "A movie",
                false, Collections.emptyList(), null, widevine);
        SourceConfig clip = new SourceConfig("https://cdn.test/clip.mp4", SourceType.Progressive, null, "Clip", null,
                false, Collections.emptyList(), null, new ClearKeyConfig(new ClearKeyConfigEntry("00112233", "aabb")));
        sources = List.of(source(movie), source(clip));
        // Device, session start and connection in the framework's order, so receiver.session
        // reports connected when the task runs.
        receiver.deviceAppears();
        receiver.startSession();
        receiver.sessionConnected("session-1");
    }

    private static PlaybackSource source(SourceConfig config) {
        // Only getConfig is stubbed and other calls answer Mockito defaults, so the request is
        // built from the SourceConfig alone.
        PlaybackSource source = mock(PlaybackSource.class);
        when(source.getConfig()).thenReturn(config);
        return source;
    }

    @SuppressWarnings("unchecked")
    private void send(boolean reload, int startIndex, Double startPosition) {
        // With reload false, the third test shows no load is sent when the receiver's queue
        // already matches this playlist. With true, every test in this file gets a load.
        CastQueueMatcher matcher = new CastQueueMatcher(sources, remoteControlConfig, new EmptyContainer());
        // The fixed 1.0 and true come back as the request's playback rate and autoplay, which the
        // first test asserts.
        CastLoadRequestTask task = new CastLoadRequestTask(loader, receiver.session, reload, matcher, startIndex, 1.0, true, startPosition);
        // Adapts task.execute to a two-argument Kotlin function taking a scope and a Continuation,
        // ignoring the scope.
        Function2<Object, Continuation<? super Unit>, Object> block = (scope, continuation) -> task.execute(continuation);
        r.c.j(loader.scope, null, 0, block, 3);
        // Runs whatever was posted to the main looper, so the receiver's record is complete before
        // the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReceiverGetsEverySourceWithItsDrmSettings() throws Exception {
        // Start at the second item, 10 s in: startIndex 1 and a current time of 10000 ms.
        send(true, 1, 10.0);

        assertEquals(List.of("load"), receiver.received);
        MediaLoadRequestData request = receiver.loads.get(0);
        assertEquals(1, request.getQueueData().getStartIndex());
        assertEquals(10_000, request.getCurrentTime());
        assertEquals(1.0, request.getPlaybackRate(), 0.0);
        assertEquals(Boolean.TRUE, request.getAutoplay());
        List<MediaQueueItem> items = request.getQueueData().getItems();
        assertEquals(2, items.size());

        MediaInfo movie = items.get(0).getMedia();
        assertEquals("https://cdn.test/movie.mpd", movie.getContentId());
        // The MIME type comes from the source type: DASH gives application/dash+xml, and the
        // progressive clip gives video/mp4.
        assertEquals("application/dash+xml", movie.getContentType());
        assertEquals("Movie", movie.getMetadata().getString("title"));
        JSONObject drm = movie.getCustomData().getJSONObject("drm");
        assertEquals("Widevine", drm.getString("type"));
        assertEquals("https://license.test/widevine", drm.getString("licenseUrl"));
        assertEquals("abc", drm.getJSONObject("headers").getString("X-Token"));
        // withCredentials is expected both in the DRM object and in the options object.
        assertTrue(drm.getBoolean("withCredentials"));
        JSONObject options = movie.getCustomData().getJSONObject("options");
        assertTrue(options.getBoolean("withCredentials"));

        // ClearKey keys travel inline, as a base64 data URL of the key set.
        MediaInfo clip = items.get(1).getMedia();
        assertEquals("video/mp4", clip.getContentType());
        JSONObject clearKey = clip.getCustomData().getJSONObject("drm");
        assertEquals("Clearkey", clearKey.getString("type"));
        String url = clearKey.getString("licenseUrl");
        String prefix = "data:application/json;base64,";
        assertTrue(url, url.startsWith(prefix));
        // The text after the prefix is URL-safe base64. Decoded, it must be JSON whose keys array
        // holds one entry, matching the one ClearKeyConfigEntry.
        JSONObject keys = new JSONObject(new String(Base64.decode(url.substring(prefix.length()), Base64.URL_SAFE), StandardCharsets.UTF_8));
        assertEquals(1, keys.getJSONArray("keys").length());
    }

    @Test
    public void aPlayReadySourceGoesWithItsLicenceUrlAndNoHeaders() throws Exception {
        // A DrmConfig with the PlayReady UUID and a licence URL and no headers set, so the drm
        // object must carry an empty headers object.
        DrmConfig playReady = new DrmConfig(com.bitmovin.media3.common.C.PLAYREADY_UUID, "https://license.test/playready") {
        };
        sources = List.of(source(new SourceConfig("https://cdn.test/movie.ism", SourceType.Smooth, null, "Movie", null,
                false, Collections.emptyList(), null, playReady)));
        send(true, 0, null);
        JSONObject drm = receiver.loads.get(0).getQueueData().getItems().get(0).getMedia().getCustomData().getJSONObject("drm");
        assertEquals("Playready", drm.getString("type"));
        assertEquals("https://license.test/playready", drm.getString("licenseUrl"));
        assertEquals(0, drm.getJSONObject("headers").length());
    }

    @Test
    public void aQueueThatAlreadyHoldsThePlaylistIsNotLoadedAgain() {
        // The receiver's queue holds the same two content IDs in playlist order, so the matcher
        // finds the playlist already loaded.
        receiver.queue(List.of(queueItem("https://cdn.test/movie.mpd", 11), queueItem("https://cdn.test/clip.mp4", 12)), 11, 12);
        send(false, 0, null);
        assertEquals(List.of(), receiver.received);

        // Another playlist on the receiver: the player's is loaded.
        receiver.queue(List.of(queueItem("https://cdn.test/other.mpd", 21), queueItem("https://cdn.test/clip.mp4", 22)), 21, 22);
        // The first content ID differs, so the queue no longer matches and the task sends a full
        // load.
        send(false, 0, null);
        assertEquals(List.of("load"), receiver.received);
    }
}
