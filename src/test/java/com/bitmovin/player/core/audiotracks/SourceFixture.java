/*
 * Builds a single-source store by chaining the graph's factories, each given a supplier of the
 * previous stage's result, and makes period "p" of source "src" active. Tests dispatch commands on
 * store and call drain to run the work that services post to the Robolectric main looper. The
 * emitter only collects dispatched source events into a list, which drain hands over and empties.
 * The fields are public so tests can assert on them directly.
 */
package com.bitmovin.player.core.audiotracks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerAction2;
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * One source "src" in the player's store as the graphs build it (ActionsFactory, SourceStoreFactory,
 * StateHolderFactory, PlaybackStoreFactory), with its period "p" active, a scope provider on the
 * main looper and an emitter that records the source events.
 */
public final class SourceFixture {
    public static final String SOURCE_ID = "src";

    /**
     * The player state lists "src" as the only source, makes it the active one, and starts its
     * third holder at false.
     */
    public final PlayerStateStore2 playerState = new PlayerStateStore2(new StateHolderImpl<>(List.of(SOURCE_ID)),
            new StateHolderImpl<>(SOURCE_ID), new StateHolderImpl<>(false));
    public final SourceStore2 store;
    /**
     * The source part, "p", is what the constructor makes active. The playlist part pairs "w" with
     * "p".
     */
    public final CombinedPeriodId period = new CombinedPeriodId(new MediaUid.SourceUid("p"),
            new MediaUid.PlaylistUid(Pair.create("w", "p")));
    public final ScopeProvider scopeProvider = ScopeProvider.Companion.create();
    public final List<SourceEvent> events = new ArrayList<>();
    /**
     * Only dispatch records anything. The subscription methods do nothing, so a listener
     * registered through this emitter never fires.
     */
    public final SourceEventEmitter2 emitter = new SourceEventEmitter2() {
        @Override public void dispatch(SourceEvent event) { events.add(event); }
        @Override public void offAll(Function1<? super Event, Unit> listener) { }
        @Override public <T extends SourceEvent> void on(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void once(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void off(KClass<T> eventClass, Function1<? super T, Unit> action) { }
        @Override public <T extends SourceEvent> void off(Function1<? super T, Unit> action) { }
    };

    public SourceFixture() {
        // Each factory's get result is cast to the concrete store type that the next factory's
        // supplier returns. Because each lambda closes over the previous local, the construction
        // order is fixed.
        StateStore base = (StateStore) new ActionsFactory().get();
        PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
        StateStore2 players = (StateStore2) new StateHolderFactory(() -> playerStore, () -> playerState).get();
        store = (SourceStore2) new PlaybackStoreFactory(() -> players, new SourceStoreFactory2(q21.a(SOURCE_ID))).get();
        // Makes period "p" active during construction, so every test starts with an active period
        // for "src".
        store.dispatch(new SourceCommand.SetActivePeriodId(SOURCE_ID, period.source));
    }

    public void connect(ConnectionState state) {
        store.dispatch(new PlayerAction2.SetRemoteConnection(state));
    }

    /** Runs what the main looper holds and hands over the events recorded since the last call. */
    public List<SourceEvent> drain() {
        // Runs the tasks due on the main looper, so work the services posted there finishes before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Copies the list before clearing it, so the returned list keeps the events and the next
        // drain returns only newer ones.
        List<SourceEvent> drained = new ArrayList<>(events);
        events.clear();
        return drained;
    }
}
