package com.bitmovin.player.core.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackSuppressionReason;
import com.bitmovin.player.core.playback3.LiveWindowInfo;
import com.bitmovin.player.core.playback3.VodWindowInfo;
import com.bitmovin.player.core.state2.StateAlreadyRegisteredException;
import com.bitmovin.player.core.state2.StateNotFoundException;
import com.google.android.gms.internal.ads.q21;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's rules, through the stores as the factories join them (StateStore, PlayerStateStore,
 * PlaybackStateStore, one SourceStateStore per source) and the reducers they dispatch to.
 */
@RunWith(RobolectricTestRunner.class)
public class StateStoreTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore =
            (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a", "b")), new StateHolderImpl<>("a"),
                    new StateHolderImpl<>(false))).get();
    private final SourceStore2 sourceA = source("a");
    private final SourceStore2 sourceB = source("b");

    private SourceStore2 source(String id) {
        return (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a(id))).get();
    }

    private Volume local() {
        return store.getState().localVolume.getValue();
    }

    private Volume remote() {
        return store.getState().remoteVolume.getValue();
    }

    private PlaybackState playback() {
        return store.getStore().playbackState.getValue();
    }

    // Volume

    @Test
    public void volumeIsClampedTo0And100() {
        store.dispatch(PlayerAction.SetLocalVolume(30));
        store.dispatch(PlayerAction.SetLocalVolume(150));
        assertEquals(100, local().level);
        store.dispatch(PlayerAction.SetLocalVolume(-5));
        assertEquals(0, local().level);
        store.dispatch(PlayerAction.SetRemoteVolume(250));
        assertEquals(100, remote().level);
    }

    @Test
    public void muteThenUnmuteKeepsTheLevel() {
        store.dispatch(PlayerAction.SetLocalVolume(40));
        store.dispatch(PlayerAction.LocalMute);
        assertEquals(new Volume(40, true), local());
        store.dispatch(PlayerAction.LocalUnmute);
        assertEquals(new Volume(40, false), local());
    }

    @Test
    public void aLevelAboveZeroWhileMutedUnmutesAndZeroStaysMuted() {
        store.dispatch(PlayerAction.LocalMute);
        store.dispatch(PlayerAction.SetLocalVolume(0));
        assertEquals(new Volume(0, true), local());
        store.dispatch(PlayerAction.SetLocalVolume(25));
        assertEquals(new Volume(25, false), local());
    }

    @Test
    public void remoteVolumeAndMuteLeaveTheLocalOnesAlone() {
        store.dispatch(PlayerAction.SetRemoteVolume(30));
        store.dispatch(PlayerAction.RemoteMute);
        assertEquals(new Volume(30, true), remote());
        assertEquals(new Volume(100, false), local());
    }

    // Buffer levels

    @Test
    public void thresholdsStayBelowTheSafeForwardLevel() {
        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(4.0));
        assertEquals(2.5, store.getState().startupThreshold.getValue(), 0.0);
        assertEquals(3.5, store.getState().restartThreshold.getValue(), 0.0);
        store.dispatch(new PlayerAction2.SetStartupThreshold(10.0));
        assertEquals(3.5, store.getState().startupThreshold.getValue(), 0.0);
        store.dispatch(new PlayerAction2.SetForwardTargetBufferLevel(0.0));
        assertEquals(4.0, store.getState().forwardTargetBufferLevel.getValue(), 0.0);
    }

    // Playback state

    @Test
    public void playbackStateTakesOnlyReachableStates() {
        List<PlaybackState> seen = new ArrayList<>();
        PlaybackState[] requests = {
                PlaybackState.Paused, PlaybackState.Play, PlaybackState.Playing, PlaybackState.Stalled,
                PlaybackState.Playing, PlaybackState.Paused, PlaybackState.Playing, PlaybackState.Play,
                PlaybackState.Finished, PlaybackState.Stalled, PlaybackState.Initial};
        for (PlaybackState request : requests) {
            store.dispatch(new PlayerAction.UpdatePlayback(request));
            seen.add(playback());
        }
        assertEquals(List.of(
                PlaybackState.Initial, PlaybackState.Play, PlaybackState.Playing, PlaybackState.Stalled,
                PlaybackState.Playing, PlaybackState.Paused, PlaybackState.Paused, PlaybackState.Play,
                PlaybackState.Finished, PlaybackState.Finished, PlaybackState.Initial), seen);
    }

    @Test
    public void playAndPauseEmitOnlyWhenTheyChangeWhetherPlaybackIsActive() {
        MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
        List<String> events = new ArrayList<>();
        Function1<PlayerEvent, Unit> record = event -> {
            events.add(event instanceof PlayerEvent.CastPaused ? "CastPaused" : event.toString());
            return Unit.INSTANCE;
        };
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.Play.class), record);
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.Paused.class), record);
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(PlayerEvent.CastPaused.class), record);
        store.dispatch(new PlayerAction.SetPlaybackTime(12.5));

        PlaybackStateKt.play(store, emitter);
        PlaybackStateKt.play(store, emitter);
        PlaybackStateKt.pause(store, emitter, true);
        PlaybackStateKt.pause(store, emitter, true);

        assertEquals(List.of("Play(time=12.5)", "Paused(time=12.5)", "CastPaused"), events);
    }

    @Test
    public void suppressionPausesAndItsReasonGoesWhenPlaybackMovesOn() {
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        store.dispatch(new PlayerAction.SetPlaybackSuppressed(PlaybackSuppressionReason.TransientAudioFocusLoss));
        assertEquals(PlaybackState.Paused, playback());
        assertEquals(PlaybackSuppressionReason.TransientAudioFocusLoss, store.getStore().loadState.getValue());
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        assertNull(store.getStore().loadState.getValue());
    }

    // Sources

    @Test
    public void theActiveSourceMustBeARegisteredOne() {
        assertEquals("a", store.getStore().activeSourceId.getValue());
        store.dispatch(new PlayerAction.SetActiveSourceId("b"));
        assertEquals("b", store.getStore().activeSourceId.getValue());
        assertThrows(IllegalArgumentException.class, () -> store.dispatch(new PlayerAction.SetActiveSourceId("c")));
        assertEquals("b", store.getStore().activeSourceId.getValue());
    }

    @Test
    public void anAddedSourceIdGoesInAtItsIndexAndADenylistedTrackOnlyToItsSource() {
        store.dispatch(new PlayerAction.AddSourceId("c", 1));
        store.dispatch(new PlayerAction.AddSourceId("d", null));
        assertEquals(List.of("a", "c", "b", "d"), store.getStore().sourceIds.getValue());
        SubtitleTrack english = new SubtitleTrack("https://cdn.test/en.vtt", "text/vtt", "English", "sub-en", false, "en", false);
        store.dispatch(new SourceCommand.DenylistSubtitleTrack("b", english));
        assertEquals(Set.of("sub-en"), sourceB.getSourceState().denylistSubtitleTracks.getValue());
        assertTrue(sourceA.getSourceState().denylistSubtitleTracks.getValue().isEmpty());
    }

    @Test
    public void aSourceCommandChangesOnlyItsOwnSource() {
        store.dispatch(new SourceCommand.SetLoadingState("b", LoadingState.Loaded));
        assertEquals(LoadingState.Loaded, sourceB.getSourceState().loadingState.getValue());
        assertEquals(LoadingState.Unloaded, sourceA.getSourceState().loadingState.getValue());
    }

    @Test
    public void aSourceCommandForAnUnknownSourceIsDroppedAndSelectingItThrows() {
        store.dispatch(new SourceCommand.SetLoadingState("c", LoadingState.Loaded));
        assertEquals(LoadingState.Unloaded, sourceA.getSourceState().loadingState.getValue());
        assertEquals(LoadingState.Unloaded, sourceB.getSourceState().loadingState.getValue());
        assertNull(store.get("c", JvmClassMappingKt.getKotlinClass(SourceStore.class)));
        assertThrows(StateNotFoundException.class, () -> store.select("c", JvmClassMappingKt.getKotlinClass(SourceStore.class)));
    }

    @Test
    public void aSourceIdRegistersOnce() {
        assertThrows(StateAlreadyRegisteredException.class, () -> source("a"));
    }

    @Test
    public void contentDurationComesFromTheWindowInSeconds() {
        store.dispatch(new SourceCommand.SetWindowInformation("a", new VodWindowInfo(0, 0, 0, false, 90_000, null)));
        store.dispatch(new SourceCommand.SetWindowInformation("b", new LiveWindowInfo(0, 0, 0, false, 30_000, null, 0, 0)));
        assertEquals(90.0, SourceStateAliases.contentDuration(sourceA.getSourceState()), 0.0);
        assertTrue(Double.isInfinite(SourceStateAliases.contentDuration(sourceB.getSourceState())));
    }
}
