/*
 * Wires a ScopedStoreObserver to a real player store, with proxies for the event emitter and the
 * engine. The test dispatches local volume, mute and unmute actions, idling the main looper after
 * each so the observer's coroutines process them. It records every setVolume value and the simple
 * class name of every emitted event. The expected volumes trace the store: 1.0 on the first
 * collection, 0.4 for level 40, 0.0 while muted, 0.4 again on unmute. The level 10 sent after
 * dispose never arrives.
 */
package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local volume in the store as the engine hears it, with Muted/Unmuted on changes only. */
@RunWith(RobolectricTestRunner.class)
public class ScopedStoreObserverTest {
    private final PlayerStore store =
            (PlayerStore) new SourceStoreFactory(() -> new ActionsFactory().get(), PlaybackControlStore::new).get();
    private final List<Float> engineVolumes = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Test
    public void levelAndMuteReachTheEngineAndOnlyChangesOfTheMuteFlagAreEvents() {
        ScopedStoreObserver observer = new ScopedStoreObserver(ScopeProvider.create(), store, emitter(), engine());
        // Idling before the first dispatch lets the observer deliver the store's current volume,
        // which is the leading 1.0f.
        idle();
        // Level 40 reaches the engine as 0.4f and emits no event, because the mute flag is
        // unchanged.
        store.dispatch(PlayerAction.SetLocalVolume(40));
        idle();
        // Muting sends 0.0f and Muted. Unmuting then restores 0.4f, so the stored level survives
        // the mute.
        store.dispatch(PlayerAction.LocalMute);
        idle();
        store.dispatch(PlayerAction.LocalUnmute);
        idle();
        // After dispose the level 10 dispatched next is not forwarded: the volume list still ends
        // at 0.4f.
        observer.dispose();
        store.dispatch(PlayerAction.SetLocalVolume(10));
        idle();

        assertEquals(List.of(1.0f, 0.4f, 0.0f, 0.4f), engineVolumes);
        assertEquals(List.of("Muted", "Unmuted"), events);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EventEmitter2 emitter() {
        return (EventEmitter2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EventEmitter2.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("emit") || method.getName().equals("dispatch")) {
                        events.add(args[0].getClass().getSimpleName());
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private PlaybackEngine engine() {
        return (PlaybackEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> {
                    // Only setVolume is answered; any other engine call throws and fails the test.
                    if (method.getName().equals("setVolume")) {
                        engineVolumes.add((Float) args[0]);
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
