/*
 * Builds the licence check the way the player graph does, through ServiceFactory.create, and
 * checks which event it emits for three server answers. serve starts a loopback HttpServer and
 * points DefaultPlayerEnvironment's licensing URL property at it. startManagerAndAwaitEvent then
 * creates and starts the LicenseComponent and runs the main looper until the first event arrives.
 * Events pass through an emitter on the main looper, so they reach record only while the test
 * idles that looper. tearDown must clear the property so the next test starts without one.
 */
package com.bitmovin.player.core.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.PlayerErrorReporterProvider;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.DefaultPlayerEnvironment;
import com.bitmovin.player.core.source.HttpRequestExecutorFactory;
import com.bitmovin.player.core.source.LicenseKey;
import com.bitmovin.player.core.source.PlayerEnvironmentFactory;
import com.mylocaltv.kmph.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence check as the player's graph builds it (ServiceFactory over the HTTP executor, the
 * player's emitter, DefaultPlayerEnvironment and the error reporter), against loopback servers:
 * the licence-server stand-in (Deny), a server that allows, a server that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Posts to the main looper's handler, so nothing reaches events until that looper is idled.
     */
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(new Handler(Looper.getMainLooper()));
    /**
     * Appended only by record, which runs on the main looper, so it needs no lock. requests is
     * appended from the server's thread and is locked in serve.
     */
    private final List<Event> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private LicenseComponent manager;

    @After
    public void tearDown() {
        // A system property outlives the test in the JVM; clearing it returns later tests to the
        // default URL.
        System.clearProperty(DefaultPlayerEnvironment.LICENSING_URL_PROPERTY);
        if (manager != null) {
            manager.dispose();
        }
        if (server != null) {
            // A zero delay closes the server at once.
            server.stop(0);
        }
    }

    @Test
    public void theStandInsDenyIsReportedAsThePlayersLicenceError() {
        // No licensing URL is set: the environment points at the licence-server stand-in.
        startManagerAndAwaitEvent();

        // One event even after the final idle: a denial emits no LicenseValidated.
        assertEquals(1, events.size());
        PlayerEvent.Error error = (PlayerEvent.Error) events.get(0);
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, error.getCode());
        // PlayerErrorCode's value for this failure is 1003, and the message is the app's string
        // resource.
        assertEquals(1003, error.getCode().getValue());
        assertEquals(context.getString(R.string.license_authentication_failed), error.getMessage());
    }

    @Test
    public void allowGrantsTheLicenceAfterPostingDomainAsJson() throws IOException {
        serve(200, "{\"status\":\"Allow\"}");

        startManagerAndAwaitEvent();

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof PlayerEvent.LicenseValidated);
        assertEquals(1, requests.size());
        String request = requests.get(0);
        // serve records "method content-type body", so this checks for a POST with a JSON content
        // type and a JSON object body.
        assertTrue(request, request.startsWith("POST application/json {"));
        assertTrue(request, request.contains("\"domain\":\"" + context.getPackageName() + "\""));
    }

    @Test
    public void aFailedLicenceRequestGrantsTheLicenceAsWritten() throws IOException {
        serve(500, "server error");

        startManagerAndAwaitEvent();

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof PlayerEvent.LicenseValidated);
        // One request: the 500 answer leads to no retry during the wait, and still yields
        // LicenseValidated.
        assertEquals(1, requests.size());
    }

    /** A loopback server that answers every POST with status and body, and records the request. */
    private void serve(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Context "/" catches every path, including "/licensing".
        server.createContext("/", exchange -> {
            String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + requestBody);
            }
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            // Headers with the exact length must be sent before the body is written; closing the
            // body stream then ends the exchange.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Set after start so the URL carries the bound port.
        System.setProperty(DefaultPlayerEnvironment.LICENSING_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/licensing");
    }

    private void startManagerAndAwaitEvent() {
        ScopeProvider scopeProvider = ScopeProvider.create();
        ServiceFactory factory = ServiceFactory.create(
                () -> scopeProvider,
                () -> emitter,
                // The graph hands on whatever key createPlayer read; no key is written here.
                () -> new LicenseKey(""),
                new PlayerEnvironmentFactory(() -> context, PlayerConfig::new),
                new PlayerErrorReporterProvider(() -> context, () -> emitter),
                new HttpRequestExecutorFactory(() -> scopeProvider));
        // Listeners are attached before start, so an event posted right after it is not missed.
        emitter.addListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Error.class), this::record);
        emitter.addListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.LicenseValidated.class), this::record);

        manager = (LicenseComponent) factory.get();
        manager.start();

        // Loops for up to 10 s: idle delivers posted events, and yield lets the HTTP threads run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Anything that would follow the first event has had its turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns Unit to fit the Kotlin listener type; serves both event types.
     */
    private Unit record(Event event) {
        events.add(event);
        return Unit.INSTANCE;
    }
}
