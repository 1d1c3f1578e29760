package com.teldavex.reactnative.googlepal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.mylocaltv.kmph.MainApplication;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import nonce.NonceGenerator;
import nonce.SignalSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GooglePalModuleTest {

    /** Records how the module settles it (PromiseImpl's own reject needs React Native's native maps). */
    static class RecordingPromise extends PromiseImpl {
        volatile boolean settled;
        Object value;
        Throwable error;
        Thread thread;

        RecordingPromise() {
            super(null, null);
        }

        @Override
        public void resolve(Object value) {
            this.value = value;
            thread = Thread.currentThread();
            settled = true;
        }

        @Override
        public void reject(String code, String message, Throwable error, WritableMap userInfo) {
            this.error = error;
            settled = true;
        }
    }

    /** The module as the host gets it: through the package that MainApplication registers. */
    private static GooglePalModule module() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : application.getPackages()) {
            if (!(reactPackage instanceof GooglePalPackage)) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (module.getName().equals("GooglePalManager")) {
                    return (GooglePalModule) module;
                }
            }
        }
        throw new AssertionError("GooglePalManager is not registered");
    }

    private static RecordingPromise request(GooglePalModule module, String ppid, String url) throws InterruptedException {
        RecordingPromise promise = new RecordingPromise();
        module.generateNonceForAdRequest(ppid, url, promise);
        for (long end = System.currentTimeMillis() + 30_000; !promise.settled && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("promise settled", promise.settled);
        return promise;
    }

    /** The parameters the stand-in encoded into the nonce. */
    private static Map<String, String> params(Object nonce) {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(Base64.getUrlDecoder().decode((String) nonce), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return params;
    }

    @Test
    public void nonceCarriesTheRequestAndAppParametersAndANewSessionEachCall() throws Exception {
        GooglePalModule module = module();
        RecordingPromise first = request(module, "ppid-1", "https://video.test/watch/1");
        Map<String, String> params = params(first.value);
        System.out.println("nonce " + first.value + "\n  carries " + params);
        assertEquals("https%3A%2F%2Fvideo.test%2Fwatch%2F1", params.get("video_url_to_fetch"));
        assertEquals("ppid-1", params.get("ppid"));
        assertEquals("2,7,9", params.get("sdk_apis"));
        assertEquals("480", params.get("vp_h"));
        assertEquals("640", params.get("vp_w"));
        assertEquals("l", params.get("u_so"));
        assertEquals("0", params.get("pss"));
        assertEquals("com.mylocaltv.kmph", params.get("an"));
        assertTrue(params.get("ua"), params.get("ua").startsWith("com.mylocaltv.kmph%2F"));
        assertTrue(params.containsKey("correlator") && params.containsKey("dt"));
        assertEquals(first.value, GooglePalModule.getNonceManager(module).getNonce());

        RecordingPromise again = request(module, "ppid-1", "https://video.test/watch/1");
        Map<String, String> second = params(again.value);
        assertNotEquals(params.get("sid"), second.get("sid"));
        assertEquals(params.get("correlator"), second.get("correlator"));
        // Every request's nonce is made on the module's one thread: none is left behind per request.
        assertSame(first.thread, again.thread);
    }

    @Test
    public void aDescriptionUrlOver500CharactersIsLeftOut() throws Exception {
        String url = "https://video.test/" + "a".repeat(482);
        assertEquals(501, url.length());
        Map<String, String> params = params(request(module(), "ppid-1", url).value);
        assertFalse(params.containsKey("video_url_to_fetch"));
        assertEquals("ppid-1", params.get("ppid"));
    }

    @Test
    public void aNullDescriptionUrlRejectsThePromise() {
        RecordingPromise promise = new RecordingPromise();
        module().generateNonceForAdRequest("ppid-1", null, promise);
        assertTrue(promise.settled);
        assertNull(promise.value);
        assertEquals("Null descriptionURL", promise.error.getMessage());
    }

    @Test
    public void aFailingSignalTaskIsReportedAndRejectsThePromise() throws Exception {
        GooglePalModule module = module();
        Field field = GooglePalModule.class.getDeclaredField("nonceLoader");
        field.setAccessible(true);
        NonceGenerator loader = (NonceGenerator) field.get(module);
        loader.extraSource = new SignalSource(() -> {
            throw new IOException("signals unavailable");
        });
        RecordingPromise promise = request(module, "ppid-1", "https://video.test/watch/1");
        assertNull(promise.value);
        assertTrue(promise.error != null);
        assertEquals(100, loader.reporter.lastErrorCode);
    }
}
