package com.bitmovin.player.core.network;

import android.net.Uri;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.DefaultHttpDataSource;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.datasource.TransferListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTTP source over media3's {@link DefaultHttpDataSource} that additionally keeps track of the
 * redirects made during the lifetime of the source. DefaultHttpDataSource follows the redirects
 * itself (up to 20, http and https only, cross-protocol only when allowed, 307 and 308 only
 * without a body); this source records where each request ended up.
 */
public class RedirectTrackingHttpDataSource implements HttpDataSource {
    
    /**
     * Flag to enable tracking of redirects.
     */
    public boolean shouldTrackRedirects = false;

    /**
     * The last-known response code
     */
    public int lastResponseCode = 0;

    /**
     * The source that makes the connections; its constructor is not public, so it is built through
     * its factory with the same settings.
     */
    public final DefaultHttpDataSource upstream;

    public RedirectTrackingHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
        if (defaultRequestProperties != null) {
            factory.setDefaultRequestProperties(defaultRequestProperties.getSnapshot());
        }
        this.upstream = factory.createDataSource();
    }

    /**
     * Map used to track redirects made by this source.
     * The key is the originally requested URI, the value the URI it was last redirected to.
     */
    public final HashMap<Uri,Uri> redirectedUris = new HashMap<>();

    /**
     * Only updated while shouldTrackRedirects is set, so it stays 0 until such a response arrives.
     */
    @Override
    public final int getResponseCode() {
        return lastResponseCode;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        
        // With tracking on, a URI with a recorded redirect goes straight to its last known target
        // and skips the earlier hops. Only an exact key match counts.
        DataSpec originalSpec = dataSpec;
        if (shouldTrackRedirects) {
            Uri requested = dataSpec.uri;
            Uri matchingRedirect =  redirectedUris.get(requested);
            if (matchingRedirect != null) {
                
                dataSpec = dataSpec.buildUpon().setUri(matchingRedirect).build();
            }
        }
        long length;
        try {
            try {
                length = upstream.open(dataSpec);
            } catch (HttpDataSourceException e) {
                if (dataSpec == originalSpec) {
                    throw e;
                }
                // The recorded target no longer answers: forget it and request the original URI again.
                redirectedUris.remove(originalSpec.uri);
                upstream.close();
                dataSpec = originalSpec;
                length = upstream.open(dataSpec);
            }
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            if (shouldTrackRedirects) {
                this.lastResponseCode = e.responseCode;
            }
            throw e;
        }
        if (shouldTrackRedirects) {
            this.lastResponseCode = upstream.getResponseCode();
            // At this point we have found where the request ended up
            // -> Keep track of a redirect
            trackRedirect(dataSpec.uri, upstream.getUri());
        }
        return length;
    }
        
    /**
     * Records a redirect from one URI to another. If a recorded chain already ends at the source,
     * that chain is extended: A to B recorded and then B to C becomes A to C, so the first URI
     * always maps to the newest target. Otherwise a new entry is added, unless the source is
     * already a key.
     */
    private void trackRedirect(Uri fromRedirect, Uri toRedirect) {
        if (Util.areEqual(fromRedirect, toRedirect)) {
            return;
        }
        boolean entryExists = false;
        for (Map.Entry<Uri, Uri> entry : redirectedUris.entrySet()) {
            if (Util.areEqual(entry.getValue(), fromRedirect)) {
                entry.setValue(toRedirect);
                entryExists = true;
                break;
            }
        }
        if (!entryExists && !redirectedUris.containsKey(fromRedirect)) {
            redirectedUris.put(fromRedirect, toRedirect);
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        upstream.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        upstream.clearRequestProperty(name);
    }

    @Override
    public void clearAllRequestProperties() {
        upstream.clearAllRequestProperties();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        return upstream.read(buffer, offset, length);
    }

    @Override
    public void close() throws HttpDataSourceException {
        upstream.close();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }
}
