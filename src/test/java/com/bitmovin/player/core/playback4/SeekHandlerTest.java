/*
 * Checks where a seek into a playlist source ends up. DefaultSeekHandler, used when there is no
 * playback session, only emits a warning. SourceSeekHandler reloads the source on the local
 * PlaybackService, or on the cast one once the store's remote connection is Connected. It refuses
 * live sources and sources the playlist does not hold. Dynamic proxies record every loadSourceAt
 * call, and a warning subscription on the main-thread emitter records warnings, both into one
 * ordered list.
 */
package com.bitmovin.player.core.playback4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.ListenerRegistry;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerComponents;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where a seek into a playlist source goes: nowhere without a session, else the local or the cast playback. */
@RunWith(RobolectricTestRunner.class)
public class SeekHandlerTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    /**
     * The same factory chain as the other store tests; the handler reads the remote connection
     * state from this StateStore2.
     */
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    /**
     * Events are delivered through a main-looper Handler, so the tests drain the looper before
     * they read the warnings.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final List<String> seen = new ArrayList<>();

    {
        // Subscribed in an instance initializer, so each test instance records warnings from
        // construction on.
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.Warning.class), warning -> {
            seen.add("warning: " + warning.message);
            return Unit.INSTANCE;
        });
    }

    /**
     * Proxy fake: loadSourceAt records the position (args[0]) and the source id (args[1]);
     * getAlternateSourcesByName returns null for "unknown" so that source counts as outside the
     * playlist; boolean methods default to false, because returning null for a primitive return
     * type would throw a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, String name, boolean live) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "loadSourceAt": seen.add(name + " loads " + ((PlaybackSource) args[1]).getId() + " at " + args[0]); return null;
                case "getId": return name;
                case "isAttached": return true;
                case "isLive": return live;
                case "getAlternateSourcesByName": return "unknown".equals(args[0]) ? null : fake(PlaybackSource.class, (String) args[0], live);
                case "toString": return name;
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    @Test
    public void withoutASessionASeekOnlyWarns() {
        // The fake source gives no session to seek in, so the only effect is the warning.
        new DefaultSeekHandler(emitter).seek(fake(PlaybackSource.class, "a", false), 5.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("warning: There is no active playback session, therefore seek has no effect."), seen);
    }

    @Test
    public void aSeekReloadsTheSourceOnTheCastPlaybackWhileConnectedElseLocally() {
        // Every PlayerComponents part is null, so these seeks reach only the fakes passed in.
        SourceSeekHandler handler = new SourceSeekHandler(store, fake(ListenerRegistry.class, "registry", false),
                fake(ManifestSources.class, "sources", false), emitter, new PlayerComponents(null, null, null, null, null, null, null),
                fake(PlaybackService.class, "local", false), fake(PlaybackService.class, "cast", false));
        PlaybackSource vod = fake(PlaybackSource.class, "a", false);
        // The store has not yet been told of a connection, so this seek goes to the local
        // playback.
        handler.seek(vod, 12.0);
        // From here on, the cast service gets the seek.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        handler.seek(vod, 20.0);
        // An attached live source is not seeked but warned about.
        handler.seek(fake(PlaybackSource.class, "live", true), 3.0);
        // A source that the playlist does not hold is not seeked but warned about.
        handler.seek(fake(PlaybackSource.class, "unknown", false), 3.0);
        // Loads are recorded directly by the fakes, but warnings arrive only once the looper is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("local loads a at 12.0", "cast loads a at 20.0", "warning: Seeking is only allowed in VoD sources.",
                "warning: Seeking is only allowed to a source of the playlist."), seen);
    }
}
