/*
 * Wraps another HttpDataSource and records one HttpRequestInfo per request while passing every
 * call on to it. open creates the record with the request type, the requested URI and the start
 * time, then fills in the final URI and the status. read adds up the bytes received, and close
 * stamps the end time and hands the record to the listener. Any exception from open, read or close
 * marks the record unsuccessful and is rethrown. Calls must follow the order open, read, close,
 * since read and close update the record that open created.
 */
package com.bitmovin.player.core.network;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.player.api.network.HttpRequestType;

import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.Map;

public class MonitoredHttpDataSource implements HttpDataSource {
    
    public MonitoredHttpDataSource(HttpRequestType requestType, HttpDataSource baseDataSource, RequestFinishedListener listener) {
        this.requestType = requestType;
        this.baseDataSource = baseDataSource;
        this.listener = listener;
    }
    
    public interface RequestFinishedListener {
        void onRequestFinished(HttpRequestInfo requestInfo);
    }

    static {
        LoggerFactory.getLogger(MonitoredHttpDataSource.class);
    }

    public final HttpRequestType requestType;
    public final HttpDataSource baseDataSource;
    public final RequestFinishedListener listener;

    /**
     * Replaced on each open, so it describes only the most recent request; read and close update
     * it in place.
     */
    public HttpRequestInfo requestStats;

    @Override
    public final Uri getUri() {
        return baseDataSource.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return baseDataSource.getResponseHeaders();
    }

    @Override
    public final int getResponseCode() {
        return baseDataSource.getResponseCode();
    }
    
    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSourceException {
        
        // The start time is taken before the connection is attempted, so the span up to endTimeMs
        // includes connecting and any redirects.
        requestStats = new HttpRequestInfo(requestType, dataSpec.uri.toString(), System.currentTimeMillis());
        
        try {
            long bytes = baseDataSource.open(dataSpec);
            // After open, the wrapped source's URI is where any redirects ended, so this records
            // the final location rather than the requested one.
            requestStats.lastRedirectLocation = baseDataSource.getUri().toString();
            // A negative code, meaning unknown, is stored as 0.
            requestStats.httpStatus = Math.max(0, baseDataSource.getResponseCode());
            return bytes;
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            requestStats.successful = false;
            requestStats.httpStatus = e.responseCode;
            throw e;
        } catch (Exception e) {
            requestStats.successful = false;
            
            throw e;
        }
    }
    
    @Override
    public final int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        try {
            int bytes =  baseDataSource.read(buffer, offset, length);
            // A read of -1 (end of input) adds nothing; reads of 4096, 1000 and -1 give a total of
            // 5096.
            requestStats.bytesReceived += Math.max(bytes, 0);
            return bytes;
        } catch (Exception e) {
            requestStats.successful = false;
            throw e;
        }
    }

    @Override
    public final void close() throws HttpDataSourceException {
        try {
            baseDataSource.close();
        } catch (Exception e) {
            requestStats.successful = false;
            throw e;
        } finally {
            // Runs whether or not close throws, so the listener hears of every closed request,
            // failed or not; a null listener is skipped.
            requestStats.endTimeMs = System.currentTimeMillis();
            if (listener != null) {
                listener.onRequestFinished(requestStats);
            }
        }
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        baseDataSource.addTransferListener(transferListener);
    }

    @Override
    public final void setRequestProperty(String name, String value) {
        baseDataSource.setRequestProperty(name, value);
    }

    @Override
    public final void clearRequestProperty(String name) {
        baseDataSource.clearRequestProperty(name);
    }

    @Override
    public final void clearAllRequestProperties() {
        baseDataSource.clearAllRequestProperties();
    }
}
