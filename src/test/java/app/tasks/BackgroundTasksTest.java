package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTasksTest {
    private HttpServer server;
    private ExecutorService handlers;
    private final List<String> progress = new ArrayList<>();

    @Before
    public void startLoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        handlers = Executors.newCachedThreadPool();
        server.setExecutor(handlers);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = ("body of " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ProgressRelay.listener = (taskId, written, total) -> progress.add(taskId + ":" + written + "/" + total);
    }

    @After
    public void stopLoopbackServer() {
        ProgressRelay.listener = null;
        server.stop(0);
        handlers.shutdownNow();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs a call to /original through the interceptor, which proceeds with its own request first. */
    private String download(DownloadTask task, String interceptorUrl) throws IOException {
        RetryInterceptor interceptor = new RetryInterceptor(task, new pg.b_2(new Request.Builder().url(interceptorUrl).build()));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).readTimeout(1500, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url("/original")).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void interceptorReportsProgressAndGateAdmitsByIntervalAndQuota() throws IOException {
        // Plain progress: the bytes read against the body's length.
        DownloadTask plain = new DownloadTask("t1", 1, 0, new DownloadTask.Options(true, false));
        assertEquals("body of /file", download(plain, url("/file")));
        assertEquals("t1:13/13", progress.get(progress.size() - 1));
        assertFalse(plain.networkError);
        // Range progress: the body is the rest of a 100-byte file, so counting starts at 87.
        progress.clear();
        DownloadTask range = new DownloadTask("t2", 2, 100, new DownloadTask.Options(false, true));
        assertEquals("body of /part", download(range, url("/part")));
        assertEquals("t2:100/100", progress.get(progress.size() - 1));
        // Reporting off: the body is read, nothing is told.
        progress.clear();
        assertEquals("body of /file", download(new DownloadTask("t3", 1, 0, new DownloadTask.Options(false, true)), url("/file")));
        assertTrue(progress.isEmpty());

        // Rate gate: one event per 200 ms at most (its clock is the wall clock).
        RateGate gate = new RateGate(200, 5);
        assertTrue(gate.tryAcquire(1f));
        assertFalse(gate.tryAcquire(1f));
        pause(250);
        assertTrue(gate.tryAcquire(1f));
    }

    @Test
    public void interceptorFailuresFallBackToTheChainsRequest() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // Connection refused (a socket error): the task is marked and the chain's request is used.
        DownloadTask refused = new DownloadTask("a", 1, 0, new DownloadTask.Options(true, false));
        assertEquals("body of /original", download(refused, "http://127.0.0.1:" + closedPort + "/file"));
        assertTrue(refused.networkError);
        // Read timeout: marked too, and the chain's request is used.
        DownloadTask timedOut = new DownloadTask("b", 1, 0, new DownloadTask.Options(true, false));
        assertEquals("body of /original", download(timedOut, url("/slow")));
        assertTrue(timedOut.networkError);
        // A failure while wrapping the body (no reporting choice set): fallback without marking.
        DownloadTask unset = new DownloadTask("c", 1, 0, new DownloadTask.Options(null, null));
        assertEquals("body of /original", download(unset, url("/file")));
        assertFalse(unset.networkError);
    }

    @Test
    public void gateQuotaIsTheFlooredShareOfMaxCount() {
        RateGate gate = new RateGate(0, 5);
        int admitted = 0;
        for (int i = 0; i < 6; i++) {
            pause(3);
            if (gate.tryAcquire(0.5f)) {
                admitted++;
            }
        }
        // 0.5 x 5 floors to 2.
        assertEquals(2, admitted);
        // A larger share lifts the limit to floor(0.8 x 5) = 4, counted from the same total.
        pause(3);
        assertTrue(gate.tryAcquire(0.8f));
        pause(3);
        assertTrue(gate.tryAcquire(0.8f));
        pause(3);
        assertFalse(gate.tryAcquire(0.8f));
        // A share of 0 or less means no quota.
        pause(3);
        assertTrue(gate.tryAcquire(0f));
    }
}
