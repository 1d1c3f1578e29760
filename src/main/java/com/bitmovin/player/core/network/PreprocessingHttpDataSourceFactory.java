/*
 * Builds PreprocessingHttpDataSource instances around sources from an upstream HTTP factory, all
 * sharing one network config and warning callback. It is itself a QueueHolder. createDataSourceFor
 * passes the request type on when the upstream factory is a QueueHolder, and otherwise falls back
 * to the upstream's plain createDataSource.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.callbacks.WarningCallback;

public final class PreprocessingHttpDataSourceFactory implements HttpDataSource.Factory, QueueHolder {
    public final NetworkConfig networkConfig;
    public final HttpRequestType requestType;
    public final HttpDataSource.Factory upstreamFactory;
    public final WarningCallback warningCallback;

    public PreprocessingHttpDataSourceFactory(HttpRequestType httpRequestType, HttpDataSource.Factory factory, NetworkConfig networkConfig, WarningCallback warningCallback) {
        this.requestType = httpRequestType;
        this.upstreamFactory = factory;
        this.networkConfig = networkConfig;
        this.warningCallback = warningCallback;
    }

    @Override
    public final HttpDataSource createDataSource() {
        // Plain creation uses the request type fixed at construction.
        return createDataSourceFor(this.requestType);
    }

    @Override
    public final HttpDataSource createDataSourceFor(HttpRequestType httpRequestType) {
        HttpDataSource.Factory factory = this.upstreamFactory;
        return new PreprocessingHttpDataSource(httpRequestType, factory instanceof QueueHolder ? ((QueueHolder) factory).createDataSourceFor(httpRequestType) : factory.createDataSource(), this.networkConfig, this.warningCallback);
    }

    @Override
    public final HttpDataSource.Factory setDefaultRequestProperties(java.util.Map<String, String> defaultRequestProperties) {
        // Default headers belong to the sources the wrapped factory builds.
        this.upstreamFactory.setDefaultRequestProperties(defaultRequestProperties);
        // Returns this wrapper rather than the upstream factory, so chained calls keep producing
        // preprocessing sources.
        return this;
    }
}
