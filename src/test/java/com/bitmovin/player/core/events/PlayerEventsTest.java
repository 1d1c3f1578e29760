/*
 * Drives a real player built through PlayersBehindTheLicenceCheck against a WAV file served by the
 * Loopback rule, records the events of every listened class in one shared list, and asserts their
 * order and that removed listeners stay silent. The Ready listener sits outside that list and map,
 * so it only gates the start and is never removed. Every player call waits for the event or state
 * it causes before the next call is made, which keeps the recorded order deterministic.
 */
package com.bitmovin.player.core.events;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1 of the events issue: play, pause, seek and volume changes on a loaded source reach the
 * listeners added with addOnListener in the order the state changed, each once; removing the
 * listeners stops them. Built behind the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class PlayerEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because listener callbacks append while the test reads; iterating it still
     * needs the list's own lock, which classes() takes.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keeps each class's exact function instance so removeListener can later be given the same
     * object; one listener per class, in insertion order.
     */
    private final Map<Class<? extends Event>, Function1<Event, Unit>> listeners = new LinkedHashMap<>();
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        byte[] wav = wav(8000, 3000);
        // Only this path is answered with the WAV bytes; every other path gets null from the
        // handler.
        loopback.handler = path -> path.equals("/tone.wav") ? wav : null;
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void stateChangesArriveInOrderOnceEachAndRemovedListenersHearNothing() {
        player = behindTheLicenceCheck();
        List<Event> ready = Collections.synchronizedList(new ArrayList<>());
        player.addOnListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Ready.class), e -> {
            ready.add(e);
            return Unit.INSTANCE;
        });
        // Error is listened for but never expected, so any error event breaks the order assertion
        // and shows up in its message.
        listen(PlayerEvent.Play.class, PlayerEvent.Playing.class, PlayerEvent.Paused.class, PlayerEvent.Seek.class,
                PlayerEvent.Seeked.class, PlayerEvent.Muted.class, PlayerEvent.Unmuted.class,
                PlayerEvent.Error.class);

        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        // Play is called only once the source has reported Ready.
        awaitTrue(() -> !ready.isEmpty(), 10_000, 5, events);

        player.play();
        // awaitEvent returns once any recorded event is of the class; each class is awaited the
        // first time it can occur, so this also shows the preceding call has taken effect.
        awaitEvent(PlayerEvent.Playing.class);
        player.pause();
        awaitEvent(PlayerEvent.Paused.class);
        player.seek(2.0);
        awaitEvent(PlayerEvent.Seeked.class);
        player.mute();
        awaitEvent(PlayerEvent.Muted.class);
        player.unmute();
        awaitEvent(PlayerEvent.Unmuted.class);
        idle(300, 0);

        assertEquals(List.of(PlayerEvent.Play.class, PlayerEvent.Playing.class, PlayerEvent.Paused.class,
                PlayerEvent.Seek.class, PlayerEvent.Seeked.class, PlayerEvent.Muted.class, PlayerEvent.Unmuted.class),
                classes());
        // Index 3 follows from the expected order Play, Playing, Paused, Seek; to must be the
        // requested 2.0 s and from the paused position, which lies before it.
        PlayerEvent.Seek seek = (PlayerEvent.Seek) events.get(3);
        assertEquals(2.0, seek.to.time, 0.001);
        assertTrue(seek.from.time < 2.0);

        // Off: the same calls again reach none of the removed listeners; a listener that stays
        // shows that the events were emitted.
        for (Map.Entry<Class<? extends Event>, Function1<Event, Unit>> l : listeners.entrySet()) {
            // Only the listeners added by listen() are removed; the Ready listener stays.
            player.removeListener(JvmClassMappingKt.getKotlinClass(l.getKey()), l.getValue());
        }
        List<Event> kept = Collections.synchronizedList(new ArrayList<>());
        // Unmuted is among the removed classes, so this new listener is the only proof that an
        // Unmuted event was still emitted.
        player.addOnListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Unmuted.class), e -> {
            kept.add(e);
            return Unit.INSTANCE;
        });
        // Cleared so classes() only sees events emitted after the removal.
        events.clear();
        player.play();
        // With the event listeners gone, waits on the player's own state getters instead.
        awaitTrue(() -> player.isPlaying(), 5_000, 5, events);
        player.pause();
        awaitTrue(() -> player.isPaused(), 5_000, 5, events);
        player.mute();
        idle(300, 0);
        player.unmute();
        awaitTrue(() -> !kept.isEmpty(), 5_000, 5, events);
        idle(300, 0);
        // Confirms the calls took effect, so the empty list below means nothing was delivered, not
        // that nothing happened.
        assertTrue(player.isMuted() == false && player.isPaused());
        assertEquals(List.of(), classes());
    }

    private List<Class<?>> classes() {
        // Holds the list's lock for the whole stream, as Collections.synchronizedList requires for
        // traversal.
        synchronized (events) {
            return events.stream().map(Object::getClass).collect(Collectors.toList());
        }
    }

    private Player behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        for (Class<? extends Event> c : classes) {
            Function1<Event, Unit> fn = e -> {
                events.add(e);
                return Unit.INSTANCE;
            };
            listeners.put(c, fn);
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), fn);
        }
    }

    private void awaitEvent(Class<? extends Event> c) {
        // c::isInstance also matches subclasses of c.
        await(events, c::isInstance, 10_000, 5);
    }
}
