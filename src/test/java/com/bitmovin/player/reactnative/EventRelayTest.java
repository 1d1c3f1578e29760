/*
 * Checks that an EventRelay forwards Muted and Unmuted events only from the emitter it was last
 * given, and passes each one to the mapper under the name its class maps to. setUp builds two
 * players, each from its own component so each has its own emitter. It adds listeners that record
 * every emitted event in one list. Each test swaps emitters with replaceEmitter, waits on that
 * list, and then compares it with what the mapper received. Events reach the listeners while the
 * main looper is idled, so every player call is followed by awaitEmitted.
 */
package com.bitmovin.player.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerFactory;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.ChannelMapper;

/**
 * The relay over the Muted and Unmuted events of players built behind the licence check, each
 * relayed from the player's own emitter.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRelayTest {
    /**
     * The Robolectric application, used as the context for both player graphs.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** What reached the mapper: the mapped name and the event. */
    private final List<String> names = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled together with names by the mapper, so index i in both lists refers to the same
     * forwarded event.
     */
    private final List<Event> relayed = Collections.synchronizedList(new ArrayList<>());
    /** What the players emitted, seen by listeners of their own. */
    private final List<Event> emitted = Collections.synchronizedList(new ArrayList<>());
    /**
     * The components are kept because emitter() reads each player's main-thread emitter from them.
     */
    private PlayerComponent component1;
    private PlayerComponent component2;
    private Player player1;
    private Player player2;
    private EventRelay<EventEmitter2, Event> relay;

    @Before
    public void setUp() {
        // Two separate graphs give two distinct emitters; with one shared graph the move to
        // component2 could not be told apart from staying on component1.
        component1 = component();
        component2 = component();
        player1 = behindTheLicenceCheck(component1);
        player2 = behindTheLicenceCheck(component2);
        // Both players write to the one emitted list, so its order is the emission order across
        // players, which the index checks below rely on.
        for (Player player : new Player[] {player1, player2}) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Muted.class), this::emitted);
            player.addOnListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Unmuted.class), this::emitted);
        }
        // The keys are the same Kotlin class objects used for the listeners, and the mapper
        // receives the string value, for example "muted" for PlayerEvent.Muted.
        Map<Object, String> mapping = new LinkedHashMap<>();
        mapping.put(JvmClassMappingKt.getKotlinClass(PlayerEvent.Muted.class), "muted");
        mapping.put(JvmClassMappingKt.getKotlinClass(PlayerEvent.Unmuted.class), "unmuted");
        // Returns Unit because ChannelMapper is a Kotlin function type; it only records and never
        // alters the event.
        ChannelMapper<String, Event, Unit> mapper = (name, event) -> {
            names.add(name);
            relayed.add(event);
            return Unit.INSTANCE;
        };
        // The relay is built without an emitter, and each test attaches one with replaceEmitter.
        relay = new EventRelay<>(mapping, mapper);
        // The players' volume observers take their first (silent) state on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Both players are destroyed after every test because setUp builds fresh ones each time.
        player1.destroy();
        player2.destroy();
    }

    @Test
    public void forwardsTheCurrentEmittersEventsUnderTheirMappedNames() {
        relay.replaceEmitter(emitter(component1));
        player1.mute();
        awaitEmitted(1);
        player1.unmute();
        awaitEmitted(2);
        assertEquals(List.of("muted", "unmuted"), names);
        // assertSame shows that the relay hands the mapper the very event object the player
        // emitted, not a copy.
        assertSame(emitted.get(0), relayed.get(0));
        assertSame(emitted.get(1), relayed.get(1));

        // After the move, the first player's events no longer arrive; the second's do.
        relay.replaceEmitter(emitter(component2));
        // Cleared after the swap, so every list index below starts again at 0 for this phase.
        clear();
        player1.mute();
        // Waiting until player1's mute is emitted proves it happened before checking that it was
        // not relayed: emitted becomes [p1 muted, p2 muted] while relayed is only [p2 muted], so
        // emitted.get(1) must be relayed.get(0).
        awaitEmitted(1);
        player2.mute();
        awaitEmitted(2);
        assertEquals(List.of("muted"), names);
        assertSame(emitted.get(1), relayed.get(0));

        // Null only detaches.
        relay.replaceEmitter(null);
        clear();
        player2.unmute();
        player1.unmute();
        // Both unmutes are seen by the listeners, yet names stays empty once the relay holds no
        // emitter.
        awaitEmitted(2);
        assertEquals(List.of(), names);
    }

    @Test
    public void attachingToTheSameEmitterAgainForwardsEachEventOnce() {
        // Attaching the same emitter a second time must not add a second subscription; otherwise
        // the single mute below would give ["muted", "muted"].
        relay.replaceEmitter(emitter(component1));
        relay.replaceEmitter(emitter(component1));
        player1.mute();
        awaitEmitted(1);
        assertEquals(List.of("muted"), names);
    }

    /**
     * The listener callback for both event classes, registered through a method reference with an
     * Object parameter and a Unit result to fit the Kotlin listener type.
     */
    private Unit emitted(Object event) {
        emitted.add((Event) event);
        return Unit.INSTANCE;
    }

    /**
     * Empties all three lists together so their indices stay aligned for the next phase.
     */
    private void clear() {
        names.clear();
        relayed.clear();
        emitted.clear();
    }

    /** Waits until the players emitted count events, then runs what the main looper still holds. */
    private void awaitEmitted(int count) {
        // A five-second wall-clock limit; each pass advances the main looper by 10 ms of its
        // clock.
        long deadline = System.currentTimeMillis() + 5_000;
        while (emitted.size() < count) {
            if (System.currentTimeMillis() > deadline) {
                // The message shows both lists, so a failure shows what was emitted next to what
                // was relayed.
                throw new AssertionError("timed out; emitted " + emitted + ", relayed " + names);
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        // A final idle runs whatever is still queued behind the emission before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player's own emitter: the component's single main-thread emitter, which PlayerImpl emits through. */
    private static EventEmitter2 emitter(PlayerComponent component) {
        // Cast because the relay is typed to EventEmitter2; it is the same emitter instance the
        // player's events go through.
        return (EventEmitter2) component.mainThreadEventEmitterProvider.get();
    }

    private PlayerComponent component() {
        // Built with a default PlayerConfig.
        return PlayersBehindTheLicenceCheck.mainGraph(context, new PlayerConfig());
    }

    /** As PlayerCoreTest builds it: the graph's own PlayerFactory, less the licence component. */
    private static Player behindTheLicenceCheck(PlayerComponent component) {
        return PlayersBehindTheLicenceCheck.player(component);
    }
}
