package com.bitmovin.player.core.network;

import android.net.Uri;

import app.text.TextHelpers;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.DefaultHttpDataSource;
import com.bitmovin.media3.datasource.HttpDataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link DefaultHttpDataSource} that additionally keeps track of the redirects made during
 * the lifetime of the source.
 */
public class RedirectTrackingHttpDataSource extends DefaultHttpDataSource {
    
    /**
     * Flag to enable tracking of redirects.
     */
    public boolean shouldTrackRedirects = false;

    /**
     * The last-known response code
     */
    public int lastResponseCode = 0;

    public RedirectTrackingHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
    }

    /**
     * Map used to track redirects made by this source.
     * The key is the originally requested URI, the value the URI it was last redirected to.
     */
    public final HashMap<Uri,Uri> redirectedUris = new HashMap<>();

    /**
     * Only updated by the redirect loop in v while shouldTrackRedirects is set, so it stays 0
     * until such a response arrives. Intermediate redirect codes are stored too.
     */
    @Override
    public final int getResponseCode() {
        return lastResponseCode;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        
        // With tracking on, a URI with a recorded redirect goes straight to its last known target
        // and skips the earlier hops. Only an exact key match counts.
        if (shouldTrackRedirects) {
            Uri requested = dataSpec.uri;
            Uri matchingRedirect =  redirectedUris.get(requested);
            if (matchingRedirect != null) {
                
                DataSpec.Builder builder = new DataSpec.Builder(dataSpec);
                builder.a = matchingRedirect;
                dataSpec = builder.a();
            }
        }
        return super.open(dataSpec);
    }
        
    @Override
    public final HttpURLConnection v(DataSpec dataSpec) throws IOException {
        if (!shouldTrackRedirects)
            return super.v(dataSpec); // no change
        
        URL url = new URL(dataSpec.uri.toString());
        int redirectCount = 0;
        int httpMethod = dataSpec.c;
        byte[] httpBody = dataSpec.d;
        long position = dataSpec.f;
        long length = dataSpec.g;
        boolean allowGzip = dataSpec.b(DataSpec.FLAG_ALLOW_GZIP);
        boolean followRedirects = false;
        
        while (true) {
            redirectCount++;
            // The counter is 1 on the first request and the loop throws on reaching 22. That
            // allows 21 connections, meaning the first request plus up to 20 redirects.
            if (redirectCount > 21) {
                throw new NoRouteToHostException(TextHelpers.appendInt("Too many redirects: ", redirectCount));
            }
            
            URL previousURL = url;
            
            Map<String, String> requestHeaders = dataSpec.e;
            HttpURLConnection urlConnection = w(url, httpMethod, httpBody, position, length, allowGzip, followRedirects, requestHeaders);
            int responseCode = urlConnection.getResponseCode();
            this.lastResponseCode = responseCode;
            
            // validate whether to proceed with the request
            boolean isMultipleChoices = responseCode == HttpURLConnection.HTTP_MULT_CHOICE;
            boolean isMovedPermanently = responseCode == HttpURLConnection.HTTP_MOVED_PERM;
            boolean isMovedTemporarily = responseCode == HttpURLConnection.HTTP_MOVED_TEMP;
            boolean isSeeOther = responseCode == HttpURLConnection.HTTP_SEE_OTHER;
            boolean hasBody = httpBody != null;
            
            // 300 to 303 are always followed. 307 and 308 are only followed when no body is sent,
            // since HTTP requires those to repeat the request with its body; with a body, the
            // response is returned as final.
            if (isMultipleChoices || isMovedPermanently || isMovedTemporarily || isSeeOther || !hasBody &&
                    (responseCode == 307 || responseCode == 308)) {

                String location = urlConnection.getHeaderField("Location");
                // The redirect response is closed before the next hop. A missing Location header
                // is a protocol error.
                urlConnection.disconnect();
                if (location == null) {
                    throw new ProtocolException("Null location redirect");
                }
                
                // handle redirect
                url = new URL(previousURL, location);
                // Location was resolved against the previous URL, so relative targets work. Only
                // http and https targets are followed.
                String protocol = url.getProtocol();
                if (!"https".equals(protocol) && !"http".equals(protocol)) {
                    throw new ProtocolException(TextHelpers.appendString("Unsupported protocol redirect: ", protocol));
                }

                if (!this.e && !protocol.equals(previousURL.getProtocol())) {
                    throw new ProtocolException("Disallowed cross-protocol redirect ("
                            + previousURL.getProtocol() + " to " + protocol + ")");
                }

                // At this point we have found a redirect
                // -> Keep track of this redirect
                Uri fromRedirect = Uri.parse(previousURL.toString());
                Uri toRedirect = Uri.parse(url.toString());

                boolean entryExists = false;
                // If a recorded chain already ends at this hop's source, that chain is extended.
                // For example, A to B recorded and then B to C becomes A to C, so the first URI
                // always maps to the newest target.
                for (Map.Entry<Uri, Uri> entry : redirectedUris.entrySet()) {
                    if (Util.a(entry.getValue(), fromRedirect)) {
                        entry.setValue(toRedirect);
                        entryExists = true;
                        break;
                    }
                }
                
                // Otherwise a new entry is added, unless this source is already a key.
                if (!entryExists && !redirectedUris.containsKey(fromRedirect)) {
                    redirectedUris.put(fromRedirect, toRedirect);
                }

                // follow-up requests are sent without a body
                httpBody = null;
                
            } else {
                // Any response not followed as a redirect ends the loop and is returned still
                // open.
                return urlConnection;
            }
        }
    }
}
