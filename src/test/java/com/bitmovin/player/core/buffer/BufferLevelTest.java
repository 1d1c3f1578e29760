/*
 * Builds the store stack directly with two sources. It checks the arithmetic that
 * BufferLevelProvider2 applies to buffered ranges and the playback time, and the -1 level that
 * DefaultBufferLevelProvider reports once a remote connection is set. It also checks that
 * LoadControlManager copies the store's buffer targets and playback state into GatedLoadControl.
 * The level test reads values right after dispatching, while the manager's effects appear only
 * after the main looper is idled.
 */
package com.bitmovin.player.core.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.LoadControl;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerAction;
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
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buffer levels from the store's buffered ranges, and the load control kept in step with the store. */
@RunWith(RobolectricTestRunner.class)
public class BufferLevelTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    // Two sources, "a" active; loading is not allowed at the start (preload off).
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a", "b")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    /**
     * Both source stores wrap the same player store, so buffered ranges dispatched for "a" and "b"
     * through store are visible to them.
     */
    private final SourceStore2 sourceA = (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    private final SourceStore2 sourceB = (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("b"))).get();
    /**
     * A single GatedLoadControl is used by the level providers and by the manager test.
     */
    private final GatedLoadControl loadControl = new GatedLoadControl();

    @Test
    public void levelsAreMeasuredFromThePlayheadOfTheActiveSource() {
        store.dispatch(new SourceCommand.SetBufferedVideoRange("a", new BufferTimeRange(4.0, 30.0)));
        store.dispatch(new SourceCommand.SetBufferedVideoRange("b", new BufferTimeRange(0.0, 8.0)));
        // With "a" active and the playhead at 12.5 on range 4.0–30.0, forward is 30 − 12.5 = 17.5
        // and backward is 12.5 − 4.0 = 8.5.
        store.dispatch(new PlayerAction.SetPlaybackTime(12.5));
        BufferLevelProvider2 levelsA = new BufferLevelProvider2("a", sourceA, loadControl);

        // For source "b", which is not active, the playhead counts as 0, so its forward level is
        // 8.0 − 0 = 8.0.
        BufferLevel forward = levelsA.getBufferLevel(BufferType.ForwardDuration, MediaType.Video);
        assertEquals(17.5, forward.level, 0.0);
        assertEquals(50.0, forward.targetLevel, 0.0);
        assertEquals(8.5, levelsA.getBufferLevel(BufferType.BackwardDuration, MediaType.Video).level, 0.0);
        // No audio range known yet.
        assertEquals(0.0, levelsA.getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.0);
        // A source that is not active measures from 0.
        assertEquals(8.0, new BufferLevelProvider2("b", sourceB, loadControl).getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.0);
        // A playhead past the buffered end gives 0, not a negative level.
        store.dispatch(new PlayerAction.SetPlaybackTime(31.0));
        // 30.0 − 31.0 would be −1.0, but the level is clamped to 0.
        assertEquals(0.0, levelsA.getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.0);

        // While a remote device plays, the local level is unknown.
        DefaultBufferLevelProvider levels = new DefaultBufferLevelProvider(sourceA, levelsA);
        // Once a remote connection is set, the wrapping provider reports −1 in place of levelsA's
        // value.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connected));
        assertEquals(-1.0, levels.getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.0);
    }

    @Test
    public void loadControlFollowsTheBufferSettingsAndWaitsForPlaybackToLoad() {
        // The manager is not kept. Its reactions run on the main looper, which is why the looper
        // is idled before every check.
        new LoadControlManager(ScopeProvider.create(), store, loadControl);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loadControl.loadingEnabled);
        // Before any target is set, the values are a 50 s maximum, 2.5 s for playback and 5 s
        // after a rebuffer, all in microseconds.
        assertEquals(50_000_000L, loadControl.maxBufferUs);
        assertEquals(2_500_000L, loadControl.bufferForPlaybackUs);
        assertEquals(5_000_000L, loadControl.bufferForPlaybackAfterRebufferUs);

        // A forward target of 20 s sets both the minimum and the maximum buffer to 20_000_000 µs.
        // The backward target of 10 s becomes a back buffer of 10_000_000 µs, and the Play state
        // enables loading.
        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(20.0));
        store.dispatch(new PlayerAction2.SetBackwardTargetBufferLevel(10.0));
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadControl.loadingEnabled);
        assertEquals(20_000_000L, loadControl.minBufferUs);
        assertEquals(20_000_000L, loadControl.maxBufferUs);
        assertEquals(10_000_000L, loadControl.getBackBufferDurationUs(PlayerId.UNSET));

        // Loading stops once the 20 s target is buffered.
        loadControl.onPrepared(PlayerId.UNSET);
        // With 19 s buffered, loading continues. At 20 s the target is reached and loading stops.
        // onPrepared is called before these checks.
        assertTrue(loadControl.shouldContinueLoading(parameters(19_000_000L)));
        assertFalse(loadControl.shouldContinueLoading(parameters(20_000_000L)));
    }

    private static LoadControl.Parameters parameters(long bufferedDurationUs) {
        // Only bufferedDurationUs varies. The timeline is empty, the period id has a fresh uid and
        // the speed is 1.
        return new LoadControl.Parameters(PlayerId.UNSET, Timeline.EMPTY, new MediaSource.MediaPeriodId(new Object()),
                0, bufferedDurationUs, 1f, true, false, C.TIME_UNSET, C.TIME_UNSET);
    }
}
