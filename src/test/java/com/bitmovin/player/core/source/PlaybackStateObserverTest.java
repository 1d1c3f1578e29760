/*
 * Runs a PlaybackStateObserver against a real state store, an emitter proxy that records every
 * emitted or dispatched event, and an engine proxy. The engine proxy keeps the single
 * Player.Listener the observer registers and answers state queries from this test's fields. Each
 * helper updates the field the engine reports before calling the listener callback, so queries the
 * observer makes inside a callback see the new value. The assertions read the store's
 * playbackState, loadState and playheadMove and the simple class names of the recorded events.
 */
package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.Player;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackSuppressionReason;
import com.bitmovin.player.core.playback2.PlayheadMove;
import com.bitmovin.player.core.playback2.PlayheadPosition;
import com.bitmovin.player.core.playback2.SeekOrigin;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerAction2;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's state and play-when-ready changes as the store and the player events see them. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackStateObserverTest {
    /**
     * Same store layout as the other state tests: source list and active source both "a".
     */
    private final StateStore2 store = (StateStore2) new StateHolderFactory(
            () -> (PlayerStore) new SourceStoreFactory(() -> new ActionsFactory().get(), PlaybackControlStore::new).get(),
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"),
                    new StateHolderImpl<>(false))).get();
    private final List<Event> events = new ArrayList<>();
    /**
     * Set by addPlayerListener and cleared by removePlayerListener. While it is null the helpers
     * change only the fields and call nothing.
     */
    private Player.Listener listener;
    /**
     * Returned by getPlaybackState, and by getPlayWhenReady for the field below. Both keep their
     * initial values until a helper changes them.
     */
    private int engineState = Player.STATE_IDLE;
    private boolean playWhenReady;
    /**
     * Fields initialise in textual order, so the store, the events list and engineState exist
     * before the observer is built. Its constructor can then register through the engine proxy and
     * query it.
     */
    private final PlaybackStateObserver observer = new PlaybackStateObserver(store, emitter(), engine());

    @Test
    public void playThenReadyGoesThroughPlayToPlayingWithOneReadyAndOnePlay() {
        // A REMOTE change is handled by the observer: the store moves from Initial to Play and a
        // Play event is recorded.
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        assertEquals(PlaybackState.Play, playback());
        // The first READY moves Play to Playing and emits Ready. The repeated READY changes
        // nothing and emits nothing, hence a single "Ready".
        state(Player.STATE_READY);
        state(Player.STATE_READY);

        assertEquals(PlaybackState.Playing, playback());
        assertEquals(List.of("Play", "Ready"), names());
    }

    @Test
    public void pausedIsEmittedOnlyWhenLeavingAnActiveState() {
        // Pausing from Initial records nothing; Paused is emitted only after Play has been
        // reached.
        playWhenReady(false, Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY);
        assertTrue(names().isEmpty());
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        playWhenReady(false, Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY);

        assertEquals(PlaybackState.Paused, playback());
        assertEquals(List.of("Play", "Paused"), names());
    }

    @Test
    public void userRequestedChangesAreLeftToPlayAndPause() {
        // A USER_REQUEST change is ignored here: the state stays Initial and no event is recorded.
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);

        assertEquals(PlaybackState.Initial, playback());
        assertTrue(names().isEmpty());
    }

    @Test
    public void suppressionReasonsAreStoredAndAnUnknownOneWarns() {
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        // Transient audio-focus loss is stored in loadState and also moves the active Play state
        // to Paused.
        suppression(Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS);
        assertEquals(PlaybackSuppressionReason.TransientAudioFocusLoss, store.getStore().loadState.getValue());
        assertEquals(PlaybackState.Paused, playback());
        // Media3's unsuitable-audio-output reason is stored as UnsuitableAudioRoute.
        suppression(Player.PLAYBACK_SUPPRESSION_REASON_UNSUITABLE_AUDIO_OUTPUT);
        assertEquals(PlaybackSuppressionReason.UnsuitableAudioRoute, store.getStore().loadState.getValue());
        // A code the observer does not map is stored as Unknown, and the last recorded event is a
        // Warning with the General code.
        suppression(7);

        assertEquals(PlaybackSuppressionReason.Unknown, store.getStore().loadState.getValue());
        PlayerEvent.Warning warning = (PlayerEvent.Warning) events.get(events.size() - 1);
        assertEquals(PlayerWarningCode.General, warning.code);
    }

    @Test
    public void bufferingStallsOnlyAfterInternalOrNoMovesAndReadyClearsTheMove() {
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        // A public seek is recorded as the playhead move. While it is set, BUFFERING leaves the
        // state at Play instead of stalling.
        store.dispatch(new PlayerAction.SetPlayheadMode(new PlayheadMove.Seek(
                new PlayheadPosition(0, "a"), new PlayheadPosition(10, "a"), SeekOrigin.Public)));
        state(Player.STATE_BUFFERING);
        assertEquals(PlaybackState.Play, playback());
        // READY resets playheadMove to PlayheadMove.Companion.instance. With no move left, the
        // next BUFFERING produces Stalled.
        state(Player.STATE_READY);
        assertEquals(PlayheadMove.Companion.instance, store.getStore().playheadMove.getValue());
        state(Player.STATE_BUFFERING);

        assertEquals(PlaybackState.Stalled, playback());
    }

    @Test
    public void endedFinishesAndCastingOrDisposingStopsTheMirroring() {
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        // ENDED moves the state to Finished.
        state(Player.STATE_ENDED);
        assertEquals(PlaybackState.Finished, playback());
        // While a remote connection is Connecting, play-when-ready changes no longer reach the
        // store, so it stays Finished.
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Connecting));
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
        assertEquals(PlaybackState.Finished, playback());
        store.dispatch(new PlayerAction2.SetRemoteConnection(ConnectionState.Disconnected));
        // After disconnecting, dispose removes the listener, so the change at the next step
        // reaches no one and the listener field is null.
        observer.dispose();
        playWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);

        assertEquals(PlaybackState.Finished, playback());
        assertNull(listener);
    }

    private PlaybackState playback() {
        return store.getStore().playbackState.getValue();
    }

    private List<String> names() {
        // Simple class names, such as "Play" and "Ready", keep the event assertions independent of
        // event contents.
        return events.stream().map(e -> e.getClass().getSimpleName()).collect(Collectors.toList());
    }

    /**
     * The field is set before the callback so a getPlaybackState call made inside the callback
     * returns the same value.
     */
    private void state(int state) {
        engineState = state;
        if (listener != null) {
            listener.onPlaybackStateChanged(state);
        }
    }

    private void playWhenReady(boolean value, int reason) {
        playWhenReady = value;
        if (listener != null) {
            listener.onPlayWhenReadyChanged(value, reason);
        }
    }

    /**
     * No field is updated because the engine always answers getPlaybackSuppressionReason with
     * NONE. The reasons checked in the store therefore come from the callback argument.
     */
    private void suppression(int reason) {
        if (listener != null) {
            listener.onPlaybackSuppressionReasonChanged(reason);
        }
    }

    /**
     * Both emit and dispatch are recorded into the same list. Any other method throws, so an
     * unexpected call on the emitter fails the test.
     */
    private EventEmitter2 emitter() {
        return (EventEmitter2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EventEmitter2.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("emit") || method.getName().equals("dispatch")) {
                        events.add((Event) args[0]);
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    /**
     * Only the listener and the three state getters are answered; any other engine call throws and
     * fails the test.
     */
    private PlaybackEngine engine() {
        return (PlaybackEngine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlaybackEngine.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addPlayerListener":
                            listener = (Player.Listener) args[0];
                            return null;
                        case "removePlayerListener":
                            listener = null;
                            return null;
                        case "getPlayWhenReady":
                            return playWhenReady;
                        case "getPlaybackState":
                            return engineState;
                        case "getPlaybackSuppressionReason":
                            return Player.PLAYBACK_SUPPRESSION_REASON_NONE;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
