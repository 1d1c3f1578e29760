package com.bitmovin.player.core.playback3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The playback time: written into the store from the local or remote path, and reported as TimeChanged. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTimeTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final ScopeProvider scopeProvider = ScopeProvider.create();

    private static PlaybackTimeProvider fixedTime(double time) {
        return new PlaybackTimeProvider() {
            public double getCurrentTime() { return time; }
            public double getTimeOffset() { return 0.0; }
            public double getTimeShift() { return 0.0; }
            public double getMaxTimeShiftWindow() { return 0.0; }
            public double getLiveEdgeDistance() { return 0.0; }
            public void dispose() { }
        };
    }

    private double storedTime() {
        return store.getStore().playbackTime.getValue();
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theTimeComesFromTheLocalPathUntilACastReceiverIsConnected() {
        PlaybackController controller = new PlaybackController(scopeProvider, store, fixedTime(3.0), fixedTime(7.0));
        runFor(30);
        assertEquals(3.0, storedTime(), 0.0);

        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        runFor(30);
        assertEquals(7.0, storedTime(), 0.0);

        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
        runFor(30);
        assertEquals(3.0, storedTime(), 0.0);

        // Once disposed no loop writes any more.
        controller.dispose();
        store.dispatch(new PlayerAction.SetPlaybackTime(1.0));
        runFor(100);
        assertEquals(1.0, storedTime(), 0.0);
    }

    private List<Double> timeChangedFor(double interval, double... times) {
        MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
        List<Double> reported = new ArrayList<>();
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.TimeChanged.class), event -> {
            reported.add(event.time);
            return Unit.INSTANCE;
        });
        PlayerConfig config = new PlayerConfig();
        config = new PlayerConfig(null, config.styleConfig, config.playbackConfig, config.licensingConfig, config.advertisingConfig,
                config.remoteControlConfig, config.adaptationConfig, config.networkConfig, config.liveConfig,
                new TweaksConfig(interval), config.bufferConfig);
        store.dispatch(new PlayerAction.SetPlaybackTime(0.0));
        new LiveLatencyController(scopeProvider, store, config, emitter);
        runFor(1);
        for (double time : times) {
            store.dispatch(new PlayerAction.SetPlaybackTime(time));
            runFor(1);
        }
        return reported;
    }

    @Test
    public void timeChangedIsReportedOncePerIntervalOfMovement() {
        assertEquals(List.of(0.25, 0.5, 3.0, 1.0), timeChangedFor(0.2, 0.1, 0.25, 0.3, 0.5, 3.0, 1.0));
        // An interval below the 25 ms report period counts as that period.
        assertEquals(List.of(0.03, 0.06), timeChangedFor(0.0, 0.01, 0.03, 0.04, 0.06));
    }
}
