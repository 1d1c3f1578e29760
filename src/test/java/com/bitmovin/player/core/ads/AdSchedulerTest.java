/*
 * Tests AdScheduler's rules with a real store chain and a MainThreadEventEmitter on Robolectric's
 * main looper. Fake progressive loader and player record positions into loaded and played, and
 * ContentTime reports the duration. scheduler() wires the managers, subscribes to Warning, Info
 * and AdScheduled, and builds the scheduler. emit() copies a TimeChanged time into the store,
 * dispatches the event and drains the looper. Tests set playback to Play through the store, add
 * items, send play, time or finish events, and then compare the recorded positions.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad schedule's rules, through AdScheduler as the ad module joins it (the player's store and
 * event emitter, AdLoaderManager and AdPlayerManager over one loader and one player per source
 * type): when an ad item is loaded and handed to the ad player, and in which order.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSchedulerTest {
    /**
     * Each store wraps the one built before it: actions, then the source and playback-control
     * store, then the player state store. AdScheduler reads this last one.
     */
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore =
            (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"),
                    new StateHolderImpl<>(false))).get();
    /**
     * Delivery goes through the main looper, so listeners run only once emit() idles it.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final ContentTime content = new ContentTime();
    private final List<String> loaded = new ArrayList<>();
    private final List<String> played = new ArrayList<>();
    private final List<PlayerEvent> events = new ArrayList<>();
    /**
     * Filled by the loader manager's error listener with strings of the form "code message".
     */
    private final List<String> errors = new ArrayList<>();

    /** The progressive loader: each load succeeds at once. */
    private final AdLoader progressiveLoader = new AdLoader() {
        @Override
        public void loadAd(AdItemState adItemState) {
            loaded.add(adItemState.adItem.position);
            adItemState.setStatus(AdState.LOADED);
        }

        @Override
        public void setErrorListener(AdErrorListener errorListener) {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void release() {
        }
    };

    /**
     * enqueue only records the position, so played lists ads in the order they were handed over.
     * play does nothing, so no ad ever ends.
     */
    private final AdPlayer progressivePlayer = new AdPlayer() {
        @Override
        public boolean hasActivePlayer() {
            return false;
        }

        @Override
        public void enqueue(AdItemState adItemState) {
            played.add(adItemState.adItem.position);
        }

        @Override
        public void play() {
        }

        @Override
        public void release() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void skipAd() {
        }
    };

    /**
     * Only Progressive has a loader and a player, so Ima items meet neither. Each call subscribes
     * the listeners again; every test calls this once.
     */
    private AdScheduler scheduler() {
        Map<AdSourceType, AdLoader> loaders = new EnumMap<>(AdSourceType.class);
        loaders.put(AdSourceType.Progressive, progressiveLoader);
        Map<AdSourceType, AdPlayer> players = new EnumMap<>(AdSourceType.class);
        players.put(AdSourceType.Progressive, progressivePlayer);
        AdLoaderManager loaderManager = new AdLoaderManager(loaders, emitter);
        loaderManager.setErrorListener((item, code, message, config) -> errors.add(code + " " + message));
        AdPlayerManager playerManager = new AdPlayerManager(players, emitter);
        for (Class<? extends PlayerEvent> type : List.of(PlayerEvent.Warning.class, PlayerEvent.Info.class, PlayerEvent.AdScheduled.class)) {
            emitter.on(JvmClassMappingKt.getKotlinClass(type), event -> {
                events.add(event);
                return kotlin.Unit.INSTANCE;
            });
        }
        return new AdScheduler(store, emitter, ScopeProvider.create(), new PlayerConfig(), content,
                loaderManager, playerManager, null);
    }

    /**
     * The URL is derived from the position, so the items differ only by position and type.
     */
    private static AdItemState item(String position, AdSourceType type) {
        return new AdItemState(new AdItem(position, new AdSource[]{new AdSource(type, "http://127.0.0.1/" + position + ".mp4")}));
    }

    private void emit(PlayerEvent event) {
        // The content's time events carry the store's playback time, which the scheduler reads.
        if (event instanceof PlayerEvent.TimeChanged) {
            store.dispatch(new PlayerAction.SetPlaybackTime(((PlayerEvent.TimeChanged) event).time));
        }
        emitter.dispatch(event);
        // The looper is drained twice so that work posted while the event is handled also runs
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preMidAndPostRollEachStartAtTheirTimeInOrder() {
        // The post-roll needs a known duration, here 30.
        content.duration = 30.0;
        AdScheduler scheduler = scheduler();
        // Scheduled before playback, in another order than they are due.
        scheduler.addAd(item("post", AdSourceType.Progressive));
        scheduler.addAd(item("00:00:05", AdSourceType.Progressive));
        // Items are added in the order post, mid, pre, so the play order below comes from their
        // offsets, not from when they were added.
        scheduler.addAd(item("pre", AdSourceType.Progressive));
        assertEquals(Collections.emptyList(), played);

        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        // The pre-roll has offset 0 and starts on Play.
        emit(new PlayerEvent.Play(0.0));
        assertEquals(List.of("pre"), played);

        emit(new PlayerEvent.TimeChanged(4.9));
        assertEquals(List.of("pre"), played);
        // "00:00:05" is 5 s, so it is not due at 4.9 and is due at 5.0.
        emit(new PlayerEvent.TimeChanged(5.0));
        assertEquals(List.of("pre", "00:00:05"), played);

        // Reaching the mid-roll again does not start it twice.
        emit(new PlayerEvent.TimeChanged(6.0));
        emit(new PlayerEvent.TimeChanged(29.0));
        assertEquals(List.of("pre", "00:00:05"), played);

        // The post-roll is due only when playback finishes, not at 29 s.
        emit(new PlayerEvent.PlaybackFinished());
        assertEquals(List.of("pre", "00:00:05", "post"), played);
        // loaded equals played because every load completes at once. There is one AdScheduled
        // event per addAd.
        assertEquals(List.of("pre", "00:00:05", "post"), loaded);
        assertEquals(3, countScheduled());
    }

    @Test
    public void breaksDueTogetherStartByOffsetThenInTheOrderTheyWereScheduled() {
        // With a duration of 20, the offsets are 8, 50% = 10, 00:00:05 = 5 and 5.
        content.duration = 20.0;
        AdScheduler scheduler = scheduler();
        scheduler.addAd(item("8", AdSourceType.Progressive));
        scheduler.addAd(item("50%", AdSourceType.Progressive));
        scheduler.addAd(item("00:00:05", AdSourceType.Progressive));
        scheduler.addAd(item("5", AdSourceType.Progressive));
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        // The playhead passes over all four at once (a seek to 12 s): each overlapping break
        // plays, the earlier offset first, the same offset in schedule order.
        emit(new PlayerEvent.TimeChanged(12.0));
        // Sorted by offset: 5, 5, 8, 10. The two at 5 keep schedule order, so "00:00:05", added
        // before "5", comes first.
        assertEquals(List.of("00:00:05", "5", "8", "50%"), played);
    }

    @Test
    public void adsAreLoadedTheirPreloadOffsetBeforeTheyAreDue() {
        content.duration = 60.0;
        AdScheduler scheduler = scheduler();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        // The fourth AdItem argument, 5.0, is the preload offset, so the item due at 20 is loaded
        // at 20 - 5 = 15.
        scheduler.addAd(new AdItemState(new AdItem("20",
                new AdSource[]{new AdSource(AdSourceType.Progressive, "http://127.0.0.1/a.mp4")}, null, 5.0)));
        emit(new PlayerEvent.TimeChanged(14.0));
        assertEquals(Collections.emptyList(), loaded);
        emit(new PlayerEvent.TimeChanged(15.0));
        assertEquals(List.of("20"), loaded);
        assertEquals(Collections.emptyList(), played);
        emit(new PlayerEvent.TimeChanged(20.0));
        assertEquals(List.of("20"), played);
    }

    @Test
    public void percentagePositionWaitsForTheContentDuration() {
        // -1 means the duration is unknown, so a percentage position cannot be resolved yet.
        content.duration = -1.0;
        AdScheduler scheduler = scheduler();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        scheduler.addAd(item("50%", AdSourceType.Progressive));
        emit(new PlayerEvent.TimeChanged(40.0));
        assertEquals(Collections.emptyList(), played);

        // The duration changes with no notification, so the scheduler must read getDuration when
        // it handles a time event; 50% of 60 is 30.
        content.duration = 60.0;
        emit(new PlayerEvent.TimeChanged(29.0));
        assertEquals(Collections.emptyList(), played);
        emit(new PlayerEvent.TimeChanged(30.0));
        assertEquals(List.of("50%"), played);
    }

    @Test
    public void adScheduledWhilePlayingStartsAtOnceWhenDue() {
        content.duration = 30.0;
        AdScheduler scheduler = scheduler();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        // The playback time is already 12, past the new item's offset of 10.
        store.dispatch(new PlayerAction.SetPlaybackTime(12.0));
        scheduler.addAd(item("10", AdSourceType.Progressive));
        // Nothing but addAd runs here, yet the ad is enqueued immediately.
        assertEquals(List.of("10"), played);
    }

    @Test
    public void adOfATypeWithoutLoaderIsReportedAndLeavesTheSchedule() {
        content.duration = 30.0;
        AdScheduler scheduler = scheduler();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        AdItemState ima = item("pre", AdSourceType.Ima);
        scheduler.addAd(ima);
        // AdLoaderManager has no IMA loader: error 1301 through the loaders' error path, no throw.
        assertEquals(List.of("1301 No ad loader registered for ad type Ima"), errors);
        // AdPlayerManager has no IMA player either: a warning, and the item stays unplayed.
        assertTrue(events.stream().anyMatch(e -> e instanceof PlayerEvent.Warning
                && ((PlayerEvent.Warning) e).code == PlayerWarningCode.AdvertisingGeneral
                && ((PlayerEvent.Warning) e).message.equals("No ad player registered for ad type Ima.")));
        assertEquals(Collections.emptyList(), played);
    }

    @Test
    public void failedItemLeavesTheScheduleBeforeItIsDue() {
        content.duration = 30.0;
        AdScheduler scheduler = scheduler();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        AdItemState mid = item("20", AdSourceType.Progressive);
        scheduler.addAd(mid);
        // ERROR is set after scheduling; at 25 s, past the offset of 20, the item must still not
        // be handed over.
        mid.setStatus(AdState.ERROR);
        emit(new PlayerEvent.TimeChanged(25.0));
        assertEquals(Collections.emptyList(), played);
    }

    @Test
    public void clearAdsDropsTheSchedule() {
        content.duration = 30.0;
        AdScheduler scheduler = scheduler();
        scheduler.addAd(item("pre", AdSourceType.Progressive));
        scheduler.clearAds();
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        emit(new PlayerEvent.Play(0.0));
        assertEquals(Collections.emptyList(), played);
        // This check relies on Info events comparing equal by their message.
        assertTrue(events.contains(new PlayerEvent.Info("Cleared ad schedule")));
    }

    private long countScheduled() {
        return events.stream().filter(e -> e instanceof PlayerEvent.AdScheduled).count();
    }

    /** The content's duration as the stream controller reports it (-1 while unknown). */
    private static final class ContentTime implements TimeShiftSource {
        double duration = -1.0;

        @Override
        public double getDuration() {
            return duration;
        }

        @Override
        public double getMaxTimeShift() {
            return 0.0;
        }

        @Override
        public double getPosition() {
            return 0.0;
        }

        @Override
        public double getTimeShift() {
            return 0.0;
        }

        @Override
        public void addListener(PlaybackService playbackService) {
        }

        @Override
        public void dispose() {
        }
    }
}
