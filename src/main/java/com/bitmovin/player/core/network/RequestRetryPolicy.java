/*
 * A factory that hands out MonitoredHttpDataSource wrappers, so each source it creates reports its
 * finished request to the shared listener. The wrapped factory builds the real source.
 * createDataSource uses the type given at construction, while createDataSourceFor lets the caller
 * choose the type.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.network.HttpRequestType;

import ci.Intrinsics;

public final class RequestRetryPolicy implements HttpDataSource.Factory, QueueHolder {
    public RequestRetryPolicy(HttpRequestType requestType, HttpDataSource.Factory dataSourceFactory, MonitoredHttpDataSource.RequestFinishedListener requestFinishedListener) {
        this.requestType = requestType;
        this.baseFactory = dataSourceFactory;
        this.listener = requestFinishedListener;
    }

    public final HttpRequestType requestType;
    public final HttpDataSource.Factory baseFactory;
    public final MonitoredHttpDataSource.RequestFinishedListener listener;

    @Override
    public HttpDataSource createDataSourceFor(HttpRequestType httpRequestType) {
        Intrinsics.checkNotNullParameter(httpRequestType, "httpRequestType");
        
        HttpDataSource dataSource;
        // A QueueHolder base factory is asked for a source of the same type, so the type passes
        // down; any other factory ignores the type, and a null result fails the check.
        if (baseFactory instanceof QueueHolder) {
            dataSource = ((QueueHolder)baseFactory).createDataSourceFor(httpRequestType);
        } else {
            dataSource = baseFactory.createDataSource();
            Intrinsics.checkNotNull(dataSource);
        }
        
        return new MonitoredHttpDataSource(httpRequestType, dataSource, listener);
    }

    @Override
    public HttpDataSource createDataSource() {
        return createDataSourceFor(requestType);
    }

    @Override
    public final HttpDataSource.Factory setDefaultRequestProperties(java.util.Map<String, String> defaultRequestProperties) {
        // Default headers belong to the sources the wrapped factory builds.
        this.baseFactory.setDefaultRequestProperties(defaultRequestProperties);
        // Returns this rather than the wrapped factory, so chained calls keep producing monitored
        // sources.
        return this;
    }
}
