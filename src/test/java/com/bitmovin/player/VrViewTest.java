/*
 * Runs the 360° API end to end under Robolectric, using a real player and PlayerView. setUp first
 * adds a gyroscope to both sensor managers and serves a generated tone over the loopback rule. It
 * then creates the player and records its Load and VrStereoChanged events. Each test loads a VR
 * source and waits until the view has built its VR surface view. It then calls the renderer's
 * surface callbacks itself and steps it with frame(), because direction changes are read back only
 * after a drawn frame. rotate() injects gyroscope readings, and tearDown destroys the player after
 * every test.
 */
package com.bitmovin.player;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.vr.VrSurfaceRenderer;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * A 360° source in a PlayerView: the view renders it through VrGLSurfaceView's renderer, which the
 * test drives as the GL thread would (surface created, size, frames); the device's gyroscope is
 * Robolectric's sensor shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class VrViewTest {
    /**
     * Receives Load and VrStereoChanged events from the listeners added in setUp. The stereo test
     * counts the VrStereoChanged entries. The list is synchronized so that appends from the
     * listeners and the test's stream read do not race if they run on different threads.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The rule serves HTTP from loopback.base: its handler maps a request path to the response
     * bytes, so every source URL in these tests is built on loopback.base.
     */
    @Rule
    public final Loopback loopback = new Loopback();
    private Activity activity;
    private PlayerImpl player;
    private Sensor gyroscope;

    @Before
    public void setUp() throws Exception {
        // The tone is generated once, and the handler ignores the path, so any file name under
        // loopback.base returns the same bytes.
        byte[] tone = wav(8000, 2000);
        loopback.handler = path -> tone;
        // setup() takes the activity through create, start and resume, so the PlayerView can later
        // be set as its content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device gets a gyroscope before the player's orientation controller looks for one.
        gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // The sensor is added to both managers because the player may look it up through either
        // context. It has to be present before the player is created on the next statement.
        for (ShadowSensorManager sensors : sensors()) {
            sensors.addSensor(gyroscope);
        }
        player = PlayersBehindTheLicenceCheck.player(activity, new PlayerConfig());
        for (Class<? extends Event> c : List.of(SourceEvent.Load.class, PlayerEvent.VrStereoChanged.class)) {
            // addOnListener takes a Kotlin class and a Kotlin function, hence the class mapping
            // and the Unit.INSTANCE return.
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((Event) e);
                return Unit.INSTANCE;
            });
        }
    }

    @After
    public void tearDown() {
        player.destroy();
    }

    /** The sensor managers of the activity and the application (the player may use either). */
    private List<ShadowSensorManager> sensors() {
        return List.of(shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)),
                shadowOf((SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE)));
    }

    /**
     * Sends one reading of (0, 1, 0), stamped with timestampNs, to every listener of both
     * managers. Android gyroscope values are in rad/s, so this is 1 rad/s around the device's y
     * axis.
     */
    private void rotate(long timestampNs) {
        for (ShadowSensorManager sensors : sensors()) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                    .setValues(new float[]{0f, 1f, 0f}).setTimestamp(timestampNs).build());
        }
    }

    /**
     * Every field is fixed except the URL, the stereo flag and the window. The VrConfig gives
     * Single content, start position 0, a change-event interval of 0.25 and a threshold of 5.0, in
     * the order the second test reads them back.
     */
    private static SourceConfig vrSource(String url, boolean stereo, VrViewingWindowConfig window) {
        return new SourceConfig(url, SourceType.Progressive, null, null, null, false, Collections.emptyList(), null,
                null, new LabelingConfig(), new VrConfig(VrContentType.Single, stereo, 0.0, 0.25, 5.0, window));
    }

    /** One frame, as the GL thread draws it, [ms] after the previous one. */
    private static void frame(VrSurfaceRenderer renderer, long ms) {
        // Backdating the renderer's last frame time makes the renderer see about ms elapsed since
        // its previous frame. Motion then advances by a known step without the test sleeping.
        renderer.lastFrameTimeMillis = System.currentTimeMillis() - ms;
        renderer.onDrawFrame(null);
    }

    @Test
    public void vrSourceViewingDirectionStereoAndGyroscope() {
        PlayerView view = new PlayerView(activity, player);
        activity.setContentView(view);
        player.load(vrSource(loopback.base + "/tone.wav", false, new VrViewingWindowConfig()));
        // Waits, bounded by 10_000, until loading the VR source has led the view to create its VR
        // surface view; the renderer is only reachable after that.
        awaitTrue(() -> view.vrSurfaceView != null, 10_000, 5, null);
        VrSurfaceRenderer renderer = (VrSurfaceRenderer) view.vrSurfaceView.getVrController();
        assertSame(view.vrSurfaceView, view.contentFrame.getChildAt(0));

        // The GL context comes up: the renderer's texture gives the view a surface, the player's.
        renderer.onSurfaceCreated(null, null);
        // onSurfaceCreated must run before onSurfaceChanged, the order the GL thread uses; the
        // view's surface texture exists only once it has run.
        assertNotNull(view.vrSurfaceView.surfaceTexture);
        renderer.onSurfaceChanged(null, 1920, 1080);
        VrApi vr = player.getVrApi();

        // A direction set is the one rendered after the next frame.
        vr.setViewingDirection(new ViewingDirection(10, 0, 20));
        // ViewingDirection takes pitch, roll and yaw in that order, as the pitch and yaw reads
        // below confirm.
        frame(renderer, 16);
        assertEquals(new ViewingDirection(10, 0, 20), vr.getViewingDirection());

        // A rotation speed (degrees/s) turns the view for about 0.1 s, then stops.
        vr.moveViewingDirection(new Vector3(0, 0, 50));
        // At 50 degrees/s, 50 ms moves the pitch by 2.5, from 10 to 12.5. The bound of 16 leaves
        // room for real time passing between backdating and drawing.
        frame(renderer, 50);
        double afterOne = vr.getViewingDirection().getPitch();
        assertTrue(String.valueOf(afterOne), afterOne >= 12.5 && afterOne < 16);
        frame(renderer, 50);
        frame(renderer, 50);
        // After three 50 ms frames (0.15 s) the movement is over, so a fourth frame must leave the
        // pitch as it was. Only the z component was set, so the yaw stays at 20.
        double stopped = vr.getViewingDirection().getPitch();
        frame(renderer, 50);
        assertEquals(stopped, vr.getViewingDirection().getPitch(), 1e-9);
        assertEquals(20.0, vr.getViewingDirection().getYaw(), 1e-9);

        // The stereo switch: set, read back, reported once per change.
        assertFalse(vr.isStereo());
        vr.setStereo(true);
        // The second call sets the same value, so it must not produce a second VrStereoChanged
        // event.
        vr.setStereo(true);
        assertTrue(vr.isStereo());
        frame(renderer, 16);
        // A frame and idle(20) let the stereo change be applied and its event delivered before the
        // count is taken.
        idle(20);
        assertEquals(1, events.stream().filter(e -> e instanceof PlayerEvent.VrStereoChanged).count());

        // The gyroscope: a rotation of 1 rad/s around the device's y axis for 0.5 s turns the yaw
        // by 28.65 degrees (the first reading only sets the time base).
        vr.setGyroscopeEnabled(true);
        assertTrue(vr.isGyroscopeEnabled());
        double yaw = vr.getViewingDirection().getYaw();
        // Readings at 1.0 s and 1.5 s give 0.5 s at 1 rad/s, which is 0.5 rad, about 28.648
        // degrees of yaw; the tolerance of 1e-3 covers the rounding.
        rotate(1_000_000_000L);
        rotate(1_500_000_000L);
        frame(renderer, 16);
        assertEquals(yaw + Math.toDegrees(0.5), vr.getViewingDirection().getYaw(), 1e-3);
        vr.setGyroscopeEnabled(false);
        frame(renderer, 16);
        // Disabling the gyroscope takes its contribution back out, so the yaw returns exactly to
        // its value before the readings.
        assertEquals(yaw, vr.getViewingDirection().getYaw(), 1e-9);
    }

    @Test
    public void theSourcesStartPositionEventIntervalAndThresholdApplyWhenItIsLoaded() {
        PlayerView view = new PlayerView(activity, player);
        // The VrConfig start position 45.0 appears as a yaw of 45; the interval 0.5 and threshold
        // 3.0 are read back unchanged through the API.
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive, null, null, null, false,
                Collections.emptyList(), null, null, new LabelingConfig(),
                new VrConfig(VrContentType.Single, false, 45.0, 0.5, 3.0, new VrViewingWindowConfig())));
        awaitTrue(() -> view.vrSurfaceView != null, 10_000, 5, null);
        VrSurfaceRenderer renderer = (VrSurfaceRenderer) view.vrSurfaceView.getVrController();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1920, 1080);
        // The frame lets the start position take effect before it is read.
        frame(renderer, 16);
        VrApi vr = player.getVrApi();
        assertEquals(new ViewingDirection(0, 0, 45), vr.getViewingDirection());
        assertEquals(0.5, vr.getViewingDirectionChangeEventInterval(), 0.0);
        assertEquals(3.0, vr.getViewingDirectionChangeThreshold(), 0.0);
    }

    @Test
    public void directionIsClampedToTheViewingWindowWithoutWrapping() {
        PlayerView view = new PlayerView(activity, player);
        // Stereo is set in the source, not through setStereo. The window bounds pitch to -30..30
        // and yaw to 0..90, as the two asserts below show.
        player.load(vrSource(loopback.base + "/tone.wav", true, new VrViewingWindowConfig(30.0, 90.0, -30.0, 0.0)));
        awaitTrue(() -> view.vrSurfaceView != null, 10_000, 5, null);
        VrSurfaceRenderer renderer = (VrSurfaceRenderer) view.vrSurfaceView.getVrController();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1920, 1080);
        VrApi vr = player.getVrApi();
        // The source's stereo flag reaches the API.
        assertTrue(vr.isStereo());
        // Pitch above the window's 30 is held at 30; yaw 370 is not wrapped to 10 but held at 90.
        vr.setViewingDirection(new ViewingDirection(45, 0, 370));
        frame(renderer, 16);
        assertEquals(new ViewingDirection(30, 0, 90), vr.getViewingDirection());
        // Yaw -10 is not wrapped to 350 but held at the window's 0; pitch -40 at -30.
        vr.setViewingDirection(new ViewingDirection(-40, 0, -10));
        frame(renderer, 16);
        assertEquals(new ViewingDirection(-30, 0, 0), vr.getViewingDirection());
    }

}
