package licenseserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the player's remote licensing service (the licence call of
 * core.licensing.LicenseManager): a small HTTP server on this machine's
 * loopback interface that answers every request with status 200 and the licence reply
 * {"status":"Deny"}, so the licence check never passes against it. The player's environment
 * (core.source.DefaultPlayerEnvironment) points its licensing URL here when no setting names
 * another; the server starts on demand, on a free port, once per process.
 */
public final class LicenseServerStandIn {
    static final String REPLY = "{\"status\":\"Deny\",\"message\":\"This licence server stand-in refuses every licence.\"}";

    private static LicenseServerStandIn shared;

    private final ServerSocket socket;

    private LicenseServerStandIn(ServerSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "licence-server-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The process's stand-in, started on the first call. */
    public static synchronized LicenseServerStandIn shared() {
        if (shared == null) {
            try {
                shared = new LicenseServerStandIn(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
            } catch (IOException e) {
                throw new IllegalStateException("The licence server stand-in could not start", e);
            }
        }
        return shared;
    }

    /** The address of path on this server, e.g. url("/licensing"). */
    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                readRequest(client.getInputStream());
                byte[] body = REPLY.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // One broken exchange; the server goes on with the next.
            }
        }
    }

    /** Reads the request line, the headers and as many body bytes as Content-Length says. */
    private static void readRequest(InputStream in) throws IOException {
        int contentLength = 0;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-length:")) {
                contentLength = Integer.parseInt(lower.substring("content-length:".length()).trim());
            }
        }
        for (int i = 0; i < contentLength && in.read() != -1; i++) {
            // The body is read and dropped: the answer is the same whatever it says.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.US_ASCII.name());
    }
}
