/*
 * Drives a MediaSourceStateAggregator by hand with the media callbacks a wrapped source would
 * send, then checks what it records. The store is built through the player's chain of store
 * factories. The playback engine is a proxy that only hands out one audio renderer and keeps the
 * player listeners the aggregator registers. The loader, the event collector and the track and
 * selection callbacks all append to the shared calls list. Each test compares that list, and the
 * store's active period, with the order the aggregator must keep.
 */
package com.bitmovin.player.core.source2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.SourceEventCollector;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.SourceLoader;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.google.android.gms.internal.ads.q21;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The aggregator turns a source's media callbacks into the source's lifecycle, its period's
 * tracks and active period in the store, once the player's timeline has the source's window.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSourceStateAggregatorTest {
    /**
     * The only format of the proxy period, an AAC audio format, which the single audio renderer
     * below accepts, so the selector can select an audio track.
     */
    private static final Format AAC = new Format.Builder().setId("a-128").setSampleMimeType(MimeTypes.AUDIO_AAC)
            .setChannelCount(2).setSampleRate(44_100).build();

    /**
     * Method names of the recorded collaborators and simple names of dispatched events, in call
     * order; both tests compare it as a whole.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Index 0 is the listener the aggregator registered while being constructed, since the second
     * test uses it before calling the aggregator at all.
     */
    private final List<Player.Listener> playerListeners = new ArrayList<>();
    /**
     * A single-period timeline of 10,000,000 µs (10 s) whose item carries the tag "src", the same
     * id the aggregator is given.
     */
    private final Timeline timeline = new SinglePeriodTimeline(10_000_000, true, false, false, null,
            new MediaItem.Builder().setUri("http://127.0.0.1/a.mp4").setTag("src").build());
    /**
     * The period uid used for every created period, so the period the aggregator is told about is
     * the timeline's only period.
     */
    private final Object periodUid = timeline.getUidOfPeriod(0);
    /**
     * Field initializers run top to bottom, so the store must exist before aggregator() hands it
     * to the constructor.
     */
    private final SourceStore2 store = store();
    private final MediaSourceStateAggregator aggregator = aggregator();

    /**
     * Stacks the store factories, each wrapping the store built before it; the player-level
     * holders are seeded with the list ["src"], "src" and false.
     */
    private SourceStore2 store() {
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        StateStore2 players = (StateStore2) new StateHolderFactory(() -> playerStore,
                () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("src")), new StateHolderImpl<>("src"),
                        new StateHolderImpl<>(false))).get();
        return (SourceStore2) new PlaybackStoreFactory(() -> players, new SourceStoreFactory2(q21.a("src"))).get();
    }

    /**
     * Returns a proxy of any interface that appends each invoked method's name to calls and
     * answers every call with the same value: null for the loader, Unit.INSTANCE for the
     * collector.
     */
    @SuppressWarnings("unchecked")
    private static <T> T record(Class<T> type, List<String> calls, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return answer;
        });
    }

    private MediaSourceStateAggregator aggregator() {
        // Reports every format as handled, so the selector can select the AAC track for this one
        // renderer.
        RendererCapabilities audio = new RendererCapabilities() {
            @Override public String getName() { return "audio"; }
            @Override public int getTrackType() { return C.TRACK_TYPE_AUDIO; }
            @Override public int supportsFormat(Format format) { return RendererCapabilities.create(C.FORMAT_HANDLED); }
            @Override public int supportsMixedMimeTypeAdaptation() { return ADAPTIVE_NOT_SUPPORTED; }
        };
        // Any engine method other than the three handled throws, so a test fails at once if the
        // aggregator reaches for more of the engine.
        PlaybackEngine engine = (PlaybackEngine) Proxy.newProxyInstance(PlaybackEngine.class.getClassLoader(),
                new Class<?>[] {PlaybackEngine.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRendererCapabilities": return new RendererCapabilities[] {audio};
                        case "addPlayerListener": playerListeners.add((Player.Listener) args[0]); return null;
                        case "removePlayerListener": playerListeners.remove(args[0]); return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // Initialised with a no-op invalidation listener and a bandwidth meter, which a track
        // selector needs before it can select.
        BitmovinTrackSelector selector = new BitmovinTrackSelector(new AdaptiveTrackSelection.Factory());
        selector.init(() -> { }, new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build());
        SourceEventEmitter2 emitter = new SourceEventEmitter2() {
            @Override public void dispatch(SourceEvent event) { calls.add(event.getClass().getSimpleName()); }
            @Override public void offAll(Function1<? super Event, Unit> listener) { }
            @Override public <T extends SourceEvent> void on(KClass<T> eventClass, Function1<? super T, Unit> action) { }
            @Override public <T extends SourceEvent> void once(KClass<T> eventClass, Function1<? super T, Unit> action) { }
            @Override public <T extends SourceEvent> void off(KClass<T> eventClass, Function1<? super T, Unit> action) { }
            @Override public <T extends SourceEvent> void off(Function1<? super T, Unit> action) { }
        };
        // The tracks callback records whether the period id's source half is periodUid and whether
        // an audio track was selected, for example "tracks:true:true"; the selection callback only
        // records "selected".
        return new MediaSourceStateAggregator("src", ScopeProvider.create(), store, engine,
                record(SourceLoader.class, calls, null),
                (periodId, tracks) -> calls.add("tracks:" + periodId.source.uid.equals(periodUid) + ":" + tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)),
                record(SourceEventCollector.class, calls, Unit.INSTANCE),
                (selections, periodId) -> calls.add("selected"), selector, emitter);
    }

    /**
     * A period proxy whose only non-null answer is the array holding the one AAC track group.
     */
    private static MediaPeriod period() {
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(AAC));
        return (MediaPeriod) Proxy.newProxyInstance(MediaPeriod.class.getClassLoader(), new Class<?>[] {MediaPeriod.class},
                (proxy, method, args) -> method.getName().equals("getTrackGroups") ? groups : null);
    }

    /**
     * Runs everything queued on Robolectric's main looper, so anything the aggregator queued there
     * has run before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPeriodGetsItsTracksAndBecomesActiveOnceTheTimelineHasTheSource() {
        // Creating the source records "load"; a period created before the timeline holds the
        // window only produces a Warning event, with no tracks.
        aggregator.onSourceCreated(null);
        idle();
        aggregator.onPeriodCreated(periodUid, period());
        assertEquals(List.of("load", "Warning"), calls);

        // Sent twice with the same timeline, yet onPrepared shows up only once in the list below.
        playerListeners.get(0).onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        playerListeners.get(0).onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        // With the window now known, the period's tracks are selected and reported, and it becomes
        // the active period, keyed by its playlist uid.
        aggregator.onPeriodCreated(periodUid, period());
        idle();
        assertEquals(List.of("load", "Warning", "onPrepared", "tracks:true:true"), calls);
        assertEquals(new MediaUid.PlaylistUid(periodUid), store.getSourceState().activePeriodId.getValue());
    }

    @Test
    public void afterReleaseNewPeriodsAreIgnoredAndContinuedLoadingCollectsTheBuffer() {
        // Without onSourceCreated nothing records "load"; onPrepared is still recorded once.
        playerListeners.get(0).onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        aggregator.onSourceReset();
        // Reset and release add "collect" and then "release"; the period created after release
        // gets neither a Warning nor tracks.
        aggregator.onSourceReleased(null);
        aggregator.onPeriodCreated(periodUid, period());
        idle();
        assertEquals(List.of("onPrepared", "collect", "release"), calls);
        // dispose removes the listener it added, leaving the engine with none.
        aggregator.dispose();
        assertEquals(List.of(), playerListeners);
    }
}
