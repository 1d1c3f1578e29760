/*
 * Builds the VR services through their factories over a main-looper emitter and a renderer that
 * logs its calls, then drives them by hand. buildPlayerServices creates the orientation
 * controller, the renderer holder and the VrApi in that order, each factory taking suppliers of
 * what it needs. controller.update and the renderer listener's onUpdate stand in for frames.
 * Events are collected by simple class name and read straight from the list in the assertions.
 * Each test idles the main looper at its end.
 */
package com.bitmovin.player.core.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.vr2.VrController;
import com.bitmovin.player.core.vr2.VrOrientationControllerFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player graph's VR services built by its factories (orientation controller, renderer holder,
 * the player's VrApi) and the playlist graph's binder of the playing source to the renderer.
 */
@RunWith(RobolectricTestRunner.class)
public class VrTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * All VR events go through this emitter; record subscribes to it.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    private final List<String> events = new ArrayList<>();

    /** A renderer that records what the player does with it. */
    private static final class RecordingRenderer implements VrRenderer {
        /**
         * setSourceConfig, addListener and removeListener each append an entry, so a test can
         * assert the exact order the binder used them in.
         */
        final List<String> calls = new ArrayList<>();
        SourceConfig config;
        /**
         * The last added callback; tests call its onUpdate to play a rendered frame.
         */
        UpdateCallback listener;

        @Override
        public void setSourceConfig(SourceConfig sourceConfig) {
            config = sourceConfig;
            calls.add("config " + (sourceConfig == null ? null : sourceConfig.url));
        }

        @Override
        public void addListener(UpdateCallback callback) {
            listener = callback;
            calls.add("add");
        }

        @Override
        public void removeListener(UpdateCallback callback) {
            // Clears the listener only if it is the one being removed, so removing a stale
            // callback keeps the newer one.
            if (listener == callback) {
                listener = null;
            }
            calls.add("remove");
        }
    }

    private VrController controller;
    private VrRendererHolder holder;
    private VrApi api;

    private void record(Class<? extends PlayerEvent> type) {
        emitter.on(JvmClassMappingKt.getKotlinClass(type), event -> {
            events.add(event.getClass().getSimpleName());
            return Unit.INSTANCE;
        });
    }

    /** The player graph's VR services, as PlayerComponent builds them (no renderer at first). */
    private void buildPlayerServices(VrRenderer renderer) {
        // controller and holder are assigned before the api factory runs, and its suppliers read
        // those fields.
        controller = (VrController) new VrOrientationControllerFactory(() -> context, () -> emitter).get();
        holder = (VrRendererHolder) new VrRendererHolderFactory(() -> renderer).get();
        api = (VrApi) new VrStereoControllerFactory(() -> emitter, () -> controller, () -> holder).get();
    }

    /**
     * A progressive single-view source with the given stereo flag and viewing window; the 0.25 and
     * 5.0 line up with the report interval and threshold the direction test's comments give.
     */
    private static SourceConfig config(String url, boolean stereo, VrViewingWindowConfig window) {
        return new SourceConfig(url, SourceType.Progressive, null, null, null, false, Collections.emptyList(), null,
                null, new com.bitmovin.player.api.media.LabelingConfig(),
                new VrConfig(VrContentType.Single, stereo, 0.0, 0.25, 5.0, window));
    }

    private static PlaybackSource source(SourceConfig config) {
        return (PlaybackSource) Proxy.newProxyInstance(VrTest.class.getClassLoader(), new Class<?>[]{PlaybackSource.class},
                (proxy, method, args) -> method.getName().equals("getConfig") ? config : null);
    }

    /** The playlist's sources with one active source. */
    private static ManifestSources sources(PlaybackSource active) {
        return (ManifestSources) Proxy.newProxyInstance(VrTest.class.getClassLoader(), new Class<?>[]{ManifestSources.class},
                (proxy, method, args) -> method.getName().startsWith("get") && method.getReturnType() == PlaybackSource.class ? active : null);
    }

    @Test
    public void vrApiRules() {
        // Warning is recorded before the services exist, because building the controller is what
        // emits it.
        record(PlayerEvent.Warning.class);
        record(PlayerEvent.VrStereoChanged.class);
        RecordingRenderer renderer = new RecordingRenderer();
        buildPlayerServices(renderer);
        // Robolectric's device has no gyroscope: the controller reports it and the API says off.
        assertEquals(List.of("Warning"), events);
        assertFalse(api.isGyroscopeEnabled());

        // Stereo changes are reported only when the value flips.
        api.setStereo(true);
        // The second setStereo(true) changes nothing, so only two VrStereoChanged entries follow
        // the warning.
        api.setStereo(true);
        api.setStereo(false);
        assertEquals(List.of("Warning", "VrStereoChanged", "VrStereoChanged"), events);
        assertFalse(api.isStereo());

        // A null renderer leaves the current one in place.
        api.setVrRenderer(null);
        assertSame(renderer, holder.getRenderer());

        // A rotation speed turns the view for about 0.1 s: 50 degrees/s around z in 60 ms frames
        // adds 3 to the pitch per frame and stops after the frame that crosses 0.1 s.
        api.moveViewingDirection(new Vector3(0, 0, 50));
        // First frame: 0.06 s at 50 degrees/s adds 3; second: elapsed 0.12 s crosses 0.1 s, adds 3
        // and stops the turn; third adds nothing, so pitch ends at 2 × 3 = 6.
        controller.update(0.06);
        controller.update(0.06);
        controller.update(0.06);
        assertEquals(6.0, api.getViewingDirection().getPitch(), 1e-9);
        assertEquals(0.0, api.getViewingDirection().getYaw(), 1e-9);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directionChangesAreReportedByThresholdAndInterval() {
        buildPlayerServices(null);
        // Warning is not recorded in this test, so events starts empty.
        record(PlayerEvent.VrViewingDirectionChange.class);
        record(PlayerEvent.VrViewingDirectionChanged.class);

        // Pitch 3 and yaw 4 are 5 apart together: not above the threshold of 5.
        api.setViewingDirection(new ViewingDirection(3, 0, 4));
        // sqrt(3² + 4²) = 5 equals the threshold, so nothing is reported.
        controller.update(0.01);
        assertEquals(List.of(), events);

        // Yaw 10 is: reported at once; while changing, the next report waits for the 0.25 s
        // interval, and a still direction then ends the change.
        api.setViewingDirection(new ViewingDirection(0, 0, 10));
        controller.update(0.01);
        api.setViewingDirection(new ViewingDirection(0, 0, 20));
        // Only 0.1 s has passed since the first report, under the 0.25 s interval, so the change
        // to yaw 20 waits.
        controller.update(0.1);
        assertEquals(List.of("VrViewingDirectionChange"), events);
        // 0.1 + 0.2 = 0.3 s since the first report passes 0.25 s, so the pending change is
        // reported now.
        controller.update(0.2);
        assertEquals(List.of("VrViewingDirectionChange", "VrViewingDirectionChange"), events);
        // The direction did not move during this frame, so the change ends with
        // VrViewingDirectionChanged.
        controller.update(0.3);
        assertEquals(List.of("VrViewingDirectionChange", "VrViewingDirectionChange", "VrViewingDirectionChanged"), events);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void binderKeepsRendererAndStereoOnThePlayingSource() {
        RecordingRenderer first = new RecordingRenderer();
        buildPlayerServices(first);
        SourceConfig stereo = config("a.mp4", true, new VrViewingWindowConfig(30.0, 90.0, -30.0, 0.0));
        // The binder binds as it is built: the renderer is configured before any event is emitted.
        VrSourceBinder binder = (VrSourceBinder) VrGLSurfaceViewFactory.create(() -> emitter,
                () -> sources(source(stereo)), () -> controller, () -> api, () -> holder).get();

        // The playing source's config goes to the renderer, its stereo flag to the API.
        assertEquals(List.of("config a.mp4", "add"), first.calls);
        assertTrue(api.isStereo());

        // Rendered frames drive the controller; the rendered direction stays in the source's
        // viewing window (yaw up to 90, pitch down to -30).
        api.setViewingDirection(new ViewingDirection(-50, 0, 120));
        first.listener.onUpdate(0.02);
        // Pitch -50 is raised to -30 and yaw 120 lowered to 90, the limits of the stereo source's
        // window.
        assertEquals(new ViewingDirection(-30, 0, 90), api.getViewingDirection());

        // A new renderer is bound to the current source and the old one let go.
        RecordingRenderer second = new RecordingRenderer();
        api.setVrRenderer(second);
        // The old renderer gets its config cleared before its listener is removed; the new one is
        // configured and then gets the listener.
        assertEquals(List.of("config a.mp4", "add", "config null", "remove"), first.calls);
        assertEquals(List.of("config a.mp4", "add"), second.calls);

        // A playlist transition binds the next source's config and stereo flag.
        SourceConfig mono = config("b.mp4", false, new VrViewingWindowConfig());
        // sources still reports the stereo source, so the b.mp4 config reaching the renderer comes
        // from the transition event's new source.
        emitter.emit(new PlayerEvent.PlaylistTransition(source(stereo), source(mono)));
        assertEquals("b.mp4", second.config.url);
        assertFalse(api.isStereo());

        // After dispose, transitions are no longer followed and frames no longer update.
        binder.dispose();
        // Dispose removes the listener first and then clears the config.
        assertEquals(List.of("config a.mp4", "add", "config b.mp4", "remove", "config null"), second.calls);
        emitter.emit(new PlayerEvent.PlaylistTransition(source(mono), source(stereo)));
        // The renderer keeps the null config from dispose and stereo stays off, showing the
        // transition was ignored.
        assertNull(second.config);
        assertFalse(api.isStereo());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
