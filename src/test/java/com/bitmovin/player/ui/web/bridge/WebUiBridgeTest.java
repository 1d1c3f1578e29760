package com.bitmovin.player.ui.web.bridge;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;
import com.bitmovin.player.core.vr2.VrController;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web UI bridge with Robolectric's WebView: the test plays the page's part, calling the
 * interface bound as "Android" the way page script does (only @JavascriptInterface methods), and
 * reads the scripts the bridge evaluates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class WebUiBridgeTest {
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerComponent component;
    private PlayerImpl player;
    private final List<WebView> made = new ArrayList<>();
    private final List<WebView> destroyed = new ArrayList<>();
    private WebUiBridge bridge;
    private Object page;

    @Before
    public void setUp() throws Exception {
        byte[] tone = wav(8000, 3000);
        loopback.handler = path -> tone;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        component = PlayersBehindTheLicenceCheck.mainGraph(activity, new PlayerConfig());
        player = PlayersBehindTheLicenceCheck.player(component);
        @SuppressWarnings("unchecked")
        InternalEventEmitter<Event> emitter = (InternalEventEmitter<Event>) component.mainThreadEventEmitterProvider.get();
        bridge = new WebUiBridge(activity, new PlayerView(activity, player), emitter, ScopeProvider.create(),
                w -> {
                    destroyed.add(w);
                    return Unit.INSTANCE;
                }, w -> {
                    made.add(w);
                    return Unit.INSTANCE;
                }, new Handler(Looper.getMainLooper()));
        // The page's host and cast are outside this run: interfaces answering defaults.
        JsBridgeInterface js = new JsBridgeInterface(player, none(UserInterfaceApi.class), bridge,
                none(RemoteControlApi.class), ScopeProvider.create());
        bridge.setJsInterface(made.get(0), js, JsBridgeInterface.INTERFACE_NAME);
        page = shadowOf(made.get(0)).getJavascriptInterface("Android");
        assertSame(js, page);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        awaitTrue(() -> player.getDuration() > 0, 10_000, 5, null);
    }

    @After
    public void tearDown() {
        player.destroy();
    }

    @Test
    public void pageCallsPlayPauseSeekAndPlayerEventsReachThePage() throws Exception {
        pageCall("play");
        awaitTrue(player::isPlaying, 5_000, 5, null);
        assertEquals(Boolean.TRUE, pageCall("isPlaying"));
        pageCall("pause");
        awaitTrue(player::isPaused, 5_000, 5, null);
        pageCall("seek", 2.0);
        awaitTrue(() -> Math.abs(player.getCurrentTime() - 2.0) < 0.05, 5_000, 5, null);
        assertEquals(2.0, (Double) pageCall("getCurrentTime"), 0.05);

        // Events wait until the page is ready; then they reach it in order, and it is asked for
        // its size.
        emit(new PlayerEvent.FullscreenEnter());
        assertNull(lastScript());
        pageCall("uiReady");
        assertEquals("requestUiSizes();", lastScript());
        emit(new PlayerEvent.FullscreenExit());
        assertTrue(lastScript(), lastScript().startsWith("fireEvent('onFullscreenExit', '{"));

        // A call the interface does not expose to pages (not a @JavascriptInterface) cannot be
        // made; an unsupported UI version report runs nothing on the page.
        Method dispose = page.getClass().getMethod("dispose");
        assertFalse(dispose.isAnnotationPresent(JavascriptInterface.class));
        pageCall("onUnsupportedUiVersionDetected");
        assertTrue(lastScript().startsWith("fireEvent('onFullscreenExit'"));

        // After release the WebView is destroyed and events no longer reach a page.
        bridge.release();
        assertEquals(made, destroyed);
    }

    @Test
    public void scriptNamesAndEscaping() {
        bridge.uiReady();
        idle(20);
        // Player errors keep their prefix; other events are "on" and the class name.
        bridge.fireEventToGui(new PlayerEvent.Error(PlayerErrorCode.General, "it's \"q\"\nx\\y"));
        idle(20);
        String script = lastScript();
        assertTrue(script, script.startsWith("fireEvent('onPlayerError', '{"));
        // Inside the single-quoted literal: the quote escaped, JSON's backslashes doubled, the
        // newline (JSON's \n) kept as an escape, so the page parses the JSON the player wrote.
        assertTrue(script, script.contains("it\\'s \\\\\"q\\\\\"\\\\nx\\\\\\\\y"));
        bridge.fireEventToGui(new PlayerEvent.Muted());
        idle(20);
        assertTrue(lastScript(), lastScript().startsWith("fireEvent('onMuted', '{"));
        assertEquals("a\\\\b\\nc\\u2028", WebEvents.INSTANCE.escape("a\\b\nc\u2028"));
    }

    @Test
    public void viewingDirectionCallsParseTheirJson() throws Exception {
        VrController controller = (VrController) component.vrOrientationControllerProvider.get();
        // A JSON direction is set as it reads; the next rendered frame shows it.
        pageCall("setViewingDirection", "{\"pitch\":1.0,\"roll\":0.0,\"yaw\":30.0}");
        controller.update(0.01);
        assertEquals(new ViewingDirection(1, 0, 30), player.getVrApi().getViewingDirection());
        // A null vector moves by nothing; a JSON vector is a rotation speed per axis (z turns the
        // pitch): 50 degrees/s for 0.05 s adds 2.5.
        pageCall("moveViewingDirection", (Object) null);
        controller.update(0.05);
        assertEquals(new ViewingDirection(1, 0, 30), player.getVrApi().getViewingDirection());
        pageCall("moveViewingDirection", "{\"x\":0.0,\"y\":0.0,\"z\":50.0}");
        controller.update(0.05);
        assertEquals(new ViewingDirection(3.5, 0, 30), player.getVrApi().getViewingDirection());
        pageCall("setViewingDirectionChangeThreshold", 7.5);
        assertEquals(7.5, (Double) pageCall("getViewingDirectionChangeThreshold"), 1e-9);
        pageCall("setStereo", true);
        assertEquals(Boolean.TRUE, pageCall("getStereo"));
        assertTrue(((String) pageCall("getViewingDirection")).contains("30.0"));
    }

    private Object pageCall(String name, Object... args) throws Exception {
        for (Method m : page.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                assertTrue(name, m.isAnnotationPresent(JavascriptInterface.class));
                Object result = m.invoke(page, args);
                idle(30);
                return result;
            }
        }
        throw new AssertionError("no " + name);
    }

    private String lastScript() {
        return shadowOf(made.get(0)).getLastEvaluatedJavascript();
    }

    private void emit(Event event) {
        ((EventEmitter2) component.mainThreadEventEmitterProvider.get()).emit(event);
        idle(20);
    }

    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        return (T) Proxy.newProxyInstance(WebUiBridgeTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

}
