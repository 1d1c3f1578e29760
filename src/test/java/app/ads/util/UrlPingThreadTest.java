/*
 * Starts a local HTTP server on a free loopback port and runs two ping threads of different kinds
 * against it, one after the other. It checks that both arrived as GET requests with their query
 * strings intact.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

/** A ping thread sends its URL's request (both kinds) to a loopback server. */
public class UrlPingThreadTest {

    @Test
    public void pingsTheUrlOnItsOwnThread() throws Exception {
        // Port 0 asks the system for any free port; the real one is read back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on the server's own threads, so hits has to be a thread-safe list.
        List<String> hits = new CopyOnWriteArrayList<>();
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Status 204 with length -1 sends no body, so each ping completes at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            UrlPingThread pal = new UrlPingThread(base + "/gen_204?id=pal_native&c=7", 0);
            UrlPingThread ads = new UrlPingThread(base + "/ping?kind=1", 1);
            pal.start();
            // Each thread is joined, for up to 5 seconds, before the next one starts, which fixes
            // the order of hits.
            pal.join(5000);
            ads.start();
            ads.join(5000);
            assertEquals(List.of("GET /gen_204?id=pal_native&c=7", "GET /ping?kind=1"), hits);
        } finally {
            // Stopping with delay 0 releases the port even when the assertion fails.
            server.stop(0);
        }
    }
}
