package com.google.android.gms.internal.pal;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the PAL SDK's connection holder under its release-build name (no registry serves
 * the SDK): a(url) opens an HttpURLConnection to the URL; close() disconnects it. Android's
 * HttpURLConnection sends the request for getResponseCode() also with doInput off, the JVM's
 * refuses before sending; the connection handed out here does as Android's.
 */
public final class sd_2 implements Closeable {
    private HttpURLConnection connection;

    public HttpURLConnection a(URL url) throws IOException {
        connection = new Connection(url, (HttpURLConnection) url.openConnection());
        return connection;
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Only the timeouts and the cache flag reach the wrapped connection. Request method and
     * headers stay on this wrapper, and getInputStream throws UnknownServiceException, unlike a
     * plain HttpURLConnection.
     */
    private static final class Connection extends HttpURLConnection {
        private final HttpURLConnection delegate;

        Connection(URL url, HttpURLConnection delegate) {
            super(url);
            this.delegate = delegate;
        }

        @Override
        public void connect() throws IOException {
            delegate.setConnectTimeout(getConnectTimeout());
            delegate.setReadTimeout(getReadTimeout());
            delegate.setUseCaches(getUseCaches());
            delegate.connect();
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return delegate.getResponseCode();
        }

        @Override
        public void disconnect() {
            delegate.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return delegate.usingProxy();
        }
    }
}
