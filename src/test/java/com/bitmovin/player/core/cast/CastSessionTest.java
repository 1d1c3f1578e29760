/*
 * Builds the cast graph's session pieces from their own factories, sharing one PlayerStore, one
 * main-thread emitter and CastReceiverStandIn, and drives the receiver through device, session and
 * volume changes. register wires a CastSessionListener into a CastSessionRegistration over the
 * receiver's context. After each receiver step the main looper is idled, so posted events and
 * store updates land before the assertions read events, the store's remoteConnection and
 * remoteVolume, or the calls the receiver recorded. setUp resets and initializes the
 * BitmovinCastManager singleton over the receiver and records the cast and mute events by name.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.CastEventEmitterFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateStore;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A cast session against the receiver stand-in, through the cast graph's pieces as its factories
 * build them: the cast state provider's rules, the session listener's connection states and
 * events, and the mute/volume synchronization between the store and the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class CastSessionTest {
    private final CastReceiverStandIn receiver = new CastReceiverStandIn("Living Room TV");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(mainHandler);
    /**
     * The factories return interface types, and the casts give the concrete classes the listener
     * factory and assertions need.
     */
    private final CastEventBus castEmitter = (CastEventBus) new CastEventEmitterFactory(() -> mainHandler).get();
    private final StateStore base = (StateStore) new ActionsFactory().get();
    /**
     * The PlayerStore is built over the base StateStore, with PlaybackControlStore's constructor
     * as the playback part.
     */
    private final PlayerStore store = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    /**
     * Filled by record's subscriptions, in the order the emitter delivers events.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        setCastManager(null);
        BitmovinCastManager.initialize(receiver.castContext);
        record(PlayerEvent.CastStart.class);
        record(PlayerEvent.CastWaitingForDevice.class);
        record(PlayerEvent.CastStarted.class);
        record(PlayerEvent.CastStopped.class);
        record(PlayerEvent.Muted.class);
        record(PlayerEvent.Unmuted.class);
    }

    @After
    public void tearDown() throws Exception {
        setCastManager(null);
    }

    private static void setCastManager(BitmovinCastManager manager) throws Exception {
        Field field = BitmovinCastManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, manager);
    }

    private void record(Class<? extends PlayerEvent> type) {
        emitter.subscribe(JvmClassMappingKt.getKotlinClass(type), event -> {
            String name = event.getClass().getSimpleName();
            if (event instanceof PlayerEvent.CastStarted) {
                // The device name is appended so the tests check that the receiver's friendly name
                // reached the event.
                name += " " + ((PlayerEvent.CastStarted) event).deviceName;
            }
            events.add(name);
            return Unit.INSTANCE;
        });
    }

    private static void idle() {
        // Runs every task posted to the main looper, including emitter deliveries and store
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConnectionState connection() {
        return store.getState().remoteConnection.getValue();
    }

    private CastSessionRegistration register() {
        // Each call creates a new listener and registration. The lambdas hand out the test's
        // shared store, emitters and context, so their effects land where the assertions look.
        CastSessionListener listener = (CastSessionListener) new CastSessionListenerFactory(() -> store, () -> emitter, () -> castEmitter).get();
        return (CastSessionRegistration) new CastRegistrationFactory(() -> receiver.castContext, () -> listener).get();
    }

    @Test
    public void aSessionOnTheReceiverDrivesTheCastStateAndTheConnection() {
        CastRemoteControlApi remote = (CastRemoteControlApi) new CastStateProviderFactory(() -> mainHandler, () -> emitter).get();
        CastSessionRegistration registration = register();

        // No receiver on the network: nothing to cast to, and a cast request is not announced.
        assertFalse(remote.isCastAvailable());
        // With no device on the network castVideo emits nothing, not even CastStart.
        remote.castVideo();
        idle();
        assertEquals(List.of(), events);

        receiver.deviceAppears();
        assertTrue(remote.isCastAvailable());
        assertFalse(remote.isCasting());
        remote.castVideo();
        idle();
        assertEquals(List.of("CastStart"), events);

        receiver.startSession();
        idle();
        // Connecting is not casting yet, but the store already shows Connecting.
        assertTrue(remote.isConnecting());
        assertFalse(remote.isCasting());
        assertEquals(ConnectionState.Connecting, connection());

        receiver.sessionConnected("session-1");
        idle();
        assertTrue(remote.isCasting());
        assertTrue(remote.isAvailable());
        assertEquals(ConnectionState.Connected, connection());
        // CastWaitingForDevice comes between the cast request and the connection, and CastStarted
        // carries the friendly name.
        assertEquals(List.of("CastStart", "CastWaitingForDevice", "CastStarted Living Room TV"), events);

        // Stopping goes to the receiver's session, whose end the listener turns into CastStopped.
        remote.castStop();
        idle();
        // The only call the receiver gets is endCurrentSession; CastStopped comes from the session
        // end that follows, not from castStop itself.
        assertEquals(List.of("endCurrentSession"), receiver.received);
        assertFalse(remote.isCasting());
        assertEquals(ConnectionState.Disconnected, connection());
        assertEquals("CastStopped", events.get(events.size() - 1));

        registration.dispose();
        // dispose removes the registered session listener from the receiver.
        assertTrue(receiver.sessionListeners.isEmpty());
    }

    @Test
    public void aSessionThatIsAlreadyConnectedIsReplayedOnRegistration() {
        // The session is connected before anything registers, so the registration must replay it.
        receiver.deviceAppears();
        receiver.startSession();
        receiver.sessionConnected("session-2");

        register();
        idle();
        assertEquals(ConnectionState.Connected, connection());
        // Only CastStarted: a replayed connection does not go through CastStart or
        // CastWaitingForDevice.
        assertEquals(List.of("CastStarted Living Room TV"), events);
    }

    @Test
    public void aSessionThatFailsToStartLeavesTheConnectionDisconnected() {
        register();
        receiver.deviceAppears();
        receiver.startSession();
        idle();
        assertEquals(ConnectionState.Connecting, connection());

        // The framework reports a failed start (a timeout) instead of an ended session.
        for (SessionManagerListener<Session> listener : new ArrayList<>(receiver.sessionListeners)) {
            listener.onSessionStartFailed(receiver.session, CastStatusCodes.TIMEOUT);
        }
        idle();
        assertEquals(ConnectionState.Disconnected, connection());
    }

    @Test
    public void muteAndVolumeFollowTheReceiverAndReachIt() {
        MutedStateSynchronizer synchronizer = (MutedStateSynchronizer) new MutedStateSynchronizerFactory(
                ScopeProviderImpl::new, () -> store, () -> emitter, () -> receiver.castContext).get();
        register();
        // Set before the connection, so the store must read 0.3 as level 30 when the session
        // connects.
        receiver.volume = 0.3;
        receiver.deviceAppears();
        receiver.startSession();
        receiver.sessionConnected("session-3");
        idle();

        // On connection the receiver's volume comes into the store.
        assertEquals(30, store.getState().remoteVolume.getValue().level);
        assertFalse(store.getState().remoteVolume.getValue().muted);

        // The receiver mutes itself: the store follows and Muted is emitted.
        receiver.changeVolume(0.3, true);
        idle();
        assertTrue(store.getState().remoteVolume.getValue().muted);
        assertTrue(events.contains("Muted"));

        // The player's remote volume and unmute reach the receiver as calls.
        store.dispatch(PlayerAction.SetRemoteVolume(70));
        idle();
        assertEquals(0.7, receiver.volume, 1e-9);
        store.dispatch(PlayerAction.RemoteUnmute);
        idle();
        assertFalse(receiver.muted);
        // Exact order: the volume call and then the unmute, with no other calls to the receiver.
        assertEquals(List.of("setVolume 0.7", "setMute false"), receiver.received);
        assertEquals("Unmuted", events.get(events.size() - 1));

        synchronizer.dispose();
        // dispose also removes the synchronizer's Cast listener from the session.
        assertTrue(receiver.castListeners.isEmpty());
    }
}
