/*
 * Wraps an HttpDataSource so that callbacks in the network config can rewrite the outgoing request
 * and process the response. open builds an HttpRequest from the DataSpec and the current request
 * properties, waits for the request callback's result, applies the returned URL, method, body and
 * headers, then opens the upstream. For non-progressive requests with a response callback, the
 * whole body is loaded through an HttpRequestContext and later reads come from its stream;
 * otherwise reads go straight to the upstream. Request properties are kept both in a local copy
 * and in the upstream.
 */
package com.bitmovin.player.core.network;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.DrmRequest;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback;
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.callbacks.WarningCallback;

import datasource.ResponseBodyLoader;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class PreprocessingHttpDataSource implements HttpDataSource {
    public static final ip.a_2 logger = ip.b_2.d(PreprocessingHttpDataSource.class);

    /**
     * Holds the last request built here or returned by the request callback. open reuses it as the
     * request given to the response callback.
     */
    public HttpRequest preprocessedRequest;

    /**
     * When set, requests are built as DrmRequests that carry these bytes as a PSSH box.
     */
    public byte[] psshData;
    public final HttpRequestType requestType;
    /**
     * Local copy of the headers, read through a snapshot when a request is built. It is guarded by
     * synchronizing on the copy itself.
     */
    public final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
    public final HttpDataSource upstream;
    public final NetworkConfig networkConfig;
    public final WarningCallback warningCallback;
    /**
     * Non-null only after open took the response-callback path. While it is set, read and close
     * use its stream.
     */
    public HttpRequestContext interceptedResponse;

    public PreprocessingHttpDataSource(HttpRequestType httpRequestType, HttpDataSource httpDataSource, NetworkConfig networkConfig, WarningCallback warningCallback) {
        this.requestType = httpRequestType;
        this.upstream = httpDataSource;
        this.networkConfig = networkConfig;
        this.warningCallback = warningCallback;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    /**
     * Turns the callback's request back into a DataSpec. Every request property, locally and
     * upstream, is replaced with the request's headers; when the headers are null, all properties
     * end up cleared.
     */
    public final DataSpec applyPreprocessedRequest(DataSpec dataSpec, HttpRequest httpRequest) {
        Uri uri = Uri.parse(httpRequest.url);
        String str = httpRequest.method;
        // A null method throws NullPointerException here.
        str.getClass();
        byte b = -1;
        // Maps the method name to DataSpec's method constants: "HEAD" becomes 3, "POST" becomes 2,
        // and any other name becomes 1 (GET).
        switch (str.hashCode()) {
            case 2213344:
                if (str.equals("HEAD")) {
                    b = 0;
                }
                break;
            case 2461856:
                if (str.equals("POST")) {
                    b = 1;
                }
                break;
        }
        int i = 1;
        switch (b) {
            case 0:
                i = 3;
                break;
            case 1:
                i = 2;
                break;
        }
        DataSpec.Builder builder = dataSpec.buildUpon();
        builder.setUri(uri);
        builder.setHttpMethod(i);
        builder.setHttpBody(httpRequest.body);
        DataSpec newDataSpec = builder.build();
        // Clearing first drops headers that the callback removed; without it, those headers would
        // stay set on the upstream.
        clearAllRequestProperties();
        Map<String, String> map = httpRequest.headers;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return newDataSpec;
    }

    /**
     * Builds the request that the callbacks see from the DataSpec's URI, body and method plus a
     * snapshot of the current request properties.
     */
    public final HttpRequest buildPreprocessedRequest(DataSpec dataSpec) {
        String string = dataSpec.uri.toString();
        Map<String, String> headers = this.requestProperties.getSnapshot();
        byte[] body = dataSpec.httpBody;
        // This is the inverse of the mapping used when applying a request: 2 gives "POST", 3 gives
        // "HEAD", and every other value gives "GET".
        int i = dataSpec.httpMethod;
        String str = "GET";
        if (i != 2) {
            if (i == 3) {
                str = "HEAD";
            }
        } else {
            str = "POST";
        }
        // The argument orders differ: DrmRequest takes the body before the method, while
        // HttpRequest takes the method before the headers and body.
        return this.psshData != null ? new DrmRequest(new DrmData(this.psshData, DrmData.Type.PsshBox), string, headers, body, str) : new HttpRequest(string, str, headers, body);
    }

    @Override
    public final void clearAllRequestProperties() {
        // Each property change is made locally under the lock and then repeated on the upstream,
        // so both hold the same headers.
        synchronized (this.requestProperties) {
            this.requestProperties.clear();
        }
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public final void clearRequestProperty(String name) {
        synchronized (this.requestProperties) {
            this.requestProperties.remove(name);
        }
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public final void close() {
        // Closes the intercepted response stream before the upstream. Any Throwable, checked ones
        // included, is rethrown unchanged through sneakyThrow.
        try {
            HttpRequestContext response = this.interceptedResponse;
            if (response != null && response.responseStream != null) {
                response.responseStream.close();
            }
            this.upstream.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    /**
     * Returns the length the caller may read. This is the upstream's length, or the byte count of
     * the processed body when the response is intercepted.
     */
    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSourceException {
        PreprocessHttpRequestCallback preprocessHttpRequestCallback;
        NetworkConfig networkConfig = this.networkConfig;
        // The request is only built when a request callback exists.
        if (networkConfig != null && networkConfig.preprocessHttpRequestCallback != null) {
            this.preprocessedRequest = buildPreprocessedRequest(dataSpec);
            preprocessHttpRequestCallback = this.networkConfig.preprocessHttpRequestCallback;
        } else {
            preprocessHttpRequestCallback = null;
        }
        if (preprocessHttpRequestCallback != null) {
            try {
                // get() waits for the callback's result before anything is opened.
                this.preprocessedRequest = (HttpRequest) preprocessHttpRequestCallback.preprocessHttpRequest(this.requestType, this.preprocessedRequest).get();
                dataSpec = applyPreprocessedRequest(dataSpec, this.preprocessedRequest);
            } catch (InterruptedException | ExecutionException unused) {
                String str = "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: " + getUri();
                this.warningCallback.onWarning(str);
                logger.error(str);
            }
        }
        long length = this.upstream.open(dataSpec);
        // Progressive media responses are never intercepted, so they stream straight from the
        // upstream.
        if (this.requestType != HttpRequestType.MediaProgressive && this.networkConfig != null && this.networkConfig.preprocessHttpResponseCallback != null) {
            NetworkConfig networkConfig2 = this.networkConfig;
            HttpRequest httpRequest = this.preprocessedRequest;
            // With no request callback, the request given to the response callback is built from
            // the DataSpec that was actually opened.
            if (httpRequest == null) {
                httpRequest = buildPreprocessedRequest(dataSpec);
            }
            PreprocessHttpResponseCallback preprocessHttpResponseCallback = networkConfig2.preprocessHttpResponseCallback;
            HttpRequestType httpRequestType = this.requestType;
            HttpDataSource httpDataSource = this.upstream;
            ScopeProviderImpl scopeProvider = new ScopeProviderImpl();
            // The context receives the request, the response callback, the request type, the
            // upstream and the length the upstream reported.
            HttpRequestContext response = new HttpRequestContext(httpRequest, preprocessHttpResponseCallback, httpRequestType, httpDataSource, scopeProvider, length);
            this.interceptedResponse = response;
            // The whole response is loaded up front so that its processed length can be reported
            length = ((ByteArrayInputStream) r.c.p(new ResponseBodyLoader(response, null))).available();
        } else {
            // Cleared so that a reused source does not read an earlier response.
            this.interceptedResponse = null;
        }
        return length;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws HttpDataSourceException {
        HttpRequestContext response = this.interceptedResponse;
        if (response != null) {
            // If the intercepted stream is missing, -1 reports end of input instead of falling
            // back to the upstream.
            if (response.responseStream != null) {
                return response.responseStream.read(bArr, i, i2);
            }
            return -1;
        }
        return this.upstream.read(bArr, i, i2);
    }

    @Override
    public final void setRequestProperty(String str, String str2) {
        // A null name or value throws NullPointerException before anything is stored.
        str.getClass();
        str2.getClass();
        synchronized (this.requestProperties) {
            this.requestProperties.set(str, str2);
        }
        this.upstream.setRequestProperty(str, str2);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the Throwable is thrown as it is, and callers
        // need not declare checked types.
        throw (T) thrown;
    }
}
