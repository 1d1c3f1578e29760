/*
 * Wraps each data source from an upstream HTTP factory in a ContextDataSource, which also receives
 * the application context and the bandwidth meter as transfer listener. When the upstream factory
 * is a QueueHolder, createDataSourceFor asks it for a source of the given request type. Otherwise
 * the type is dropped and a plain upstream source is used.
 */
package com.bitmovin.player.core.network;

import android.content.Context;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.player.api.network.HttpRequestType;

import upstream.ContextDataSource;

public final class ContextDataSourceFactory implements TypedDataSourceFactory {
    public final Context appContext;
    public final TransferListener transferListener;
    public final DataSource.Factory upstreamFactory;

    public ContextDataSourceFactory(Context context, ConfigurableBandwidthMeter configurableBandwidthMeter, HttpDataSource.Factory factory) {
        this.transferListener = configurableBandwidthMeter;
        this.upstreamFactory = factory;
        // Only the application context is kept, so the factory does not hold a reference to an
        // activity or other short-lived context passed in.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource dataSource = this.upstreamFactory.createDataSource();
        Context context = this.appContext;
        return new ContextDataSource(context, this.transferListener, dataSource);
    }

    @Override
    public final ContextDataSource createDataSourceFor(HttpRequestType httpRequestType) {
        DataSource.Factory factory = this.upstreamFactory;
        DataSource dataSource = factory instanceof QueueHolder ? ((QueueHolder) factory).createDataSourceFor(httpRequestType) : factory.createDataSource();
        Context context = this.appContext;
        return new ContextDataSource(context, this.transferListener, dataSource);
    }
}
