/*
 * Feeds a parsed HLS media playlist to a DateRangeMetadataSource and records what it calls on its
 * proxied collaborators. The playlist is wrapped in a one-window timeline, which a proxied
 * playback engine serves. Window information for source "a" is dispatched to the shared store
 * twice, and the main looper is idled after each dispatch. The ordered strings in seen are then
 * compared with the expected calls.
 */
package com.bitmovin.player.core.daterange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.hls.HlsManifests;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback3.LiveWindowInfo;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.sync.MetadataHolder;
import com.bitmovin.player.core.util.AttributesParserImpl;
import com.bitmovin.player.core.util.SegmentTimeline;
import com.google.android.gms.internal.ads.q21;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Date ranges of a source's HLS media playlist become MetadataParsed events and scheduled metadata. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeMetadataTest {
    /**
     * Each factory wraps the store that its supplier returns, so base, playerStore, store and
     * sourceStore form one chain. Window information dispatched on store is what sourceStore hands
     * to the date range source.
     */
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final SourceStore2 sourceStore = (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    /**
     * One line per recorded call, in call order, shared by every proxy that recording creates; a
     * fresh list exists for each test instance.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * Proxies an interface that logs each call with arguments as "methodName arg arg".
     * MetadataParsed events are rendered as type, ids and start time, MetadataHolder as its ids,
     * and Warning as its message; any other argument uses its toString. Only fit for interfaces
     * whose called methods return objects, void or boolean, because every other return is null.
     */
    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args is null for no-argument calls, so these are never logged; equals is skipped so
            // identity checks never show up in the expected list.
            if (args != null && !method.getName().equals("equals")) {
                StringBuilder line = new StringBuilder(method.getName());
                for (Object arg : args) {
                    if (arg instanceof SourceEvent.MetadataParsed) {
                        SourceEvent.MetadataParsed event = (SourceEvent.MetadataParsed) arg;
                        arg = event.type + " " + ids(event.metadata) + " at " + event.metadata.startTime;
                    } else if (arg instanceof MetadataHolder) {
                        arg = ids(((MetadataHolder) arg).metadata);
                    } else if (arg instanceof SourceEvent.Warning) {
                        arg = ((SourceEvent.Warning) arg).message;
                    }
                    line.append(' ').append(arg);
                }
                seen.add(line.toString());
            }
            // A boolean return cannot be null because unboxing null into a primitive throws, so
            // false is given instead.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    /**
     * Concatenates the ids of all entries with no separator, so entries "ad1" and "ad2" would give
     * "ad1ad2". A non-DateRangeMetadata entry throws ClassCastException.
     */
    private static String ids(com.bitmovin.player.api.metadata.Metadata metadata) {
        StringBuilder ids = new StringBuilder();
        for (Object entry : metadata.entries) {
            ids.append(((DateRangeMetadata) entry).id);
        }
        return ids.toString();
    }

    /**
     * Builds the same setup for every test, then dispatches two windows that share one playlist.
     * Only getCurrentTimeline answers on the engine proxy; every other engine call gets null.
     */
    private void play(String playlistText) throws Exception {
        HlsMediaPlaylist playlist = (HlsMediaPlaylist) new HlsPlaylistParser()
                .parse(Uri.parse("http://127.0.0.1/live.m3u8"), new ByteArrayInputStream(playlistText.getBytes(StandardCharsets.UTF_8)));
        // The manifest is attached to the timeline window below, which is where the source can
        // reach the playlist.
        Object manifest = HlsManifests.of(playlist);
        // A single seekable, dynamic window with a live configuration, 12_000_000 us (12 s) long.
        // Its one period has the same duration and index 0, so the parsed playlist is the only
        // manifest present.
        Timeline timeline = new Timeline() {
            public int getWindowCount() { return 1; }
            public Window getWindow(int index, Window window, long projection) {
                return window.set(0, new MediaItem.Builder().setUri("http://127.0.0.1/live.m3u8").setTag("a").build(), manifest,
                        0, 0, 0, true, true, MediaItem.LiveConfiguration.UNSET, 0, 12_000_000L, 0, 0, 0);
            }
            public int getPeriodCount() { return 1; }
            public Period getPeriod(int index, Period period, boolean setIds) { return period.set(0, 0, 0, 12_000_000L, 0); }
            public int getIndexOfPeriod(Object uid) { return 0; }
            public Object getUidOfPeriod(int index) { return 0; }
        };
        PlaybackEngine engine = (PlaybackEngine) Proxy.newProxyInstance(PlaybackEngine.class.getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        // The event emitter, segment timeline and deficiency service are recording proxies, so
        // their calls land in seen. The parser composes the HLS date range parser with the
        // duration resolver.
        new DateRangeMetadataSource("a", ScopeProvider.create(), sourceStore, recording(SourceEventEmitter2.class), engine,
                recording(SegmentTimeline.class),
                new DateRangeMetadataParser(new HlsDateRangeParser(new AttributesParserImpl()), new DateRangeDurationResolverImpl()),
                recording(DeficiencyService.class));

        // The window lies 2 s into the session.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(2_000L, 0L, 0L, false, 12_000L, null, 0L, 0L)));
        // Runs work queued on the main looper, so the source's calls are recorded before the next
        // dispatch.
        shadowOf(Looper.getMainLooper()).idle();
        // The same playlist in a later window is not handled again.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(2_000L, 0L, 0L, false, 12_500L, null, 0L, 0L)));
        // The expected lists contain each id once, so this second pass must record nothing new.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ad1 tag appears twice and is reported once. ad1 starts at 2 + 6 = 8 s and ends at 8 + 10
     * = 18 s, logged as 8000000 and 18000000 us. ad2 starts at 2 + 7.5 = 9.5 s, and its end equals
     * its start because it has no duration. Each range gives an emit followed by an add.
     */
    @Test
    public void eachDateRangeIsReportedOnceAtItsProgramDateTime() throws Exception {
        play("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n"
                + "#EXT-X-PROGRAM-DATE-TIME:2024-01-01T00:00:00.000Z\n"
                + "#EXT-X-DATERANGE:ID=\"ad1\",START-DATE=\"2024-01-01T00:00:06.000Z\",DURATION=10.0\n"
                + "#EXTINF:4.0,\ns0.ts\n"
                + "#EXT-X-DATERANGE:ID=\"ad1\",START-DATE=\"2024-01-01T00:00:06.000Z\",DURATION=10.0\n"
                + "#EXT-X-DATERANGE:ID=\"ad2\",START-DATE=\"2024-01-01T00:00:07.500Z\"\n"
                + "#EXTINF:4.0,\ns1.ts\n");

        // 2 s window offset + 6 s after the program date time; ad1 lasts 10 s, ad2 has no duration.
        assertEquals(List.of(
                "emit DATERANGE ad1 at 8.0", "add ad1 8000000 18000000",
                "emit DATERANGE ad2 at 9.5", "add ad2 9500000 9500000"), seen);
    }

    /**
     * Without a program date time no event or add is recorded, and the warning appears once even
     * though two windows are dispatched.
     */
    @Test
    public void dateRangesWithoutProgramDateTimeGiveOneWarning() throws Exception {
        play("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n"
                + "#EXT-X-DATERANGE:ID=\"ad1\",START-DATE=\"2024-01-01T00:00:06.000Z\",DURATION=10.0\n"
                + "#EXTINF:4.0,\ns0.ts\n");

        assertEquals(List.of("onWarning Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported."), seen);
    }
}
