/*
 * Checks MainThreadEventEmitter's bookkeeping by subscribing recorders, dispatching events
 * directly on the test thread and comparing one recorded call list. JUnit builds a new instance
 * per test, so each test starts with a fresh emitter and an empty list.
 */
package com.bitmovin.player.core.events;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.PlayerEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscriptions per event class, once-subscriptions and taking listeners off. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadEventEmitterTest {
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final List<String> calls = new ArrayList<>();
    private final KClass<PlayerEvent.Ready> ready = JvmClassMappingKt.getKotlinClass(PlayerEvent.Ready.class);
    private final KClass<PlayerEvent.Play> play = JvmClassMappingKt.getKotlinClass(PlayerEvent.Play.class);

    /**
     * Each recorder appends "name:EventSimpleName", so one shared list records both which listener
     * ran and for which event, in call order.
     */
    private Function1<Object, Unit> record(String name) {
        return event -> {
            calls.add(name + ":" + event.getClass().getSimpleName());
            return Unit.INSTANCE;
        };
    }

    @Test
    public void listenersGetOnlyTheirClassAndOnceListenersOneEvent() {
        emitter.subscribe(ready, record("regular"));
        emitter.subscribeOnce(ready, record("once"));
        emitter.subscribe(play, record("play"));

        emitter.dispatch(new PlayerEvent.Ready());
        emitter.dispatch(new PlayerEvent.Ready());
        emitter.dispatch(new PlayerEvent.Play(1.0));

        // The first Ready reaches the regular listener before the once listener, in subscription
        // order; the second Ready finds the once listener gone, and Play reaches only its own
        // class's listener.
        assertEquals(List.of("regular:Ready", "once:Ready", "regular:Ready", "play:Play"), calls);
    }

    @Test
    public void unsubscribeTakesTheListenerOffOneClassAndUnsubscribeAllOffEvery() {
        Function1<Object, Unit> both = record("both");
        Function1<Object, Unit> other = record("other");
        emitter.subscribe(ready, both);
        emitter.subscribe(play, both);
        emitter.subscribe(ready, other);

        // Only other's Ready subscription is removed; both keeps its Ready and Play subscriptions
        // until unsubscribeAll, after which neither class reaches it, leaving a single entry.
        emitter.unsubscribe(ready, other);
        emitter.dispatch(new PlayerEvent.Ready());
        emitter.unsubscribeAll(both);
        emitter.dispatch(new PlayerEvent.Ready());
        emitter.dispatch(new PlayerEvent.Play(2.0));

        assertEquals(List.of("both:Ready"), calls);
    }
}
