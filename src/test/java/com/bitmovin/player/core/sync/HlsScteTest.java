/*
 * Hands an HlsSourceHandler a parsed HLS media playlist with two SCTE-35 tags, through a
 * one-window timeline and a proxy engine. The test then updates the source's window information
 * twice and checks the calls made to the event emitter and the segment timeline. Both
 * collaborators are dynamic proxies that record each emit or add call as a line in seen, so the
 * final assertion fixes the order and count of calls, with metadata start times traced from the
 * window offset.
 */
package com.bitmovin.player.core.sync;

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
import com.bitmovin.player.base.internal.util.ScopeProvider;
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

/** HLS SCTE-35 tags of a source's media playlist become MetadataParsed events and scheduled metadata. */
@RunWith(RobolectricTestRunner.class)
public class HlsScteTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    /**
     * A player state with the single source "a", which is also the active one.
     */
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final SourceStore2 sourceStore = (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    private final List<String> seen = new ArrayList<>();

    /**
     * Records only calls named emit or add. MetadataParsed arguments are printed as type and
     * metadata, and all other arguments through their string form.
     */
    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("emit") || method.getName().equals("add")) {
                StringBuilder line = new StringBuilder(method.getName());
                for (Object arg : args) {
                    line.append(' ').append(arg instanceof SourceEvent.MetadataParsed
                            ? ((SourceEvent.MetadataParsed) arg).type + " " + ((SourceEvent.MetadataParsed) arg).metadata : arg);
                }
                seen.add(line.toString());
            }
            // Boolean methods get false, because a null could not be unboxed to the primitive
            // return value.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void scteTagsAreReportedOnceAtTheirTimeInTheWindow() throws Exception {
        // Three 4 s segments; the SCTE35 tag follows s0 and the CUE-OUT tag follows s1, so they
        // sit at 4 s and 8 s into the playlist.
        String text = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n"
                + "#EXTINF:4.0,\ns0.ts\n#EXT-X-SCTE35:CUE=\"/DAlAAA=\",ID=\"1\",DURATION=30\n#EXTINF:4.0,\ns1.ts\n"
                // A single attribute, with no comma to split on, is one message (MetadataConverter).
                + "#EXT-X-CUE-OUT:DURATION=30\n#EXTINF:4.0,\ns2.ts\n";
        HlsMediaPlaylist playlist = (HlsMediaPlaylist) new HlsPlaylistParser()
                .parse(Uri.parse("http://127.0.0.1/live.m3u8"), new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Object manifest = HlsManifests.of(playlist);
        // One live window and one period of 12_000_000 µs (12 s), with the parsed playlist's
        // manifest as the window's manifest.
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
        // Only getCurrentTimeline is answered; every other engine method returns null.
        PlaybackEngine engine = (PlaybackEngine) Proxy.newProxyInstance(PlaybackEngine.class.getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        // The handler is not kept; its effects show only in the recorded calls.
        new HlsSourceHandler(ScopeProvider.create(), sourceStore, recording(SegmentTimeline.class), recording(SourceEventEmitter2.class), engine, "a");

        // The window lies 2 s into the session, so the tag after the first segment sits at 2 + 4 s.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(2_000L, 0L, 0L, false, 12_000L, null, 0L, 0L)));
        shadowOf(Looper.getMainLooper()).idle();
        // The same playlist in a later window is not handled again.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(2_000L, 0L, 0L, false, 12_500L, null, 0L, 0L)));
        shadowOf(Looper.getMainLooper()).idle();

        // Each attribute of the tag becomes one ScteMessage, in the order written.
        String cue = "Metadata(entries=[ScteMessage(key=CUE, value=/DAlAAA=), ScteMessage(key=ID, value=1), ScteMessage(key=DURATION, value=30)], startTime=6.0)";
        String cueOut = "Metadata(entries=[ScteMessage(key=DURATION, value=30)], startTime=10.0)";
        // Each tag is emitted as MetadataParsed, then added to the segment timeline with its start
        // in microseconds: 2 + 4 = 6 s gives 6000000, and 2 + 8 = 10 s gives 10000000.
        assertEquals(List.of("emit SCTE " + cue, "add MetadataHolder(metadata=" + cue + ", type=SCTE) 6000000 0",
                "emit SCTE " + cueOut, "add MetadataHolder(metadata=" + cueOut + ", type=SCTE) 10000000 0"),
                seen);
    }
}
