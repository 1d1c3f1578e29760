/*
 * Runs a loopback HTTP server per test that records the license request's body and X-Token header
 * and always answers 200 with the bytes LICENSE. The callback from
 * DrmLicenseManager.createDrmCallback then makes one executeKeyRequest, and the recorded values
 * and returned bytes show what was sent and what came back. Warnings are collected by passing a
 * list's add method as the warning sink. JUnit creates a fresh instance per test, so received
 * holds only that test's request.
 */
package com.bitmovin.player.core.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.core.drm.DrmCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Widevine license callback that DrmLicenseManager builds, against a license server on
 * loopback: the config's headers go with the key request (a header with a null key or value is
 * skipped with a warning), and the prepare callbacks rewrite the key message before it is sent and
 * the license after it arrives; without them both pass unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class DrmLicenseCallbackTest {
    private HttpServer server;
    private String licenseUrl;
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/license", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The body is read in full before the response is sent.
                in.transferTo(body);
            }
            received.put("body", body.toString(StandardCharsets.UTF_8.name()));
            String token = exchange.getRequestHeaders().getFirst("X-Token");
            received.put("X-Token", token == null ? "<none>" : token);
            byte[] license = "LICENSE".getBytes(StandardCharsets.UTF_8);
            // The known length is sent, so the response is not chunked.
            exchange.sendResponseHeaders(200, license.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(license);
            }
        });
        server.start();
        // Uses the port actually bound, read back from the running server.
        licenseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/license";
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void prepareCallbacksAndHeadersShapeTheLicenseRequest() throws Exception {
        WidevineConfig config = new WidevineConfig(licenseUrl);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", "abc");
        // A null value and, which HashMap allows, a null key: each is one skipped header, hence
        // two warnings are expected.
        headers.put("X-Empty", null);
        headers.put(null, "orphan");
        config.httpHeaders = headers;
        // The prefixes show where each callback ran: PREPARED on the request body, DONE on the
        // server's reply.
        config.prepareMessageCallback = message -> utf8("PREPARED:" + new String(message, StandardCharsets.UTF_8));
        config.prepareLicenseCallback = license -> utf8("DONE:" + new String(license, StandardCharsets.UTF_8));
        List<String> warnings = new ArrayList<>();

        DrmCallback callback = DrmLicenseManager.createDrmCallback(config, "test-agent", null, null, warnings::add);
        byte[] license = callback.executeKeyRequest(C.WIDEVINE_UUID, new ExoMediaDrm.KeyRequest(utf8("challenge"), ""));

        // The server saw the rewritten challenge, so the message callback ran before sending.
        assertEquals("PREPARED:challenge", received.get("body"));
        assertEquals("abc", received.get("X-Token"));
        // The server sent LICENSE, so the license callback ran on the response.
        assertArrayEquals(utf8("DONE:LICENSE"), license);
        assertEquals(2, warnings.size());
        assertEquals("One DRM http header is null and will be skipped.", warnings.get(0));
    }

    @Test
    public void withoutPrepareCallbacksRequestAndLicensePassUnchanged() throws Exception {
        WidevineConfig config = new WidevineConfig(licenseUrl);
        List<String> warnings = new ArrayList<>();

        DrmCallback callback = DrmLicenseManager.createDrmCallback(config, "test-agent", null, null, warnings::add);
        byte[] license = callback.executeKeyRequest(C.WIDEVINE_UUID, new ExoMediaDrm.KeyRequest(utf8("other-challenge"), ""));

        assertEquals("other-challenge", received.get("body"));
        // No headers are configured, so the request carries no X-Token.
        assertEquals("<none>", received.get("X-Token"));
        assertArrayEquals(utf8("LICENSE"), license);
        // With no null headers there is nothing to warn about.
        assertEquals(0, warnings.size());
    }
}
