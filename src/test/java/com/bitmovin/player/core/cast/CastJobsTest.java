/*
 * Drives a player built from the cast graph against CastReceiverStandIn, from loading a source
 * through casting, remote control and stopping, and checks both what reached the receiver and what
 * came back. setUp clears the BitmovinCastManager singleton, routes CastContext.getSharedInstance
 * to the receiver's mocked context, initializes the manager over it and makes a device appear, so
 * each test starts with a receiver on the network and no session. castPlayer builds the player and
 * records its cast, warning and error events as strings, which await and the assertions read.
 * tearDown destroys any player before closing the static mock and clearing the singleton again.
 */
package com.bitmovin.player.core.cast;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockStatic;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.di.PlayerComponent3;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cast jobs through the player that createPlayer builds when casting is set up and enabled
 * (the cast graph, core.di.PlayerComponent3, behind the licence check), against the receiver
 * stand-in. CastContext.getSharedInstance needs Play services on a device: it answers the
 * stand-in's cast context.
 */
@RunWith(RobolectricTestRunner.class)
public class CastJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CastReceiverStandIn receiver = new CastReceiverStandIn("Living Room TV");
    /**
     * Synchronized so that appends from event listeners do not interleave with the reads in await
     * and the assertions.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Must be closed in tearDown: Mockito refuses a second static mock of CastContext on the same
     * thread while this one is open.
     */
    private MockedStatic<CastContext> sharedContext;
    /**
     * Stays null in tests that never call castPlayer, which is why tearDown checks it.
     */
    private PlayerImpl player;

    @Before
    public void setUp() throws Exception {
        // Removes any manager an earlier test left in the static field before initialize runs over
        // this receiver's castContext.
        setCastManager(null);
        sharedContext = mockStatic(CastContext.class);
        // Any Context gets the receiver's mocked CastContext, so code that asks the framework
        // directly sees the same cast state and sessions as the manager.
        sharedContext.when(() -> CastContext.getSharedInstance(any(Context.class))).thenReturn(receiver.castContext);
        BitmovinCastManager.initialize(receiver.castContext);
        // The device is on the network before the player is built, so casting is available from
        // the start.
        receiver.deviceAppears();
    }

    @After
    public void tearDown() throws Exception {
        if (player != null) {
            player.destroy();
        }
        // Closed after destroy, so anything destroy does through CastContext.getSharedInstance
        // still reaches the mocked context.
        sharedContext.close();
        setCastManager(null);
    }

    /**
     * Writes the private static instance field by reflection. Passing null removes the singleton,
     * so the next initialize is not affected by an earlier test, and built() can create a player
     * with no manager set up.
     */
    private static void setCastManager(BitmovinCastManager manager) throws Exception {
        Field field = BitmovinCastManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, manager);
    }

    private PlayerImpl castPlayer(PlayerConfig config) {
        PlayerComponent3 graph = PlayersBehindTheLicenceCheck.castGraph(context, config);
        player = PlayersBehindTheLicenceCheck.player(graph);
        // Warning and Error are recorded alongside the cast events, so a failure in the cast flow
        // shows in the event list that await prints on timeout.
        for (Class<? extends Event> c : List.of(PlayerEvent.CastStart.class, PlayerEvent.CastWaitingForDevice.class,
                PlayerEvent.CastStarted.class, PlayerEvent.CastStopped.class, PlayerEvent.CastPaused.class,
                PlayerEvent.CastPlaying.class, PlayerEvent.CastTimeUpdated.class, PlayerEvent.Warning.class,
                PlayerEvent.Error.class)) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                // Warnings are recorded with their message and other events by simple class name,
                // such as CastStarted, which are the strings the assertions compare.
                events.add(e instanceof PlayerEvent.Warning ? "Warning " + ((PlayerEvent.Warning) e).message : e.getClass().getSimpleName());
                return Unit.INSTANCE;
            });
        }
        return player;
    }

    private void await(BooleanSupplier condition) {
        // Polls until the condition holds or 30 seconds pass. On timeout the message carries the
        // recorded events and the receiver's calls, showing where the cast flow stopped.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; events " + events + ", receiver got " + receiver.received);
            }
            idle(10, 2); // the sleeps let the player's background threads run on a loaded machine
        }
    }

    private SourceConfig movie() {
        WidevineConfig widevine = new WidevineConfig("https://license.test/widevine");
        widevine.setHttpHeaders(Map.of("X-Token", "abc"));
        // SourceOptions(12.5) sets a start of 12.5 s, which job 1 expects on the receiver as a
        // current time of 12500 ms.
        return new SourceConfig("https://cdn.test/movie.mpd", SourceType.Dash, null, "Movie", null, false,
                Collections.emptyList(), null, widevine, new com.bitmovin.player.api.media.LabelingConfig(),
                new com.bitmovin.player.api.vr.VrConfig(), Collections.emptyList(), Collections.emptyList(),
                new SourceOptions(12.5), null);
    }

    private void startCasting() {
        // The order follows a real cast: the player asks to cast, the receiver starts and then
        // connects its session, and only after that is a load request expected, which is what
        // await waits for.
        player.castVideo();
        // Lets the cast request be handled before the receiver starts the session.
        idle(50, 0);
        receiver.startSession();
        receiver.sessionConnected("session-1");
        await(() -> !receiver.loads.isEmpty());
    }

    @Test
    public void job1StartCastingSendsTheLoadedSourceToTheReceiver() throws Exception {
        castPlayer(new PlayerConfig());
        player.load(movie());
        // Gives the load time to complete, so the source already exists when casting starts and
        // can go into the load request.
        idle(200, 0);
        startCasting();
        System.out.println("job 1 events: " + events + ", receiver got " + receiver.received);

        assertTrue(events.toString(), events.containsAll(List.of("CastStart", "CastWaitingForDevice", "CastStarted")));
        assertTrue(player.isCasting());
        MediaLoadRequestData request = receiver.loads.get(0);
        // The source goes as the first queue item of the request, and its DRM settings travel in
        // the media's custom data under drm.
        MediaInfo media = request.getQueueData().getItems().get(0).getMedia();
        JSONObject drm = media.getCustomData().getJSONObject("drm");
        System.out.println("job 1 load request: " + request.toJson());
        assertEquals("https://cdn.test/movie.mpd", media.getContentId());
        assertEquals("Movie", media.getMetadata().getString("title"));
        assertEquals("https://license.test/widevine", drm.getString("licenseUrl"));
        assertEquals("abc", drm.getJSONObject("headers").getString("X-Token"));
        // The 12.5 s start from SourceOptions, in milliseconds.
        assertEquals(12_500, request.getCurrentTime());
    }

    @Test
    public void job2RemoteControlReachesTheReceiverAndItsStatusComesBack() {
        castPlayer(new PlayerConfig());
        player.load(movie());
        idle(200, 0);
        startCasting();
        // Cleared so that the list below holds only the remote-control calls, not the earlier
        // load.
        receiver.received.clear();

        player.play();
        await(() -> receiver.received.contains("play"));
        // The receiver answers each call with its status: the player follows it.
        assertTrue(player.isPlaying());
        player.seek(30);
        await(() -> receiver.received.contains("seek 30000"));
        // The position follows the receiver's answer: 30 s is sent as seek 30000 ms and read back
        // within half a second.
        await(() -> Math.abs(player.getCurrentTime() - 30.0) < 0.5);
        player.setVolume(40);
        // Volume 40 on the player's 0 to 100 scale becomes 0.4 on the receiver's 0 to 1 scale.
        await(() -> receiver.received.contains("setVolume 0.4"));
        player.pause();
        await(() -> receiver.received.contains("pause"));
        System.out.println("job 2 receiver got " + receiver.received);
        assertEquals(List.of("play", "seek 30000", "setVolume 0.4", "pause"), receiver.received);

        // The receiver now reports a status on its own, not in answer to a call: at 31000 ms and
        // playing, so the player's time should move to about 31 s and CastTimeUpdated should fire.
        receiver.position = 31_000;
        receiver.playing = true;
        receiver.paused = false;
        receiver.statusUpdated();
        await(() -> Math.abs(player.getCurrentTime() - 31.0) < 0.5);
        System.out.println("job 2 events " + events + " time " + player.getCurrentTime() + " playing " + player.isPlaying()
                + " volume " + player.getVolume());
        assertTrue(events.contains("CastTimeUpdated"));
        assertEquals(31.0, player.getCurrentTime(), 0.5);
        assertTrue(player.isPlaying());
        // The volume set earlier is untouched by a status update that says nothing about it.
        assertEquals(40, player.getVolume());
        // The receiver's own volume buttons.
        receiver.changeVolume(0.25, false);
        // 0.25 on the receiver becomes 25 on the player.
        await(() -> player.getVolume() == 25);
    }

    @Test
    public void job3StopCastingResumesLocallyAtTheReceiversPosition() {
        castPlayer(new PlayerConfig());
        player.load(movie());
        idle(200, 0);
        startCasting();
        // The receiver is at 42000 ms and playing when casting stops, so the local player should
        // resume at 42 s and keep playing.
        receiver.position = 42_000;
        receiver.playing = true;
        receiver.statusUpdated();
        // Lets the status reach the player before castStop.
        idle(100, 0);

        player.castStop();
        idle(200, 0);
        System.out.println("job 3 events " + events + " receiver got " + receiver.received + " time "
                + player.getCurrentTime() + " casting " + player.isCasting() + " playing " + player.isPlaying()
                + " paused " + player.isPaused());
        assertTrue(events.contains("CastStopped"));
        assertFalse(player.isCasting());
        assertEquals(42.0, player.getCurrentTime(), 0.5);
        // The receiver was playing: the local player goes on playing.
        assertTrue(player.isPlaying());
    }

    @Test
    public void job3WithCastingDisabledOrNotSetUpNoCastGraphIsBuilt() throws Exception {
        // createPlayer from its start: the empty key goes to the licence-server stand-in, which refuses.
        PlayerConfig disabled = new PlayerConfig("", new com.bitmovin.player.api.ui.StyleConfig(),
                new com.bitmovin.player.api.PlaybackConfig(), new com.bitmovin.player.api.LicensingConfig(),
                new com.bitmovin.player.api.advertising.AdvertisingConfig(),
                new RemoteControlConfig(null, Collections.emptyMap(), false, false, false, false, null));
        // The two calls run in list order. The disabled RemoteControlConfig gives no cast graph;
        // the default config with the manager from setUp gives one.
        assertEquals(List.of(false, true), List.of(built(disabled), built(new PlayerConfig(""))));
        // Without a BitmovinCastManager casting is not set up, so no cast graph is built even with
        // the default config.
        setCastManager(null);
        assertFalse(built(new PlayerConfig("")));
    }

    private boolean built(PlayerConfig config) {
        // Goes through the public Player.create path, not castGraph, so the decision whether to
        // build the cast graph is the one under test. The player is destroyed before returning so
        // nothing outlives the check.
        PlayerImpl created = (PlayerImpl) com.bitmovin.player.api.Player.create(context, config);
        boolean cast = created.playerComponent instanceof PlayerComponent3;
        created.destroy();
        return cast;
    }
}
