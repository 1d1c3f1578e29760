package com.bitmovin.player.core.playback3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback2.PlayheadMove;
import com.bitmovin.player.core.playback2.PlayheadPosition;
import com.bitmovin.player.core.playback2.SeekOrigin;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Seeks and time shifts as the store's playhead moves carry them to the engine
 * (StoreSourceChangeListener -> store -> TimelineSyncController), with their events.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekRoutingTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a", "b")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final List<String> engineCalls = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));

    /** Two windows, for sources "a" and "b". */
    private final Timeline timeline = new Timeline() {
        public int getWindowCount() { return 2; }
        public Window getWindow(int index, Window window, long defaultPositionProjectionUs) {
            MediaItem item = new MediaItem.Builder().setUri("http://127.0.0.1/" + index).setTag(index == 0 ? "a" : "b").build();
            return window.set(index, item, null, 0, 0, 0, true, false, null, 0, 60_000_000L, index, index, 0);
        }
        public int getPeriodCount() { return 2; }
        public Period getPeriod(int index, Period period, boolean setIds) { return period.set(index, index, index, 60_000_000L, 0); }
        public int getIndexOfPeriod(Object uid) { return (Integer) uid; }
        public Object getUidOfPeriod(int index) { return index; }
    };

    private PlaybackSource source(String id, SourceType type) {
        return Fakes.of(PlaybackSource.class, Map.of("getId", args -> id,
                "getConfig", args -> new SourceConfig("http://127.0.0.1/" + id, type)), null);
    }

    private void start(SourceType typeOfA) {
        new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
        new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("b"))).get();
        PlaybackSource a = source("a", typeOfA);
        PlaybackSource b = source("b", SourceType.Progressive);
        ManifestSources sources = Fakes.of(ManifestSources.class, Map.of(
                "getSource", args -> "a".equals(args[0]) ? a : b,
                "getActiveSource", args -> a), null);
        PlaybackEngine engine = Fakes.of(PlaybackEngine.class, Map.of("getCurrentTimeline", args -> timeline), engineCalls);
        for (Class<? extends PlayerEvent> type : List.of(PlayerEvent.Seek.class, PlayerEvent.Seeked.class,
                PlayerEvent.TimeShift.class, PlayerEvent.TimeShifted.class)) {
            emitter.subscribe(JvmClassMappingKt.getKotlinClass(type), event -> {
                events.add(event.getClass().getSimpleName());
                return Unit.INSTANCE;
            });
        }
        PlaybackTimeTranslator translator = new PlaybackTimeTranslator() {
            public void reportPlaybackTime() { }
            public void dispose() { }
        };
        new TimelineSyncController(ScopeProvider.create(), store, emitter, sources, engine, translator);
        move(null);
    }

    private void move(PlayheadMove move) {
        if (move != null) {
            store.dispatch(new PlayerAction.SetPlayheadMode(move));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> seeks() {
        List<String> seeks = new ArrayList<>();
        for (String call : engineCalls) {
            if (call.startsWith("seekTo")) {
                seeks.add(call);
            }
        }
        return seeks;
    }

    @Test
    public void aSeekGoesToTheTargetSourcesWindowAndOnlyAPublicOneIsAnnounced() {
        start(SourceType.Progressive);
        new StoreSourceChangeListener(store).onStateChanged(source("b", SourceType.Progressive), 5.0, true);
        move(null);
        move(PlayheadMove.Companion.instance);
        // A negative target starts the source from its beginning; an internal seek emits nothing.
        new StoreSourceChangeListener(store).onStateChanged(source("a", SourceType.Progressive), -5.0, false);
        move(null);
        move(PlayheadMove.Companion.instance);

        assertEquals(List.of("seekToWindow 1 5000", "seekToWindow 0 0"), seeks());
        assertEquals(List.of("Seek", "Seeked"), events);
    }

    @Test
    public void aTimeShiftSeeksRelativeToTheLiveWindowStart() {
        start(SourceType.Dash);
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(100_000L, 90_000L, 0L, false, 60_000L, null, 54_000L, 54_000L)));
        move(new PlayheadMove.TimeShift(150.0, 120.0, SeekOrigin.Public));
        move(PlayheadMove.Companion.instance);
        assertEquals(List.of("seekTo 20000"), seeks());
        assertEquals(List.of("TimeShift", "TimeShifted"), events);
    }

    @Test
    public void anHlsTimeShiftCountsFromTheWindowsOffsetInTheSession() {
        start(SourceType.Hls);
        store.dispatch(new SourceCommand.SetWindowInformation("a", new LiveWindowInfo(100_000L, 90_000L, 0L, false, 60_000L, null, 54_000L, 54_000L)));
        move(new PlayheadMove.TimeShift(40.0, 25.0, SeekOrigin.Internal));
        move(PlayheadMove.Companion.instance);
        assertEquals(List.of("seekTo 15000"), seeks());
        assertEquals(List.of(), events);
    }
}
