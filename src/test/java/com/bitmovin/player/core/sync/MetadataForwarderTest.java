/*
 * Checks how decoded timed metadata becomes events. MetadataForwarder is built over a shared state
 * store, a player emitter posting to the main looper, a source emitter, and proxies for the
 * source, the playlist's sources and the playback engine. Each test dispatches window information
 * for source "a" into the store. It then feeds metadata through onMetadataAtWindow (decoded, with
 * a position and window index) and onMetadata (played out). Both emitters append to one list, so a
 * single expected list pins which events came, their order and their times.
 */
package com.bitmovin.player.core.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.events.DefaultSourceEventEmitter;
import com.bitmovin.player.core.events.SourceEventEmitter;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback3.LiveWindowInfo;
import com.bitmovin.player.core.playback3.VodWindowInfo;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Decoded timed metadata: reported as MetadataParsed at its time in the session, and as Metadata when played out. */
@RunWith(RobolectricTestRunner.class)
public class MetadataForwarderTest {
    /**
     * Each factory takes a supplier of the store below it, so base, playerStore and store must be
     * declared in this order; store is what the forwarder gets and what the tests dispatch to.
     */
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    /**
     * The player-state store is seeded with a list holding "a", the value "a" and false; "a" is
     * also the id the source proxy reports.
     */
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    /**
     * Shared by both emitters as "Kind TYPE at startTime" entries, so cross-emitter order is
     * visible in one assertion.
     */
    private final List<String> seen = new ArrayList<>();

    {
        // Instance initializers run after the field initializers above them, so store is already
        // set when this supplier is read; the returned object is not kept.
        new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    }

    private MetadataForwarder forwarder(SourceType type) {
        // Player events go through a main-looper Handler, which is why each test idles the looper
        // before reading seen.
        MainThreadEventEmitter playerEmitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
        playerEmitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.Metadata.class), event -> {
            seen.add("Metadata " + event.type + " at " + event.metadata.startTime);
            return Unit.INSTANCE;
        });
        SourceEventEmitter sourceEmitter = new DefaultSourceEventEmitter();
        sourceEmitter.on(JvmClassMappingKt.getKotlinClass(SourceEvent.MetadataParsed.class), event -> {
            seen.add("MetadataParsed " + event.type + " at " + event.metadata.startTime);
            return Unit.INSTANCE;
        });
        // Stands in for source "a"; its config carries the source type under test, which is what
        // separates the live DASH case from the HLS one.
        PlaybackSource source = (PlaybackSource) Proxy.newProxyInstance(PlaybackSource.class.getClassLoader(), new Class<?>[]{PlaybackSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getId": return "a";
                        case "getConfig": return new SourceConfig("http://127.0.0.1/a", type);
                        case "getSourceEventEmitter": return sourceEmitter;
                        // Methods returning boolean get false because a proxy handler that returns
                        // null for a primitive return type throws NullPointerException.
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        // Points the emitter back at the proxy source it reports for.
        sourceEmitter.source = source;
        ManifestSources sources = (ManifestSources) Proxy.newProxyInstance(ManifestSources.class.getClassLoader(), new Class<?>[]{ManifestSources.class},
                (proxy, method, args) -> method.getName().startsWith("getSource") ? source : null);
        // One window and one period of 60_000_000 µs (60 s); the media item is tagged "a" like the
        // source, and the window is seekable and not dynamic.
        Timeline timeline = new Timeline() {
            public int getWindowCount() { return 1; }
            public Window getWindow(int index, Window window, long projection) {
                return window.set(0, new MediaItem.Builder().setUri("http://127.0.0.1/a").setTag("a").build(), null,
                        0, 0, 0, true, false, null, 0, 60_000_000L, 0, 0, 0);
            }
            public int getPeriodCount() { return 1; }
            public Period getPeriod(int index, Period period, boolean setIds) { return period.set(0, 0, 0, 60_000_000L, 0); }
            public int getIndexOfPeriod(Object uid) { return 0; }
            public Object getUidOfPeriod(int index) { return 0; }
        };
        PlaybackEngine engine = (PlaybackEngine) Proxy.newProxyInstance(PlaybackEngine.class.getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> method.getName().equals("getCurrentTimeline") ? timeline : null);
        return new MetadataForwarder(ScopeProvider.create(), sources, store, playerEmitter, engine);
    }

    /**
     * Scheme, value, 2_000 ms duration and payload are fixed and only the id varies, so emsg(1)
     * played out matches the emsg(1) decoded before, while emsg(2) matches nothing.
     */
    private static Metadata emsg(long id) {
        return new Metadata(new EventMessage("urn:test", "1", 2_000L, id, new byte[]{1}));
    }

    @Test
    public void liveDashMetadataIsTimedInTheSessionAndPlayedOutAtThatTime() {
        // The expected 112.0 below is the decoded position 12.0 plus 100, in line with the
        // 100_000L in this live window information.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(0L, 100_000L, 0L, false, 60_000L, null, 0L, 0L)));
        MetadataForwarder forwarder = forwarder(SourceType.Dash);
        forwarder.onMetadataAtWindow(emsg(1), 12.0, 0);
        // 140.0 becomes the time given to metadata that was never decoded.
        store.dispatch(new PlayerAction.SetPlaybackTime(140.0));
        // Played out with the time it was decoded at; unknown metadata takes the current time.
        forwarder.onMetadata(emsg(1));
        forwarder.onMetadata(emsg(2));
        // Decoded metadata without a window is not recorded.
        forwarder.onMetadataAtWindow(emsg(3), 5.0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("MetadataParsed EMSG at 112.0", "Metadata EMSG at 112.0", "Metadata EMSG at 140.0"), seen);
    }

    @Test
    public void vodAndHlsMetadataKeepTheirDecodedPosition() {
        // The same 100_000L as in the live test, yet the expected time stays 12.0: with VoD window
        // information and an HLS source the decoded position is reported as it is.
        store.dispatch(new SourceCommand.SetWindowInformation("a", new VodWindowInfo(0L, 100_000L, 0L, false, 60_000L, null)));
        forwarder(SourceType.Hls).onMetadataAtWindow(emsg(1), 12.0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("MetadataParsed EMSG at 12.0"), seen);
    }
}
