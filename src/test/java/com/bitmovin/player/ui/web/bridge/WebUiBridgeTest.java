/*
 * Drives a PlayerView's web UI bridge end to end under Robolectric. A shadow WebView records every
 * script evaluated, and the test fetches the object bound as "Android" and invokes only its
 * @JavascriptInterface methods by reflection, as page script would. setUp builds an activity, a
 * player graph, the player and its view, then loads a progressive WAV served by the Loopback rule
 * and waits until its duration is known. Tests then emit player events straight into the
 * component's main-thread emitter, or call page methods, idling after each, and check the recorded
 * scripts and the player's state.
 */
package com.bitmovin.player.ui.web.bridge;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.ui.StyleConfig;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;
import com.bitmovin.player.core.vr2.VrController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web UI as a PlayerView makes it, with Robolectric's WebView: the test plays the page's part,
 * calling the object bound as "Android" the way page script does (only @JavascriptInterface
 * methods), and reads the scripts the bridge evaluates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowClockedAudioTrack.class, WebUiBridgeTest.RecordingWebView.class})
public class WebUiBridgeTest {
    /** Robolectric's WebView, keeping every script it is given. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static because Robolectric creates the shadow instance itself; the test reaches the list
         * through the class, and setUp clears it because it outlives each test.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recorded before calling through, so the list keeps the exact order in which the
            // bridge evaluated scripts.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    // The rule supplies the base URL the source is loaded from and the handler that answers its
    // requests.
    @Rule
    public final Loopback loopback = new Loopback();
    // An alias of the shadow's static list, read by indexOf and the assertions.
    private final List<String> scripts = RecordingWebView.scripts;
    private Activity activity;
    private PlayerComponent component;
    private PlayerImpl player;
    private PlayerView view;
    private WebView webView;
    // The bridge object as the page sees it; it is typed Object and reached only through jsMethod,
    // as page script would reach it.
    private Object page;

    @Before
    public void setUp() throws Exception {
        // The static list still holds the previous test's scripts until cleared here.
        scripts.clear();
        byte[] tone = wav(8000, 3000);
        // The handler ignores the path and returns the same tone bytes for every request.
        loopback.handler = path -> tone;
        // An activity driven through setup gives the view a live context and window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        component = PlayersBehindTheLicenceCheck.mainGraph(activity, new PlayerConfig());
        player = PlayersBehindTheLicenceCheck.player(component);
        view = new PlayerView(activity, player);
        activity.setContentView(view);
        // StyleConfig.ux is true by default: the web UI lies over the video and poster.
        webView = (WebView) view.getChildAt(view.getChildCount() - 1);
        // The same object that page script reaches as window.Android.
        page = shadowOf(webView).getJavascriptInterface("Android");
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        // Waits until the duration is positive, that is until the source has loaded, so its load
        // event is already waiting for the page when a test starts.
        awaitTrue(() -> player.getDuration() > 0, 10_000, 5, null);
    }

    @After
    public void tearDown() {
        player.destroy();
    }

    @Test
    public void playerViewsWebUiSendsEventsToThePageAndTakesItsCalls() throws Exception {
        assertTrue(page instanceof JsBridgeInterface);
        // The page HTML handed to loadDataWithBaseURL references the bundled UI script asset.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/bitmovinplayer-ui.js"));
        // Events wait for the page (the load's, two of the test's); uiReady replays them in order,
        // then asks for its size.
        emit(component, new PlayerEvent.Muted());
        emit(component, new PlayerEvent.Unmuted());
        // Nothing is evaluated while the page has not called uiReady; the events are held back.
        assertEquals(List.of(), scripts);
        pageCall(page, "uiReady");
        List<String> names = new ArrayList<>();
        // Reduces each script to a name: for "fireEvent('onMuted', '{...}')" the text between the
        // first two quotes gives "onMuted", while any other script keeps its text before the first
        // quote, so "requestUiSizes();" stays whole.
        scripts.forEach(s -> names.add(s.split("'")[s.startsWith("fireEvent") ? 1 : 0]));
        // The load event, held since setUp, is replayed first.
        assertEquals(names.toString(), 0, names.indexOf("onSourceLoad"));
        assertTrue(names.toString(), names.indexOf("onMuted") > 0 && names.indexOf("onUnmuted") > names.indexOf("onMuted")
                && names.indexOf("requestUiSizes();") > names.indexOf("onUnmuted"));

        // The page's play, pause, seek and volume reach the player; its pause and seek reach the page.
        scripts.clear();
        // The page's play reaches the player; awaitTrue then waits for real playback of the tone.
        pageCall(page, "play");
        awaitTrue(player::isPlaying, 5_000, 5, null);
        // The page's isPlaying reads the player's state back as a Boolean.
        assertEquals(Boolean.TRUE, pageCall(page, "isPlaying"));
        pageCall(page, "pause");
        awaitTrue(player::isPaused, 5_000, 5, null);
        // Seeks to 2.0 seconds; reflection boxes the argument as a Double.
        pageCall(page, "seek", 2.0);
        awaitTrue(() -> Math.abs(player.getCurrentTime() - 2.0) < 0.05, 5_000, 5, null);
        // The page's getCurrentTime agrees with the player to within 0.05 s.
        assertEquals(2.0, (Double) pageCall(page, "getCurrentTime"), 0.05);
        // The pause event must appear, and the seek event must come after it.
        int paused = indexOf("fireEvent('onPaused', '{");
        assertTrue(scripts.toString(), paused >= 0 && indexOf("fireEvent('onSeek', '{") > paused);
        // The int volume the page sets is read back unchanged from the player.
        pageCall(page, "setVolume", 30);
        assertEquals(30, player.getVolume());

        // A call the object does not expose to pages (not a @JavascriptInterface) cannot be made.
        assertNull(jsMethod(page, "dispose"));
        assertNull(jsMethod(page, "load"));
        // The page's fullscreen button: the view goes fullscreen and tells the page.
        pageCall(page, "enterFullscreen");
        assertEquals(Boolean.TRUE, pageCall(page, "isFullscreen"));
        assertTrue(scripts.get(scripts.size() - 1).startsWith("fireEvent('onFullscreenEnter', '{"));
    }

    @Test
    public void aNewPlayerTakesTheWebUiAndUxOffMakesNone() throws Exception {
        // A second graph whose StyleConfig turns ux off; it serves both as the view's new player
        // and, later, as the player of a view without a web UI.
        PlayerComponent other = PlayersBehindTheLicenceCheck.mainGraph(activity, new PlayerConfig(null, new StyleConfig(false)));
        PlayerImpl second = PlayersBehindTheLicenceCheck.player(other);
        try {
            // The first page is made ready so that, if events still reached it, they would show up
            // at once as scripts instead of being held.
            pageCall(page, "uiReady");
            // setPlayer binds a fresh bridge object as "Android"; the old one is no longer what
            // the page sees.
            view.setPlayer(second);
            Object secondPage = shadowOf(webView).getJavascriptInterface("Android");
            assertNotSame(page, secondPage);
            // The first player's events no longer reach the page; the new player's do.
            scripts.clear();
            // An event from the first player's emitter now produces no script at all.
            emit(component, new PlayerEvent.Muted());
            assertEquals(List.of(), scripts);
            emit(other, new PlayerEvent.Muted());
            assertTrue(scripts.toString(), scripts.get(0).startsWith("fireEvent('onMuted', '{"));
            pageCall(secondPage, "setVolume", 40);
            assertEquals(40, second.getVolume());
            // The first player keeps its starting volume of 100, so the new page's call went only
            // to the second player.
            assertEquals(100, player.getVolume());
            // A view made with a player whose StyleConfig.ux is false has no WebView.
            PlayerView plain = new PlayerView(activity, second);
            for (int i = 0; i < plain.getChildCount(); i++) {
                assertFalse(plain.getChildAt(i) instanceof WebView);
            }
        } finally {
            // The second player is destroyed even if an assertion fails; the first is destroyed in
            // tearDown.
            second.destroy();
        }
    }

    @Test
    public void scriptNamesAndEscaping() throws Exception {
        // The page is made ready first, so the events below become scripts at once.
        pageCall(page, "uiReady");
        scripts.clear();
        // Player errors keep their prefix; other events are "on" and the class name.
        emit(component, new PlayerEvent.Error(PlayerErrorCode.General, "it's \"q\"\nx\\y"));
        String script = scripts.get(indexOf("fireEvent('onPlayerError', '{"));
        // Inside the single-quoted literal: the quote escaped, JSON's backslashes doubled, the
        // newline (JSON's \n) kept as an escape, so the page parses the JSON the player wrote.
        assertTrue(script, script.contains("it\\'s \\\\\"q\\\\\"\\\\nx\\\\\\\\y"));
        emit(component, new PlayerEvent.Muted());
        // A later Muted event still comes out as "on" plus the class name, after the error script.
        assertTrue(scripts.toString(), indexOf("fireEvent('onMuted', '{") > 0);
        assertEquals("a\\\\b\\nc\\u2028", WebEvents.INSTANCE.escape("a\\b\nc\u2028"));
    }

    @Test
    public void viewingDirectionCallsParseTheirJson() throws Exception {
        // The controller comes from the player's graph and is stepped by hand below, each update
        // standing for one rendered frame of the given length in seconds.
        VrController controller = (VrController) component.vrOrientationControllerProvider.get();
        // A JSON direction is set as it reads; the next rendered frame shows it.
        pageCall(page, "setViewingDirection", "{\"pitch\":1.0,\"roll\":0.0,\"yaw\":30.0}");
        // The direction set from JSON takes effect only on the next update.
        controller.update(0.01);
        assertEquals(new ViewingDirection(1, 0, 30), player.getVrApi().getViewingDirection());
        // A null vector moves by nothing; a JSON vector is a rotation speed per axis (z turns the
        // pitch): 50 degrees/s for 0.05 s adds 2.5.
        pageCall(page, "moveViewingDirection", (Object) null);
        controller.update(0.05);
        assertEquals(new ViewingDirection(1, 0, 30), player.getVrApi().getViewingDirection());
        pageCall(page, "moveViewingDirection", "{\"x\":0.0,\"y\":0.0,\"z\":50.0}");
        controller.update(0.05);
        // Pitch goes from 1 to 1 + 50 × 0.05 = 3.5, while roll and yaw stay unchanged.
        assertEquals(new ViewingDirection(3.5, 0, 30), player.getVrApi().getViewingDirection());
        pageCall(page, "setViewingDirectionChangeThreshold", 7.5);
        // The threshold round-trips through the page's setter and getter unchanged.
        assertEquals(7.5, (Double) pageCall(page, "getViewingDirectionChangeThreshold"), 1e-9);
        pageCall(page, "setStereo", true);
        assertEquals(Boolean.TRUE, pageCall(page, "getStereo"));
        // The page's getter returns the direction as JSON text, which still shows the yaw of 30.0.
        assertTrue(((String) pageCall(page, "getViewingDirection")).contains("30.0"));
    }

    // Searches only public methods, as getMethods returns, and the first public method of that
    // name with the annotation wins.
    private static Method jsMethod(Object page, String name) {
        for (Method m : page.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) {
                return m;
            }
        }
        return null;
    }

    // Fails, naming the method, when the page cannot call it; after the call it idles so effects
    // queued by the call have run before the result is returned.
    private static Object pageCall(Object page, String name, Object... args) throws Exception {
        Method m = jsMethod(page, name);
        assertNotNull(name, m);
        Object result = m.invoke(page, args);
        idle(30);
        return result;
    }

    // Index of the first recorded script starting with prefix, or -1 if none does.
    private int indexOf(String prefix) {
        for (int i = 0; i < scripts.size(); i++) {
            if (scripts.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    // Emits straight into the component's main-thread emitter, skipping the player, then idles so
    // the bridge has evaluated any script.
    private static void emit(PlayerComponent component, Event event) {
        ((EventEmitter2) component.mainThreadEventEmitterProvider.get()).emit(event);
        idle(20);
    }
}
