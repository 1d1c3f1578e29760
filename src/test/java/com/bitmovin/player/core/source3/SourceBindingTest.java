/*
 * Checks that a SourceBinding for source "src" registers one analytics listener on the engine and
 * forwards a track change to its observer under three conditions. The event's timeline must be
 * this source's, the event must name a media period, and the store must already hold that period.
 * The engine is a proxy that only records listener registration, and the store comes from the same
 * factory chain the player uses. Each test binds once and drives the single recorded listener by
 * hand; dispose must take that listener back off the engine.
 */
package com.bitmovin.player.core.source3;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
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
import com.google.android.gms.internal.ads.q21;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A source's binding to the engine passes on the tracks of its own periods that the store knows,
 * and nothing else, until it is disposed.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceBindingTest {
    /**
     * Listeners the binding registered on the proxy engine; removal takes them out again, which is
     * what the dispose check reads.
     */
    private final List<AnalyticsListener> engineListeners = new ArrayList<>();
    /**
     * One entry per forwarded change, written as period uid and group count, so both order and
     * count compare as plain strings.
     */
    private final List<String> observed = new ArrayList<>();
    /**
     * Both timelines hold one period and differ only in the tag of their media item, which is the
     * source id.
     */
    private final Timeline mine = timeline("src");
    private final Timeline other = timeline("other");
    private final Object periodUid = mine.getUidOfPeriod(0);

    /**
     * A single seekable, non-dynamic period of 10,000,000 microseconds.
     */
    private static Timeline timeline(String sourceId) {
        MediaItem item = new MediaItem.Builder().setUri("http://127.0.0.1/a.mp4").setTag(sourceId).build();
        return new SinglePeriodTimeline(10_000_000, true, false, false, null, item);
    }

    /**
     * Chains the factories, each receiving the previous store through a supplier, with "src" as
     * the only registered and active source. With knowsThePeriod set, an empty audio map is
     * dispatched for the period, which is enough for the store to hold it. Otherwise the store
     * holds no period for the source.
     */
    private SourceStore2 store(boolean knowsThePeriod) {
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        StateStore2 players = (StateStore2) new StateHolderFactory(() -> playerStore,
                () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("src")), new StateHolderImpl<>("src"),
                        new StateHolderImpl<>(false))).get();
        SourceStore2 store = (SourceStore2) new PlaybackStoreFactory(() -> players, new SourceStoreFactory2(q21.a("src"))).get();
        if (knowsThePeriod) {
            // The source uid and the playlist uid both carry this timeline's period uid, the
            // second paired with a window key.
            CombinedPeriodId period = new CombinedPeriodId(new MediaUid.SourceUid(periodUid), new MediaUid.PlaylistUid(Pair.create("w", periodUid)));
            store.dispatch(new SourceCommand.UpdateAvailableAudio("src", period, Map.<AudioTrack, List<AudioQuality>>of()));
        }
        return store;
    }

    private SourceBinding bind(SourceStore2 store) {
        // Only listener add and remove are answered; any other engine call throws, which holds the
        // binding to those two.
        PlaybackEngine engine = (PlaybackEngine) Proxy.newProxyInstance(PlaybackEngine.class.getClassLoader(),
                new Class<?>[] {PlaybackEngine.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addAnalyticsListener": engineListeners.add((AnalyticsListener) args[0]); return null;
                        case "removeAnalyticsListener": engineListeners.remove(args[0]); return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // For Tracks.EMPTY the observer entry reads "<uid>:0", since the empty tracks have no
        // groups.
        return new SourceBinding("src", store, (periodId, tracks) -> observed.add(periodId.source.uid + ":" + tracks.getGroups().size()), engine);
    }

    private static AnalyticsListener.EventTime at(Timeline timeline, MediaSource.MediaPeriodId id) {
        // Sets the same timeline and period id as both the event's and the current ones, with
        // every time at zero.
        return new AnalyticsListener.EventTime(0, timeline, 0, id, 0, timeline, 0, id, 0, 0);
    }

    @Test
    public void tracksOfAKnownPeriodOfThisSourceArePassedOn() {
        bind(store(true));
        AnalyticsListener listener = engineListeners.get(0);
        MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId(periodUid);
        listener.onTracksChanged(at(mine, id), Tracks.EMPTY);
        // Same period id but the other source's timeline: the timeline, not the id alone, has to
        // mark the event as not this source's.
        listener.onTracksChanged(at(other, id), Tracks.EMPTY);
        // No media period id, so there is no period to look up and nothing is forwarded.
        listener.onTracksChanged(at(mine, null), Tracks.EMPTY);
        // Exactly one entry: the first event's period uid with zero groups.
        assertEquals(List.of(periodUid + ":0"), observed);
    }

    @Test
    public void aPeriodTheStoreDoesNotKnowIsSkippedAndDisposeUnbinds() {
        SourceBinding binding = bind(store(false));
        // The period is this source's, but the store was never told of it, so nothing is
        // forwarded.
        engineListeners.get(0).onTracksChanged(at(mine, new MediaSource.MediaPeriodId(periodUid)), Tracks.EMPTY);
        assertEquals(List.of(), observed);
        binding.dispose();
        // dispose removed the single listener that bind registered.
        assertEquals(List.of(), engineListeners);
    }
}
